/*
 * Animation listener that sets the holder's view to VISIBLE when an animation ends. Start and
 * repeat do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

public class AnimationVisibilityListener2 implements Animation.AnimationListener {

	public final AnimationHolder owner;

	public AnimationVisibilityListener2(AnimationHolder owner2) {
		owner = owner2;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The view becomes visible only after the animation has finished, not when it starts.
		owner.view.setVisibility(View.VISIBLE);
	}
}
