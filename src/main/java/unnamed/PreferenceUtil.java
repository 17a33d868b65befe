/*
 * Static helpers for the default shared preferences and for guarded map insertion, where each
 * preference read or write calls init first and then goes straight to PreferenceManager.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.Map;

public abstract class PreferenceUtil {

    /**
     * 将键值对放入map（键、值和map均不为null时）
     */
    public static void putIfNotNull(Map<String, String> params,
            String key, String value) {

        if (params != null && key != null && value != null) {

            params.put(key, value);

        }

    }

    public static void init(Context context) {

        
        

    }

    public static boolean getBoolean(Context context, String key,
            boolean defValue) {

        init(context);

        // Returns defValue when the key is absent; if the key holds a value of another type,
        // getBoolean throws ClassCastException.
        return PreferenceManager.getDefaultSharedPreferences(context)

        .getBoolean(key, defValue);

    }

    public static void putBoolean(Context context, String key,
            boolean value) {

        init(context);

        // commit writes synchronously, blocking the calling thread until the preferences are
        // saved.
        PreferenceManager.getDefaultSharedPreferences(context)

        .edit().putBoolean(key, value).commit();

    }

}
