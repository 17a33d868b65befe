/*
 * Adapts the rationale-dialog helper to an AppCompatActivity target. Permission requests go
 * through ActivityCompat, the fragment manager is the activity's support one, and the activity
 * itself serves as the context.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

public class PermissionRequester2 extends RationaleDialogHelper<AppCompatActivity> {
    public PermissionRequester2(AppCompatActivity target) {
        super(target);
    }

    @Override
    public void requestPermissions(int requestCode, String... permissions) {
        ActivityCompat.requestPermissions(getTarget(), permissions, requestCode);
    }

    @Override
    public FragmentManager getFragmentManager() {
        return getTarget().getSupportFragmentManager();
    }

    @Override
    public boolean hasPermission(String perm) {
        // Returns Android's should-show-rationale answer, which is true after the user has denied
        // the permission once without choosing not to be asked again.
        return ActivityCompat.shouldShowRequestPermissionRationale(getTarget(), perm);
    }

    @Override
    public Context getContext() {
        return getTarget();
    }
}
