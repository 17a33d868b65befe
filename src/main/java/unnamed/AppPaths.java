package unnamed;

import android.os.Environment;

import com.torvara.library.BaseLibraryApplication;

import java.io.File;

/**
 *   公共文件路径
 */
public class AppPaths {

    public static boolean flagOne = true;
    public static boolean flagTwo = true;
    public static boolean flagThree;

    /**
     * Mock data is off, as in a release build: relative paths always go to the real base URL.
     */
    public static boolean mockDisabled = true;

    /** Debug-only entries (the long press that opens the debug settings) are off, as in release. */
    public static boolean debugEnabled = false;

    /**
     * 应用文件夹
     */
    public static String getAppDir() {
        return Environment.getExternalStorageDirectory().getPath() + File.separator + "wedshop";
    }

    /**
     * http请求数据缓存
     */
    public static String getHttpCacheDir() {
        return BaseLibraryApplication.getInstance().getExternalCacheDir() + File.separator + "http" + File.separator;
    }

}
