/*
 * Callback that receives a position together with its View.
 */
package unnamed;

import android.view.View;

public interface OnItemViewListener {
    void onItemView(final int pos,final View view);
}
