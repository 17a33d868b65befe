/*
 * Puts an activity or fragment behind one permission API. Static factories pick a subclass by OS
 * version and host type, and that subclass supplies the check, the request and the rationale
 * dialog. requestDownloadPermissionWithInfo then chooses between showing a rationale and
 * requesting directly.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

public abstract class PermissionHelper<T>
{
    public T mObject;

    public PermissionHelper(T object)
    {
        mObject = object;
    }

    public static PermissionHelper<? extends Activity> forActivity(Activity activity)
    {
        // Below Android M (API 23), every host gets the legacy helper whatever its type. The
        // version test comes first, so an AppCompatActivity on an older OS gets the legacy helper
        // too.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return new LegacyPermissionHelper<>(activity);

        if (activity instanceof AppCompatActivity)
            return new PermissionRequester2((AppCompatActivity) activity);

        return new ActivityPermissionHelper(activity);
    }

    public static PermissionHelper<Fragment> forFragment(Fragment fragment)
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return new LegacyPermissionHelper<>(fragment);

        return new SupportFragmentPermissionHelper(fragment);
    }

    public static PermissionHelper<android.app.Fragment> forFragment(android.app.Fragment fragment)
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return new LegacyPermissionHelper<>(fragment);

        return new NativeFragmentPermissionHelper(fragment);
    }

    public abstract boolean hasPermission(String permission);

    /**
     * True as soon as one permission passes hasPermission. An empty list gives false.
     */
    public final boolean hasPermissions(String... perms)
    {
        for (String perm : perms)
        {
            if (hasPermission(perm))
                return true;
        }
        return false;
    }

    public abstract void requestPermissions(int requestCode, String... permissions);

    public abstract void showRationale(String message, String name, String dontShow, int requestCode, int expandId, String... permissions);

    public abstract Context getContext();

    public T getObject()
    {
        return mObject;
    }

    /**
     * Arguments reach showRationale with name before dontShow, which is that method's own order.
     * The rationale uses requestCode, while the direct request uses expandRequestCode.
     */
    public void requestDownloadPermissionWithInfo(String message, String dontShow, String name, int requestCode, int expandRequestCode, String... permisions)
    {
        if (hasPermissions(permisions))
            showRationale(message, name, dontShow, requestCode, expandRequestCode, permisions);
        else
            requestPermissions(expandRequestCode, permisions);
    }
}
