package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;

import com.torvara.android.BaseApplication;

import java.io.File;

/**
 * The permission groups the app asks for, the start-up request of the splash screen and the
 * content URIs handed to the camera for photo files.
 */
public class PermissionConfig {

    /** Request code of the start-up permissions. */
    public static final int REQUEST_STARTUP = 100;

    public static PermissionConfig instance;

    public static synchronized PermissionConfig getInstance() {
        if (instance == null) {
            instance = new PermissionConfig();
        }
        return instance;
    }

    public String[] getPhonePermissions() {
        return new String[]{Manifest.permission.CALL_PHONE};
    }

    public String[] getCameraPermissions() {
        return new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public String[] getStoragePermissions() {
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public String[] getLocationPermissions() {
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }

    public String[] getPhotoPermissions() {
        return new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /** The start-up set: device state (statistics), location (city) and storage (image cache). */
    public String[] getOtherPermissions() {
        return new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /**
     * Start-up request of the splash screen. When every start-up permission is granted already,
     * onGranted runs (posted, so the splash finishes onCreate first); otherwise the system is asked
     * for the missing ones and the result reaches the activity's onPermissionsGranted /
     * onPermissionsDenied through BaseActivity.onRequestPermissionsResult.
     */
    public void requestPermissions(Activity activity, Runnable onGranted) {
        String[] missing = PermissionCallbacks.missingPermissions(activity, getOtherPermissions());
        if (missing.length == 0) {
            if (onGranted != null) {
                new Handler(Looper.getMainLooper()).post(onGranted);
            }
            return;
        }
        ActivityCompat.requestPermissions(activity, missing, REQUEST_STARTUP);
    }

    /** Content URI of a file for another app (the camera); a file URI before Android 7. */
    public Uri getUriForFile(File file) {
        if (file == null) {
            return null;
        }
        Context context = BaseApplication.getContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && context != null) {
            try {
                return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            } catch (IllegalArgumentException e) {
                Logger2.log(e.toString());
            }
        }
        return Uri.fromFile(file);
    }

    public Uri getUri(File file) {
        return getUriForFile(file);
    }
}
