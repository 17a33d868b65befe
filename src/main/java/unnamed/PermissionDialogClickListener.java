/*
 * Handles the buttons of a dialog about a permission request. The constructors resolve the host
 * that made the request, preferring a parent fragment over the activity. A positive click reports
 * acceptance and asks that host for the same permissions again. Any other button reports rejection
 * and passes the permissions to the denial method of the granted callback.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.support.v4.app.Fragment;

import java.util.Arrays;

public class PermissionDialogClickListener implements DialogInterface.OnClickListener {

    public PermissionRequest request;

    public OnPermissionGranted grantedCallback;
    public OnPermissionDenied deniedCallback;
    public Object host;


    public PermissionDialogClickListener(PlatformFragment host, PermissionRequest request, OnPermissionGranted grantedCallback, OnPermissionDenied deniedCallback) {
        // Parent fragments are consulted only from API 17 on; on older versions the host is always
        // the activity.
        if (Build.VERSION.SDK_INT >= 17) {
            if (host.getParentFragment() != null) {
                this.host = host.getParentFragment();
            } else {
                this.host = host.getActivity();
            }
        } else {
            this.host = host.getActivity();
        }
        this.request = request;
        this.grantedCallback = grantedCallback;
        this.deniedCallback = deniedCallback;
    }

    public PermissionDialogClickListener(FragmentHost host, PermissionRequest request, OnPermissionGranted grantedCallback, OnPermissionDenied deniedCallback) {
        if (host.getParentFragment() != null) {
            this.host = host.getParentFragment();
        } else {
            this.host = host.getActivity();
        }
        this.request = request;
        this.grantedCallback = grantedCallback;
        this.deniedCallback = deniedCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int requestCode = request.requestCode;
        String[] permissions = request.permissions;

        if (which == DialogInterface.BUTTON_POSITIVE) {

            // On the positive button the denied callback still receives onAccepted, and it does so
            // before the permissions are requested again.
            if (deniedCallback != null) {
                deniedCallback.onAccepted(requestCode);
            }

            // If User press OK button, request permission again.
            if (host instanceof Fragment) {
                PermissionHelper.forFragment((Fragment) host)
                        .requestPermissions(requestCode, permissions);
            } else if (host instanceof android.app.Fragment) {
                PermissionHelper.forFragment((android.app.Fragment) host)
                        .requestPermissions(requestCode, permissions);
            } else if (host instanceof Activity) {
                PermissionHelper.forActivity((Activity) host)
                        .requestPermissions(requestCode, permissions);
            } else {
                // Reached when the host is neither a support Fragment, a platform Fragment nor an
                // Activity; the support type is tested first.
                throw new RuntimeException("Host must be an Activity or Fragment!");
            }
        } else {

            // Any button other than the positive one, including negative and neutral, counts as a
            // rejection.
            if (deniedCallback != null) {
                deniedCallback.onRejected(requestCode);
            }

            notifyPermissionsDenied();

        }
    }

    /**
     * Skipped when no granted callback was given; the list passed on wraps the request's
     * permission array.
     */
    public final void notifyPermissionsDenied() {
        if (grantedCallback != null) {
            grantedCallback.onPermissionsDenied(request.requestCode, Arrays.asList(request.permissions));
        }
    }
}
