/*
 * Listens to the expand animation of a DxlAutoExpandView and writes its progress into the view's
 * public flags. On start it shows the parent layout and clears the expand-animation and play-end
 * flags. On end it sets both play-end and expanded to true.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.torvara.android.widget.DxlAutoExpandView;

public class AutoExpandAnimationListener implements Animation.AnimationListener {
    public final DxlAutoExpandView view;

    public AutoExpandAnimationListener(DxlAutoExpandView dxlAutoExpandView) {
        this.view = dxlAutoExpandView;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
        this.view.wLlParent.setVisibility(View.VISIBLE);
        this.view.wBisExpandAnim = false;
        this.view.wBisPlayEnd = false;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        this.view.wBisPlayEnd = true;
        this.view.wBisExpand = true;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }
}
