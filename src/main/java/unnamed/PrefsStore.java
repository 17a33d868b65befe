/*
 * Wraps Android SharedPreferences files and caches one wrapper per file name, so callers asking
 * for the same name share one instance. Every lookup method ends in the synchronized get, which
 * opens the file in private mode on first use. Reads pass straight through with the caller's
 * default. Each write opens its own editor and applies it, so one call changes one key and the
 * disk write is asynchronous.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.torvara.library.BaseLibraryApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's SharedPreferences, one store per file name; getInstance() is the "default" file that
 * holds the app-wide switches (proxy_ip, proxy_port, force_http, login_cookie ...).
 */
public class PrefsStore {

    public static final String DEFAULT_FILE = "default";
    public static final String HOME_AD_PRODUCT_INFO = "home_ad_product_info";
    public static final String MORE_PAGE_VIEWPAGER_PRODUCT_ID = "more_page_viewpager_product_id";
    public static final String MORE_PAGE_VIEWPAGER_PRODUCT_URL = "more_page_viewpager_product_url";

    /**
     * Opened stores keyed by file name, guarded by the class lock in get; entries are never
     * removed, so a store lasts for the process.
     */
    private static final Map<String, PrefsStore> STORES = new HashMap<>();

    private final SharedPreferences prefs;

    private PrefsStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static PrefsStore getInstance() {
        return get(DEFAULT_FILE);
    }

    /**
     * Synchronized so that two threads asking for a new name at once do not each create a store;
     * the application instance supplies the context.
     */
    public static synchronized PrefsStore get(String name) {
        PrefsStore store = STORES.get(name);
        if (store == null) {
            Context context = BaseLibraryApplication.getInstance();
            store = new PrefsStore(context.getSharedPreferences(name, Context.MODE_PRIVATE));
            STORES.put(name, store);
        }
        return store;
    }

    public static PrefsStore getInstance(String name) {
        return get(name);
    }

    public static PrefsStore getPrefs() {
        return getInstance();
    }

    public static PrefsStore getPrefs(String name) {
        return get(name);
    }

    public static PrefsStore section(String name) {
        return get(name);
    }

    public static PrefsStore open(String name) {
        return get(name);
    }

    public static PrefsStore of(String name) {
        return get(name);
    }

    public static PrefsStore getEditor(String name) {
        return get(name);
    }

    public static PrefsStore forName(String name) {
        return get(name);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    /**
     * apply() makes the value visible to the next get at once, while the write to disk happens
     * later.
     */
    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    /**
     * Stores a value by its type: Boolean, Integer, Long, Float, or its text for anything else.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A null value becomes putString with null, which SharedPreferences treats as removing
            // the key; any other type, such as a Double 2.5, is stored as its text "2.5".
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        editor.apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
