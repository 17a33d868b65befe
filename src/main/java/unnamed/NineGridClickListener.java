/*
 * Forwards a click on one NineGridlayout cell, with the index fixed at construction, to the
 * layout's onItemClickListerner through a; when no listener is set, nothing happens.
 */
package unnamed;

import android.view.View;

import com.w4lle.library.NineGridlayout;

public class NineGridClickListener implements View.OnClickListener {
    public final NineGridlayout gridLayout;
    public final int position;

    public NineGridClickListener(NineGridlayout nineGridlayout, int i) {
        this.gridLayout = nineGridlayout;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        if (this.gridLayout.onItemClickListerner != null) {
            this.gridLayout.onItemClickListerner.a(view, this.position);
        }
    }
}
