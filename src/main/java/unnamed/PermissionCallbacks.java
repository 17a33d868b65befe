package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: checks, requests through a rationale dialog, and the hand-out of a request
 * result to whoever asked (an activity, a fragment or a PermissionRequester implementing
 * {@link OnPermissionGranted}).
 */
public class PermissionCallbacks {

    /**
     * Receives the outcome of a permission request, split into granted and denied lists. Both
     * pairs of names are used by the screens (onPermissionsGranted/Denied by screens,
     * dispatchGranted/Denied by PermissionRequester); the first pair passes on to the second.
     */
    public interface OnPermissionGranted extends ActivityCompat.OnRequestPermissionsResultCallback {

        default void onPermissionsGranted(int requestCode, List<String> granted) {
            dispatchGranted(requestCode, granted);
        }

        default void onPermissionsDenied(int requestCode, List<String> denied) {
            dispatchDenied(requestCode, denied);
        }

        default void dispatchGranted(int requestCode, List<String> granted) {
        }

        default void dispatchDenied(int requestCode, List<String> denied) {
        }
    }

    /** True when every one of the permissions is granted (always before Android 6). */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (context == null || permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** The permissions of the list that are not granted yet. */
    public static String[] missingPermissions(Context context, String... permissions) {
        ArrayList<String> missing = new ArrayList<String>();
        for (String permission : permissions) {
            if (!hasPermissions(context, permission)) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[missing.size()]);
    }

    /** Asks for the dialog's permissions, or reports them granted at once when they already are. */
    public static void requestPermissions(PermissionDialog dialog) {
        if (dialog == null) {
            return;
        }
        if (hasPermissions(dialog.getContext(), dialog.permissions)) {
            int[] results = new int[dialog.permissions.length];
            dispatchResult(dialog.requestCode, dialog.permissions, results, dialog.host);
            return;
        }
        dialog.show();
    }

    /** Shows the rationale dialog; agreeing asks the system for the permissions. */
    public static void showDialog(PermissionDialog dialog) {
        requestPermissions(dialog);
    }

    /** Asks the system directly (no rationale) from an activity or support fragment. */
    public static void requestSystemPermissions(Object host, int requestCode, String... permissions) {
        if (host instanceof Fragment) {
            ((Fragment) host).requestPermissions(permissions, requestCode);
        } else if (host instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) host, permissions, requestCode);
        }
    }

    /**
     * Splits a request result into granted and denied permissions and hands each non-empty list
     * to every receiver that is an {@link OnPermissionGranted}.
     */
    public static void dispatchResult(int requestCode, String[] permissions, int[] grantResults,
                                      Object... receivers) {
        List<String> granted = new ArrayList<String>();
        List<String> denied = new ArrayList<String>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (receivers == null) {
            return;
        }
        for (Object receiver : receivers) {
            if (!(receiver instanceof OnPermissionGranted)) {
                continue;
            }
            OnPermissionGranted callback = (OnPermissionGranted) receiver;
            if (!granted.isEmpty()) {
                callback.onPermissionsGranted(requestCode, granted);
            }
            if (!denied.isEmpty()) {
                callback.onPermissionsDenied(requestCode, denied);
            }
        }
    }
}
