/*
 * Defers a share: run() asks ShareManager.getQqShare() to share the stored bundle from the stored
 * activity, and passes a new ShareResultHandler built around this runnable as the third argument.
 */
package unnamed;

import android.os.Bundle;

import com.torvara.android.BaseActivity;

public class ActivityBundleRunnable implements Runnable {
    public final ShareManager viewModel;
    public final BaseActivity activity;
    public final Bundle bundle;

    public ActivityBundleRunnable(ShareManager viewModel, BaseActivity activity, Bundle bundle) {
        this.viewModel = viewModel;
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        ShareManager.getQqShare().share(this.activity, this.bundle, new ShareResultHandler(this));
    }
}
