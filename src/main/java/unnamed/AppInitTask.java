/*
 * Runs DatabaseUtil.checkDatabaseVersion and only afterwards sets BaseApplication.initDone, so a
 * check that throws leaves the flag unset.
 */
package unnamed;

import com.torvara.android.BaseApplication;

public class AppInitTask implements Runnable {

	public final BaseApplication application;

	public AppInitTask(BaseApplication application) {
		this.application = application;
	}

	@Override
	public void run() {
		DatabaseUtil.checkDatabaseVersion();
		BaseApplication.initDone = true;
	}
}
