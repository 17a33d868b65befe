/*
 * When a view animation ends, clears the delegate's stored animator reference and then asks the
 * delegate's header view for a new layout pass.
 */
package unnamed;

import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;

public class AnimationEndListener2 extends ViewPropertyAnimatorListenerAdapter {
    public final ActionBarDelegate owner;

    public AnimationEndListener2(ActionBarDelegate owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(View view) {
        owner.animator = null;
        owner.headerView.requestLayout();
    }
}
