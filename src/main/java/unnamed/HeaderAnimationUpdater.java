/*
 * On every frame of a view property animation, invalidates the header view's parent so it redraws.
 * The parent must be a View, or the cast fails.
 */
package unnamed;

import android.support.v4.view.ViewPropertyAnimatorUpdateListener;
import android.view.View;

public class HeaderAnimationUpdater implements ViewPropertyAnimatorUpdateListener {

    public final ActionBarDelegate holder;

    public HeaderAnimationUpdater(ActionBarDelegate holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationUpdate(View view) {
        ((View) holder.headerView.getParent()).invalidate();
    }
}
