/*
 * Wraps one named SharedPreferences file, opened with MODE_PRIVATE and MODE_MULTI_PROCESS, and
 * exposes string and boolean reads and writes plus key removal; each method treats a null prefs
 * field as an empty store.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsWrapper {

    public SharedPreferences prefs;
    
    public PrefsWrapper(Context context, String fileName) {
        // A null context fails here with a message.
        if (context == null) {
            throw new NullPointerException("context is null!");
        }
        prefs = context.getSharedPreferences(fileName,
                Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
    }

    /**
     * Missing keys read as false here and as the empty string in getString.
     */
    public boolean getBoolean(String key) {
        if (prefs != null) {
            return prefs.getBoolean(key, false);
        }
        return false;
    }

    public String getString(String key) {
        if (prefs != null) {
            return prefs.getString(key, "");
        }
        return "";
    }

    public boolean remove(String key) {
        if (prefs != null && prefs.contains(key)) {
            final SharedPreferences.Editor edit = prefs.edit().remove(key);
            edit.commit();
            return edit.commit();
        }

        return false;
    }

    /**
     * Returns the result of commit, so false means the write did not reach storage; putBoolean
     * also commits synchronously but discards that result.
     */
    public boolean putString(String key, String value) {
    	if (prefs == null) {
    		return false;
    	}
        final SharedPreferences.Editor editor = prefs.edit();
		if (null == editor) {
			return false;
		}
        return editor.putString(key, value).commit();
    }

    public void putBoolean(String key, boolean value) {
    	if (prefs == null) {
    		return;
    	}
        final SharedPreferences.Editor editor = prefs.edit();
        if (null == editor) {
        	return;
        }
        editor.putBoolean(key, value).commit();
    }
}
