/*
 * Runs after cache clearing to close the settings page's progress indicator and then show a
 * completion toast, reaching the activity through the task's host fragment.
 */
package unnamed;

/**
 * 清理完成后关闭进度并提示
 */
public class CleanupCompleteRunnable implements Runnable {

    public final CacheClearTask host;

    public CleanupCompleteRunnable(CacheClearTask host) {
        this.host = host;
    }

    @Override
    public void run() {
        SettingsFragment.getHostActivity(host.host.fragment).dismissProgress();
        SettingsFragment.getHostActivity(host.host.fragment).showToast("清理完成");

    }
}
