/*
 * Retry click that reschedules the splash jump to run as soon as possible.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.SplashActivity;

public class SplashRetryClickListener implements View.OnClickListener {
	public final ActivationCallback owner;

	public SplashRetryClickListener(ActivationCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Removing first drops any pending delayed copy, so only the immediate post remains
		// queued.
		SplashActivity.getDelayHandler(this.owner.activity).removeCallbacks(
				SplashActivity.getJumpRunnable(this.owner.activity));
		SplashActivity.getDelayHandler(this.owner.activity).post(
				SplashActivity.getJumpRunnable(this.owner.activity));
	}
}
