/*
 * Static helpers that read and write long, int and string values in the private preferences file
 * ".mta-wxop". Each key is prefixed with "wxop_" and then passed through KeyUtil.getKey, so a
 * getter finds a value only under a key built the same way as the setter's. Every write calls
 * commit, which blocks until the change is written.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class WxopPrefs {
	public static SharedPreferences prefs = null;

	public static void putLong(Context context, String key, long value) {
		String realKey = KeyUtil.getKey(context, "wxop_" + key);
		SharedPreferences.Editor editor = getPrefs(context).edit();
		editor.putLong(realKey, value);
		editor.commit();
	}

	public static void putInt(Context context, String key, int value) {
		String realKey = KeyUtil.getKey(context, "wxop_" + key);
		SharedPreferences.Editor editor = getPrefs(context).edit();
		editor.putInt(realKey, value);
		editor.commit();
	}

	public static void putString(Context context, String key, String value) {
		String realKey = KeyUtil.getKey(context, "wxop_" + key);
		SharedPreferences.Editor editor = getPrefs(context).edit();
		editor.putString(realKey, value);
		editor.commit();
	}

	public static int getInt2(Context context, String key, int defaultValue) {
		String realKey = KeyUtil.getKey(context, "wxop_" + key);
		return getPrefs(context).getInt(realKey, defaultValue);
	}

	/**
	 * Unlike the other getters, this takes no default; an absent key reads as 0.
	 */
	public static long getLong2(Context context, String key) {
		String realKey = KeyUtil.getKey(context, "wxop_" + key);
		return getPrefs(context).getLong(realKey, 0L);
	}

	public static String getString2(Context context, String key, String defaultValue) {
		String realKey = KeyUtil.getKey(context, "wxop_" + key);
		return getPrefs(context).getString(realKey, defaultValue);
	}

	/**
	 * Synchronized and static, so concurrent callers set the shared field one at a time; the field
	 * is reassigned on every call rather than reused.
	 */
	public static synchronized SharedPreferences getPrefs(Context context) {
		// Mode 0 is Context.MODE_PRIVATE.
		prefs = context.getSharedPreferences(".mta-wxop", 0);
		if (prefs == null) {
			prefs = PreferenceManager.getDefaultSharedPreferences(context);
		}
		return prefs;
	}
}
