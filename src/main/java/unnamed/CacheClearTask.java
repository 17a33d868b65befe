/*
 * Deletes the app's cached data, starting with the database cache and then several cache
 * directories, and finally posts a CleanupCompleteRunnable to the fragment's root activity to run
 * on the UI thread.
 */
package unnamed;

import java.io.File;

public class CacheClearTask implements Runnable {
	
	public final ClearCacheConfirmListener host;
	
	public CacheClearTask(ClearCacheConfirmListener host) {
		this.host = host;
	}

	@Override
	public void run() {
		DatabaseManager.getInstance().clearCache();
		LogFileUtils.deleteRecursively(AppConfig.getTorvaraDir());
		File externalCacheDir = SettingsFragment.getOwnerActivity(host.fragment).getExternalCacheDir();
		// getExternalCacheDir returns null when external storage is unavailable, so this step is
		// skipped in that case.
		if (externalCacheDir != null) {
			LogFileUtils.deleteRecursively(externalCacheDir.getPath());
		}
		LogFileUtils.deleteRecursively(AppPaths.getHttpCacheDir());
		SettingsFragment.getRootActivity(host.fragment).runOnUiThread(new CleanupCompleteRunnable(this));
	}

}
