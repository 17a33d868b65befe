/*
 * Keeps a DxlAutoExpandView's animation flags in step with a collapse animation and hides the view
 * once that animation ends.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.torvara.android.widget.DxlAutoExpandView;

public class ExpandViewAnimationListener implements Animation.AnimationListener {
    public final DxlAutoExpandView expandView;

    public ExpandViewAnimationListener(DxlAutoExpandView autoExpandView) {
        this.expandView = autoExpandView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Marks the expand animation as running and not yet finished, so the view's code can read
        // these flags while it plays.
        this.expandView.wBisExpandAnim = true;
        this.expandView.wBisPlayEnd = false;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Records the end of playback and the collapsed state, then hides both the inner parent
        // layout and the view itself.
        this.expandView.wBisPlayEnd = true;
        this.expandView.wBisExpand = false;
        this.expandView.wLlParent.setVisibility(View.GONE);
        this.expandView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
