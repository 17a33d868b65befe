/*
 * Reads the activity's default display metrics into fields for pixel width, height, density and
 * density DPI when constructed. Only the height has a getter, and the values go stale unless
 * loadMetrics is called again.
 */
package unnamed;

import android.app.Activity;
import android.util.DisplayMetrics;

public class DateRangeProvider {
    public Activity activity;
    public int screenWidth;
    public int screenHeight;
    public float density;
    public int densityDpi;

    public DateRangeProvider(Activity activity) {
        this.activity = activity;
        loadMetrics();
    }

    public final void loadMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels; // 屏幕分辨率宽
        screenHeight = dm.heightPixels; // 屏幕分辨率高
        density = dm.density; // 屏幕密度（0.75 / 1.0 / 1.5）
        densityDpi = dm.densityDpi; // 屏幕密度DPI（120 / 160 / 240）
    }

    public int getScreenHeight() {
        return screenHeight;
    }

}
