/*
 * Static helpers read the application's resources through BaseLibraryApplication.getInstance, so
 * screen sizes and the status bar height come from the app context's display metrics. Every dp
 * overload ends in dpToPx(DisplayMetrics, float). The many other names are aliases of that, or of
 * the width, height, version and intent checks. The only state is the cached device id.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.torvara.library.BaseLibraryApplication;

import java.util.List;
import java.util.UUID;

/**
 * Screen sizes, unit conversion and device facts the screens and the request headers use.
 */
public class DisplayUtils {

    /** Items per page of every paged list request. */
    public static final int PAGE_SIZE = 20;

    /**
     * Filled by the first getDeviceId call and reused afterwards; reads and writes happen inside
     * that synchronized method.
     */
    private static String deviceId;

    private static Context app() {
        return BaseLibraryApplication.getInstance();
    }

    private static DisplayMetrics metrics() {
        return app().getResources().getDisplayMetrics();
    }

    public static int dpToPx(DisplayMetrics metrics, float dp) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. For
        // example, 10 dp at density 1.5 gives 15.0, so 15, and 1 dp at density 0.75 gives 1.25, so
        // 1.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics) + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dpToPx(context.getResources().getDisplayMetrics(), dp);
    }

    public static int dpToPx(Resources resources, float dp) {
        return dpToPx(resources.getDisplayMetrics(), dp);
    }

    public static int dipToPx(DisplayMetrics metrics, float dp) {
        return dpToPx(metrics, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dipToPixels(DisplayMetrics metrics, float dp) {
        return dpToPx(metrics, dp);
    }

    public static int dipToPxWithMetrics(DisplayMetrics metrics, float dp) {
        return dpToPx(metrics, dp);
    }

    public static int dpToPxByMetrics(DisplayMetrics metrics, float dp) {
        return dpToPx(metrics, dp);
    }

    public static int dpToPxByMetrics(Resources resources, float dp) {
        return dpToPx(resources, dp);
    }

    public static int metricsDpToPx(DisplayMetrics metrics, float dp) {
        return dpToPx(metrics, dp);
    }

    public static int toPixels(DisplayMetrics metrics, float dp) {
        return dpToPx(metrics, dp);
    }

    public static int toPixels(Resources resources, float dp) {
        return dpToPx(resources, dp);
    }

    public static int dpToPxExact(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dpToPxFromContext(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dpToPxInContext(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dpToPxInt(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2pxByMetrics(DisplayMetrics metrics, float dp) {
        return dpToPx(metrics, dp);
    }

    public static int spToPx(Context context, float sp) {
        // Uses the same rounding, and COMPLEX_UNIT_SP also applies the user's font scale on top of
        // the density.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int screenWidth() {
        return getScreenWidth();
    }

    public static int getDisplayWidth() {
        return getScreenWidth();
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int getDisplayHeight() {
        return getScreenHeight();
    }

    /** {width, height} in pixels. */
    public static int[] getScreenSize(DisplayMetrics metrics) {
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /** "WxH", as the request headers carry it. */
    public static String getDisplaySize() {
        // A 1080 by 1920 screen gives "1080x1920".
        return getScreenWidth() + "x" + getScreenHeight();
    }

    public static int getStatusBarHeight() {
        Resources res = app().getResources();
        // Looks up the platform dimen by name. When it is not found the id is 0, and the height is
        // reported as 0 instead of throwing.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getPageSize() {
        return PAGE_SIZE;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getVersionName() {
        try {
            PackageInfo info = app().getPackageManager().getPackageInfo(app().getPackageName(), 0);
            // A missing versionName and a NameNotFoundException both yield an empty string, so
            // callers never get null.
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getVersion() {
        return getVersionName();
    }

    /** Environment tag sent with each request: "debug" or "release". */
    public static String getEnvTag(boolean debug) {
        return debug ? "debug" : "release";
    }

    /** "1" when the phone-state permission was granted, else "0". */
    public static String toQxString(boolean granted) {
        return granted ? "1" : "0";
    }

    /** A random id made once per install and kept in the default preferences. */
    public static synchronized String getDeviceId() {
        // The first call reads the stored value, and a stored empty string counts as missing. A
        // new UUID is then saved so later launches reuse it. The method is synchronized so two
        // threads calling it first cannot each make and save a different id.
        if (deviceId == null) {
            PrefsStore prefs = PrefsStore.getInstance();
            deviceId = prefs.getString("device_uuid", "");
            if (deviceId.isEmpty()) {
                deviceId = UUID.randomUUID().toString();
                prefs.putString("device_uuid", deviceId);
            }
        }
        return deviceId;
    }

    public static boolean hasSdCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** False when the user switched animations off in the developer settings. */
    public static boolean isAnimationEnabled() {
        // Reads the global animator duration scale, defaulting to 1 when unset. Only an explicit 0
        // reports animations as disabled; a scale such as 0.5 still counts as enabled.
        float scale = Settings.Global.getFloat(app().getContentResolver(),
                Settings.Global.ANIMATOR_DURATION_SCALE, 1f);
        return scale != 0f;
    }

    public static boolean isIntentAvailable(Context context, String action) {
        // Asks for activities that match the bare action with MATCH_DEFAULT_ONLY; a null or empty
        // answer means none can handle it.
        List<?> list = context.getPackageManager().queryIntentActivities(new Intent(action),
                PackageManager.MATCH_DEFAULT_ONLY);
        return list != null && !list.isEmpty();
    }

    public static boolean canHandleAction(Context context, String action) {
        return isIntentAvailable(context, action);
    }

    public static boolean canHandleIntent(Context context, String action) {
        return isIntentAvailable(context, action);
    }

    public static boolean isActionAvailable(Context context, String action) {
        return isIntentAvailable(context, action);
    }
}
