/*
 * A key-value preference store contract. Reads go through the getters and getAll, and writes go
 * through an Editor from edit(). Each Editor setter returns the Editor, so calls chain, and
 * commit() ends the chain with a boolean result.
 */
package unnamed;

import java.util.Map;

public interface PreferenceStore2 {

    boolean isEmpty();

    Editor edit();

    Map<String, ?> getAll();

    long getLong(String key, long defaultValue);

    String getString(String key, String defaultValue);

    interface ChangeListener {
        void onPreferenceChanged(PreferenceStore2 store, String key);
    }

    interface Editor {
        Editor clear();

        Editor remove(String key);

        boolean commit();

        Editor putString(String key, String value);

        Editor putInt(String key, int value);

        Editor putLong(String key, long value);

        Editor putBoolean(String key, boolean value);

        Editor putFloat(String key, float value);
    }
}
