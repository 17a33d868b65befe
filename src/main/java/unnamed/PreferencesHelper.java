/*
 * Reads and writes typed values in SharedPreferences. Reads go through readInternal, which picks a
 * getter by a numeric type code and falls back across stored types. readValue takes that code from
 * ValueMap.typeOf on the default and returns the default when nothing usable is read. Writes
 * gather values on one editor through putValue, which picks the put method by the value's runtime
 * class, and commit once per call.
 */
package unnamed;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.os.Build;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * <p>Description: shared preference 辅助类</p>
 *
 */
public final class PreferencesHelper {

    /**
     * Returns null for a missing key and for any failure, which is logged. Code 2 accepts a stored
     * long only if it fits in an int: 5L gives 5, but 2^32 changes after the cast, so the original
     * ClassCastException is rethrown and the result becomes null. Code 4 widens a stored int to a
     * long.
     */
    public static Serializable readInternal(SharedPreferences sp, String key, int type) {
        if (!sp.contains(key)) {
            return null;
        }
        try {
            switch(type) {
            // Code 0 reads a string, or reads through ValueMap when the key holds another type.
            case 0:
                try {
                    return sp.getString(key, null);
                } catch (ClassCastException e) {
                    return ValueMap.read(sp, key);
                }
            case 1:
                return sp.getString(key, null);
            case 2:
                try {
                    return sp.getInt(key, 0);
                } catch (ClassCastException e) {
                    long l = sp.getLong(key, 0);
                    int i = (int) l;
                    if (i != l) {
                        throw e;
                    }
                    return i;
                }
            case 3:
                return sp.getBoolean(key, false);
            case 4:
                try {
                    return sp.getLong(key, 0);
                } catch (ClassCastException e) {
                    return (long) sp.getInt(key, 0);
                }
            case 5:
                return sp.getFloat(key, 0);
            case 6:
                return ValueMap.read(sp, key);
            default:
                throw new IllegalArgumentException("[SpHelper], action - readInternal , unsupport type");
            }
        } catch (Throwable e) {
            Logger.error("SpHelper", e.getMessage(), e);
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends Serializable> void putValue(SharedPreferences.Editor editor,
            String key, T value) {
        // A null value deletes the key instead of storing anything.
        if (value == null) {
            editor.remove(key);
            return;
        }
        // Types are tested in this order. A HashSet is written only on Honeycomb or later. Values
        // of any other class, and sets whose elements are not strings, are skipped without error.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof HashSet<?>
                && Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            try {
                editor.putStringSet(key, (HashSet<String>) value);
            } catch (ClassCastException e) {
            }
        }
    }

    /**
     * A null ContentValues writes nothing and returns true. Otherwise each entry goes through
     * putValue, so a null entry removes its key. The result is that of commit.
     */
    public static boolean writeContentValues(SharedPreferences sp, ContentValues values) {
        if (values == null) {
            return true;
        }

        SharedPreferences.Editor editor = sp.edit();
        Set<Map.Entry<String, Object>> entrySet = values.valueSet();
        for (Map.Entry<String, Object> entry : entrySet) {
            putValue(editor, entry.getKey(), (Serializable) entry.getValue());
        }

        return editor.commit();
    }

    /**
     * Works like writeContentValues for a ValueMap: null counts as success, and all entries share
     * one editor and one commit.
     */
    public static boolean writeAll(SharedPreferences sp, ValueMap values) {
        if (values == null) {
            return true;
        }

        SharedPreferences.Editor editor = sp.edit();
        for (Map.Entry<String, Serializable> entry : values.entrySet()) {
            putValue(editor, entry.getKey(), entry.getValue());
        }

        return editor.commit();
    }

    public static <T extends Serializable> boolean writeValue(SharedPreferences sp, String key, T t) {
        SharedPreferences.Editor editor = sp.edit();
        putValue(editor, key, t);
        return editor.commit();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Serializable> T readValue(SharedPreferences sp, String key, T t) {
        try {
            Serializable ret = readInternal(sp, key, ValueMap.typeOf(t));
            if (ret == null) {
                return t;
            }
            return (T) ret;
        } catch (Throwable e) {
            Logger.error("SpHelper", e.getMessage(), e);
            return t;
        }
    }
}
