/*
 * Its load does nothing, and setLoading, whatever its argument, makes the navigator's activity
 * jump to GotoHomeActivity.
 */
package unnamed;

import com.torvara.android.view.GotoHomeActivity;

public class GotoHomeCallback implements ActionCallback3 {

	public final SplashJumper navigator;

	public GotoHomeCallback(SplashJumper navigator) {
		this.navigator = navigator;
	}

	@Override
	public void load() {
	}

	@Override
	public void setLoading(boolean data) {
		navigator.activity.jumpActivity(GotoHomeActivity.class);
	}

}
