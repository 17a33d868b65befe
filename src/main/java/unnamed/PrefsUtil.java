/*
 * Static overloads for storing and reading int, long, String and boolean values by key, each
 * forwarding directly to PreferenceStore with the given context; each get returns whatever
 * PreferenceStore gives back for the supplied default.
 */
package unnamed;

import android.content.Context;

import java.io.Serializable;

public class PrefsUtil {

	public static void put(Context context, String key, int object) {
		PreferenceStore.put(context, key, object);
	}

	public static void put(Context context, String key, long object) {
		PreferenceStore.put(context, key, object);
	}

	public static void put(Context context, String key, String object) {
		// The cast makes this call resolve to a PreferenceStore.put overload taking Serializable
		// rather than one matching String.
		PreferenceStore.put(context, key, (Serializable) object);
	}

	public static void put(Context context, String key, boolean object) {
		PreferenceStore.put(context, key, object);
	}

	public static int get(Context context, String key, int result) {
		return PreferenceStore.get(context, key, result);
	}

	public static long get(Context context, String key, long result) {
		return PreferenceStore.get(context, key, result);
	}

	public static String get(Context context, String key, String value) {
		return PreferenceStore.get(context, key, value);
	}

	public static boolean get(Context context, String key, boolean result) {
		return PreferenceStore.get(context, key, result);
	}
}
