/*
 * Listener for the action mode view's fade, reached through the runnable's delegate. At the start
 * it makes the view visible, and at the end it restores full opacity and releases the delegate's
 * fade animator.
 */
package unnamed;

import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;

public class ViewAnimatorListener extends ViewPropertyAnimatorListenerAdapter {

	public final AppCompatShowPopupRunnable outer;

	public ViewAnimatorListener(
			AppCompatShowPopupRunnable appCompatShowPopupRunnable) {
		this.outer = appCompatShowPopupRunnable;
	}

	@Override
	public void onAnimationEnd(View view) {
		outer.mDelegate.actionModeView.setAlpha(1f);
		outer.mDelegate.fadeAnimator.setListener(null);
		// The listener is detached and the field cleared, so fadeAnimator is null once the fade
		// has finished.
		outer.mDelegate.fadeAnimator = null;
	}

	@Override
	public void onAnimationStart(View view) {
		outer.mDelegate.actionModeView.setVisibility(View.VISIBLE);
	}

}
