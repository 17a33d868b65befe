/*
 * Holds one permission request (host, code, permissions and dialog texts) that
 * PermissionCallbacks.requestPermissions shows only when some permission is missing; the builder
 * fills it through chained setters. The positive button passes the request to
 * PermissionCallbacks.requestSystemPermissions, so the system's result reaches the host later. The
 * negative button builds an all-denied result at once and sends it to the host through
 * PermissionCallbacks.dispatchResult.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;

/**
 * A permission request with its rationale: shown as a dialog whose positive button asks the system
 * for the permissions and whose negative button (or cancel) reports them denied to the host.
 */
public class PermissionDialog {

    /** The activity or support fragment that asks; it receives the result. */
    public final Object host;
    public final int requestCode;
    public final String[] permissions;
    public String rationale = "";
    public String positiveText = "同意";
    public String negativeText = "取消";
    public int theme;

    public PermissionDialog(Object host, int requestCode, String[] permissions) {
        this.host = host;
        this.requestCode = requestCode;
        // Null permissions become an empty array, so show() never touches a null array; with none,
        // dispatchResult finds both lists empty and calls no callback.
        this.permissions = permissions == null ? new String[0] : permissions;
    }

    public Context getContext() {
        // A fragment host gives its activity, which is null while the fragment is not attached; a
        // Context host is its own context; anything else gives null.
        if (host instanceof Fragment) {
            return ((Fragment) host).getActivity();
        }
        return host instanceof Context ? (Context) host : null;
    }

    public void show() {
        Context context = getContext();
        // Without a context, or with a finishing activity, nothing is shown and no result is
        // dispatched, so the request ends silently.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        // Not cancelable, so back or an outside tap cannot close it without one of the two
        // answers.
        new AlertDialog.Builder(context)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PermissionCallbacks.requestSystemPermissions(host, requestCode, permissions);
                    }
                })
                .setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Every permission is marked denied; for two permissions the host gets
                        // onPermissionsDenied once with both names.
                        int[] results = new int[permissions.length];
                        java.util.Arrays.fill(results, android.content.pm.PackageManager.PERMISSION_DENIED);
                        PermissionCallbacks.dispatchResult(requestCode, permissions, results, host);
                    }
                })
                .show();
    }

    public static class PermissionDialogBuilder {
        public final PermissionDialog dialog;

        public PermissionDialogBuilder(Activity activity, int requestCode, String... permissions) {
            dialog = new PermissionDialog(activity, requestCode, permissions);
        }

        public PermissionDialogBuilder(Fragment fragment, int requestCode, String... permissions) {
            dialog = new PermissionDialog(fragment, requestCode, permissions);
        }

        public PermissionDialogBuilder setRationale(String rationale) {
            // A null rationale is kept as an empty string so the dialog message is never null.
            dialog.rationale = rationale == null ? "" : rationale;
            return this;
        }

        public PermissionDialogBuilder setPositiveButtonText(String text) {
            dialog.positiveText = text;
            return this;
        }

        public PermissionDialogBuilder setNegativeButtonText(String text) {
            dialog.negativeText = text;
            return this;
        }

        public PermissionDialogBuilder setPositiveText(String text) {
            return setPositiveButtonText(text);
        }

        public PermissionDialogBuilder setNegativeText(String text) {
            return setNegativeButtonText(text);
        }

        public PermissionDialogBuilder setTheme(int theme) {
            dialog.theme = theme;
            return this;
        }

        public PermissionDialog build() {
            return dialog;
        }
    }
}
