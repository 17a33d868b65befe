/*
 * Runnable holding an activity, a bundle and a ShareManager; run() shares the bundle from the
 * activity through ShareManager.getQqShare() and passes this task to a new ShareCallback3.
 */
package unnamed;

import android.os.Bundle;

import com.torvara.android.BaseActivity;

public class ActivityLaunchTask implements Runnable {

    public final BaseActivity activity;
    public final Bundle bundle;
    public final ShareManager manager;

    public ActivityLaunchTask(ShareManager shareManager, BaseActivity baseActivity, Bundle params) {
        this.manager = shareManager;
        this.activity = baseActivity;
        this.bundle = params;
    }

    @Override
    public void run() {
        ShareManager.getQqShare().share(activity, bundle, new ShareCallback3(this));

    }
}
