/*
 * Lets callers decide, per view, whether it is enabled and visible.
 */
package unnamed;

import android.view.View;

public interface ViewFilter {

    boolean isEnabledFor(View view);

    boolean isVisibleFor(View view);

}
