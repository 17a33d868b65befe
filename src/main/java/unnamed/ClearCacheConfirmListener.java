/*
 * Confirming the clear-cache dialog logs the click, shows a wait dialog and starts a background
 * thread. That thread empties the image loader's memory and disk caches, the database cache and
 * the internal and external cache directories. When it is done it sends CACHE_CLEARED through the
 * fragment's handler, so the result is handled on the handler's thread and not on the worker.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

/**
 * "确定" of the clear-cache dialog: the image caches (memory and disk), the HTTP cache and the
 * app's cache directories are emptied off the main thread, then SettingsHandler reports it.
 */
public class ClearCacheConfirmListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;

    public ClearCacheConfirmListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AnalyticsHelper.logEvent(SettingsFragment.getHostActivity(fragment), "我的_设置", "My_Setting_Clear_Ok", "清缓存_确定");
        fragment.showWaitDialog("正在清理缓存...");
        // The context is read here, before the thread starts; the worker uses it only to find the
        // two cache directories.
        final Context context = SettingsFragment.getHostActivity(fragment).getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                ImageLoader loader = ImageLoader.getInstance();
                // The image caches are cleared only once the loader has been initialised;
                // otherwise they are skipped and the other caches are still emptied.
                if (loader.isInited()) {
                    loader.clearMemoryCache();
                    loader.clearDiskCache();
                }
                DatabaseManager.getInstance().clearCache();
                deleteContents(context.getCacheDir());
                deleteContents(context.getExternalCacheDir());
                SettingsFragment.getHandler(fragment).sendEmptyMessage(SettingsHandler.CACHE_CLEARED);
            }
        }).start();
    }

    /**
     * Depth-first: each subdirectory is emptied before its own delete, because File.delete fails
     * on a non-empty directory, and dir itself is kept. Null, non-directory or unlistable input
     * does nothing, and a failed delete is ignored.
     */
    static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}
