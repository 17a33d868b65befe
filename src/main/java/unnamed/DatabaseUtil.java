/*
 * Keeps the app's bundled database file at its database path and up to date, and offers a few
 * device and task lookups. checkDatabaseVersion copies the raw resource over the file on first
 * install, when no stored version is found, or when the bundled version compares higher. On an
 * upgrade it reads a fixed set of settings before the copy and writes them back after.
 * copyDatabase reports failure through the shared copyFailed flag, which checkDatabaseVersion
 * reads right after its call, so the two must run in that order with no other copy in between.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.torvara.android.BaseApplication;
import com.torvara.android.hoteldaquan.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class DatabaseUtil {
    /**
     * Taken from BaseApplication.getInstance() when this class is first loaded, so the application
     * instance must exist before any method here runs.
     */
    public static Context context = BaseApplication.getInstance();

    // Set when the last copyDatabase call did not complete.
    private static boolean copyFailed;

    // Overwrites the target file with the database bundled in res/raw.
    public static void copyDatabase(File targetFile) {
        Resources res = context.getResources();
        InputStream is = res.openRawResource(R.raw.torvara);
        FileOutputStream fos = null;
        BufferedInputStream bis = null;
        // Cleared first so a failure from an earlier call does not carry into this one.
        copyFailed = false;
        try {
            bis = new BufferedInputStream(is);
            byte[] buf = new byte[bis.available()];
            bis.read(buf);
            fos = new FileOutputStream(targetFile);
            fos.write(buf);

            // Streams are closed here on success and again in finally; a second close on these
            // streams has no further effect.
            if (fos != null) {
                fos.close();
            }
            if (bis != null) {
                bis.close();
            }
        } catch (IOException e) {
            Logger2.error("ManageUtil", "**********forceCopyDatabase occurs an important exception*********");
            e.printStackTrace();
            // Tells checkDatabaseVersion not to write the saved settings back after a failed copy.
            copyFailed = true;
            if (fos != null) {
                // Deletes the target only once the output stream was opened, so a failed write
                // leaves no database file; on the next check the missing file is treated as a
                // first install and copied again.
                targetFile.delete();
            }
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (bis != null) {
                    bis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public static String getDeviceQx() {
        // Turns the stored is_get_device_qx flag (false when unset) into its string form via
        // DisplayUtils.toQxString.
        return DisplayUtils.toQxString(PrefsStore.getInstance().getBoolean("is_get_device_qx", false));
    }

    public static String getDeviceId() {
        return DisplayUtils.getDeviceId();
    }

    /** The install's id as the server knows it (the "client_id" request field). */
    public static String getClientId() {
        // Returns the same value as getDeviceId().
        return DisplayUtils.getDeviceId();
    }

    /**
     * Whether the network is up: every caller (before a share) shows the no-connection message
     * when it is false.
     */
    public static boolean isNetworkConnected() {
        return NetworkUtils.isConnected(context);
    }

    public static void checkDatabaseVersion() {
        // Creates the database directory first so the copy's FileOutputStream can open a file
        // inside it.
        String filePath = context.getDatabasePath("torvara.db").getParent();
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        String fileName = context.getDatabasePath("torvara.db").getPath();
        File dbFile = new File(fileName);
        // No file at the database path counts as a first install, so the bundled copy is written
        // without a version check.
        if (!dbFile.exists()) {
            Logger2.info("ManageUtil", "**********first install ,  cover the old database*********");
            copyDatabase(dbFile);
        } else {
            DatabaseManager databaseManager = DatabaseManager.getInstance();
            // The stored version is read from the current file before deciding whether to replace
            // it.
            String oldVersion = databaseManager.getSetting("version");
            if (!TextUtils.isEmpty(oldVersion)) {
                String newDbVersion = DatabaseManager.getInstance().dbVersion;
                // Compared segment by segment, numerically, so "2.10.0" is after "2.9.0".
                int versionDiff = VersionCheckHandler.compareVersions(newDbVersion, oldVersion);
                // Only a positive result from compareVersions(new, old) triggers a replace; an
                // equal or lower bundled version keeps the current file.
                if (versionDiff > 0) {
                    // Keep the user's settings across the database replacement.
                    String access = databaseManager.getSetting("weibo_access_token");
                    String expires = databaseManager.getSetting("weibo_expires_in");
                    String refresh = databaseManager.getSetting("weibo_refresh_token");

                    String cityId = databaseManager.getSetting("selected_city_id");
                    String isCitySelected = databaseManager.getSetting("is_city_selected");

                    String account = databaseManager.getSetting("account");
                    String password = databaseManager.getSetting("password");
                    String userId = databaseManager.getSetting("user_id");
                    String orderUserId = databaseManager.getSetting("order_user_id");
                    String name = databaseManager.getSetting("name");
                    String avatar = databaseManager.getSetting("avatar");
                    String favProducts = databaseManager.getSetting("fav_product");

                    Logger2.info("ManageUtil", "**********upgrade,  cover the old database*********");
                    copyDatabase(dbFile);
                    // On a failed copy the values read above are not written back.
                    if (copyFailed) {
                        return;
                    }
                    Logger2.info("ManageUtil", "**********upgrade,  write old data to the new database*********");

                    databaseManager.saveSetting("weibo_access_token", access);
                    databaseManager.saveSetting("weibo_expires_in", expires);
                    databaseManager.saveSetting("weibo_refresh_token", refresh);

                    databaseManager.saveSetting("selected_city_id", cityId);
                    databaseManager.saveSetting("is_city_selected", isCitySelected);

                    databaseManager.saveSetting("account", account);
                    databaseManager.saveSetting("password", password);
                    databaseManager.saveSetting("user_id", userId);
                    databaseManager.saveSetting("order_user_id", orderUserId);
                    databaseManager.saveSetting("name", name);
                    databaseManager.saveSetting("avatar", avatar);
                    databaseManager.saveSetting("fav_product", favProducts);
                } else {
                    // The logged new version comes from getNewDbVersion(), that is
                    // DisplayUtils.getVersion(), not from the dbVersion compared above.
                    Logger2.info("ManageUtil", "************old db version：" + oldVersion + "，new db version：" + getNewDbVersion());
                }
            } else {
                Logger2.info("ManageUtil", "************old db version is empty*************");
                // A database with no stored version is replaced without restoring any settings.
                copyDatabase(dbFile);
            }
        }
    }

    public static String getNewDbVersion() {
        return DisplayUtils.getVersion();
    }

    /**
     * Reports whether the top activity of the most recent task belongs to another package; an
     * empty task list gives false.
     */
    public static boolean isTopTaskOutside(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most one task, the most recent.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        if (!runningTaskInfos.isEmpty()) {
            return !runningTaskInfos.get(0).topActivity.getPackageName().equals(context.getPackageName());
        }
        return false;
    }
}
