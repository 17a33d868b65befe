package unnamed;

import android.view.animation.Animation;

/**
 * Listener of AnimationHelper's slide of the home gift icon: the animation keeps its end position
 * itself (fillAfter), so nothing is to be done at its start, end or repeat.
 */
public class AnimationEndListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
