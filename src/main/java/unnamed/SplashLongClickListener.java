/*
 * Long-press handler on the splash intro screen that opens the app settings fragment, placing it
 * in the container activity's static pendingFragment slot before launching that activity.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.android.view.SplashIntroActivity;

public class SplashLongClickListener implements View.OnLongClickListener {
	public final SplashIntroActivity activity;

	public SplashLongClickListener(SplashIntroActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View view) {
		FragmentContainerActivity.pendingFragment = new AppSettingFragment();
		this.activity.jumpActivity(FragmentContainerActivity.class);
		// Returning false leaves the long press unconsumed, so a click handler may still run
		// afterwards.
		return false;
	}
}
