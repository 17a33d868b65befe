/*
 * Keeps named in-memory key-value caches, one per name in a static pool. Each is created on first
 * request under a lock, with a second lookup so concurrent callers get the same instance. Values
 * are stored only if they pass size rules; a rejected value removes its key and logs an error, and
 * a null value also removes the key.
 */
package unnamed;

import android.content.ContentValues;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class SpCache {

    public static final Map<String, SpCache> sMockPool = new ConcurrentHashMap<String, SpCache>();

    public final String mName;
    public final HashMap<String, Serializable> mMap;
    public static final Object sLock = new Object();

    public SpCache(final String name) {
        mName = name;
        mMap = new HashMap<String, Serializable>();
    }

    public static SpCache getInstance(final String name) {
        SpCache cache = sMockPool.get(name);
        if (cache == null) {
            synchronized (sLock) {
                cache = sMockPool.get(name);
                if (cache == null) {
                    cache = new SpCache(name);
                    sMockPool.put(name, cache);
                }
            }
        }
        return cache;
    }

    /**
     * Returns the value only when ValueMap.typeOf reports the requested type; a missing key or any
     * other type yields null.
     */
    public final Serializable getTyped(final String key, final int type) {
        final Serializable serializable = mMap.get(key);
        if (ValueMap.typeOf(serializable) == type) {
            return serializable;
        }
        return null;
    }

    public final void clear() {
        mMap.clear();
    }

    public final void putAll(final ContentValues values) {
        final Set<Map.Entry<String, Object>> valueSet = values.valueSet();
        for (final Map.Entry<String, Object> entry : valueSet) {
            put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * A non-null value that is not Serializable is ignored and leaves any existing entry in place.
     */
    public final void put(final String key, final Object value) {
        if (value == null) {
            mMap.remove(key);
        } else {
            if (value instanceof Serializable) {
                Serializable svalue = (Serializable) value;
                // The size is checked before inserting, so a map at 512 entries still accepts one
                // more and reaches 513. At 513, any put, even one replacing an existing key,
                // removes that key instead.
                boolean serializable = mMap.size() <= 512;
                if (serializable) {
                    if(svalue instanceof String) {
                        final String stringValue = (String)svalue;
                        // Strings must be shorter than 2048 characters: a 2047-character string is
                        // stored, and a 2048-character one is rejected.
                        serializable = stringValue.length() < 2048;
                    } else if(svalue instanceof HashSet<?>) {
                        // HashSet 值不缓存
                        serializable = false;
                    }
                }

                if (serializable) {
                    mMap.put(key, svalue);
                } else {
                    mMap.remove(key);
                    Logger2.error("SpCache", "large memory cost : size=" + mMap.size() + " value=" + value);
                }
            }
        }
    }
}
