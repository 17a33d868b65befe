/*
 * Reads and writes string values in per-package preferences under the key with "_v2" appended,
 * passing values through TextResolver in both directions. Empty package or key names return "" or
 * false without touching storage.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public abstract class PushSecureStore {
    public static String getSecureData(Context context, String packageName, String key) {
        String str = "";
        if (TextUtils.isEmpty(packageName)) {
            return str;
        }
        if (TextUtils.isEmpty(key)) {
            return str;
        }
        try {
            // Both methods build the same suffixed key, so a value written by saveSecureData is
            // found here.
            String textKey = key + "_v2";
            str = TextResolver.resolveValue(context, new PrefsWrapper(context, packageName).getString(textKey));
        } catch (Exception e) {
            // Failures are logged and swallowed; the caller then gets "".
            if (DialogLogger.isErrorEnabled()) {
                DialogLogger.error("PushDataEncrypterManager", "getSecureData" + e.getMessage());
            }
        }
        // An empty result is logged whether the key was absent or reading failed.
        if (TextUtils.isEmpty(str) && DialogLogger.isInfoEnabled()) {
            DialogLogger.info("PushDataEncrypterManager", "not exist for:" + key);
        }
        return str;
    }

    public static boolean saveSecureData(Context context, String packageName, String key, String value) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        String textKey = key + "_v2";
        String encrypted = TextResolver.resolveText(context, value);
        return new PrefsWrapper(context, packageName).putString(textKey, encrypted);
    }
}
