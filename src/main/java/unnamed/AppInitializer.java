package unnamed;

import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.torvara.android.BaseApplication;

/**
 * Start-up work of the application: the shared image loader, the debug switches kept in
 * preferences, then the database check on a background thread (AppInitTask), which ends by setting
 * BaseApplication.initDone.
 */
public class AppInitializer {

    public static void init() {
        BaseApplication app = BaseApplication.getInstance();
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(app)
                .defaultDisplayImageOptions(options)
                .build();
        ImageLoader.getInstance().init(config);
        applyDebugOptions();
        Thread thread = new Thread(new AppInitTask(app), "app-init");
        thread.start();
    }

    /** WebView pages can be inspected from Chrome while the "open_chrome_inspect" switch is on. */
    public static void applyDebugOptions() {
        boolean inspect = PrefsStore.getInstance().getBoolean("open_chrome_inspect", false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(inspect);
        }
    }
}
