/*
 * Reads and writes typed preference values through a ContentResolver at a given URI, with each
 * value's type given by the code from ValueMap.typeOf. query sends the key names as the projection
 * and each default's type code as a selection argument, then converts the returned columns with
 * readColumn. put wraps one key in a map for update, which copies the values into ContentValues by
 * type.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.io.Serializable;
import java.util.Map;

/**
 * Provider -- get / put
 *
 */
public final class ProviderPrefsHelper {
    /**
     * @param resolver
     * @param uri
     * @param prefMap key: name, value: default value
     * @return result -- key: name, value: value
     */
    public static ValueMap query(final ContentResolver resolver, final String uri,
            final ValueMap prefMap) {
        ValueMap result = null;
        Cursor cursor = null;
        try {
            // A null map throws here and is caught, giving null; an empty map is returned as-is
            // with no query.
            int count = prefMap.size();
            if (count == 0) {
                return prefMap;
            }
            // the selection args carry the type code of each requested key
            String[] projection = new String[count];
            String[] selectionArgs = new String[count];
            int idx = 0;
            for (Map.Entry<String, Serializable> entry : prefMap.entrySet()) {
                projection[idx] = entry.getKey();
                selectionArgs[idx] = String.valueOf(ValueMap.typeOf(entry
                        .getValue()));
                idx++;
            }
            cursor = resolver.query(Uri.parse(uri), projection, null,
                    selectionArgs, null);
            // Keys come from the cursor's columns, not the request, so columns the provider omits
            // are absent from the result.
            if (null != cursor && null != prefMap) {
                result = new ValueMap();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    String key = cursor.getColumnName(i);
                    // This column's default value chooses its type in readColumn.
                    Serializable defaultValue = prefMap.get(key, null);
                    result.put(key, readColumn(cursor, i, defaultValue));
                }
            }
        } catch (Throwable e) {
            // Any failure returns null, unlike the empty-but-valid map above.
            result = null;
        } finally {
            // The cursor is closed on both the success path and the failure path.
            if (null != cursor) {
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Serializable> T readColumn(final Cursor cursor,
            final int column, final T defaultV) {
        Serializable value = null;
        try {
            // Every column is read from the first row, so only one row matters.
            cursor.moveToFirst();
            String raw = cursor.getString(column);
            // A null cell keeps the default; otherwise the default's type, not the column's, picks
            // the getter.
            if (null != raw) {
                int type = ValueMap.typeOf(defaultV);
                switch (type) {
                case 2: // integer
                    value = cursor.getInt(column);
                    break;
                case 1: // string
                    value = raw;
                    break;
                case 3: // boolean
                    // Stored as a number: 0 reads false, 1 or 2 read true.
                    value = (cursor.getInt(column) > 0);
                    break;
                case 5: // float
                    value = cursor.getFloat(column);
                    break;
                case 4: // long
                    value = cursor.getLong(column);
                    break;
                case 0:
                    value = raw;
                    break;
                }
            }
        } catch (Throwable e) {
            // A conversion error is logged and falls back to the default.
            Log.e("SpProviderHelper", "convert " + e.getMessage());
            value = null;
        }
        // Null from a null cell, an error or an unmatched type code becomes the default, e.g. a
        // missing key with default 5 returns 5.
        if (null == value) {
            value = defaultV;
        }
        return (T) value;
    }

    public static <T extends Serializable> boolean put(final ContentResolver resolver,
            final String uri, final String key, final T value) {
        ValueMap prefMap = new ValueMap();
        prefMap.put(key, value);
        return update(resolver, uri, prefMap);
    }

    public static boolean update(final ContentResolver resolver, final String uri,
            final ValueMap prefMap) {
        // Code 0 stores an explicit null; values with any other unmatched code are left out.
        ContentValues cValues = new ContentValues();
        for (Map.Entry<String, Serializable> entry : prefMap.entrySet()) {
            switch (ValueMap.typeOf(entry.getValue())) {
            case 3: // boolean
                cValues.put(entry.getKey(), (Boolean) entry.getValue());
                break;
            case 5: // float
                cValues.put(entry.getKey(), (Float) entry.getValue());
                break;
            case 2: // integer
                cValues.put(entry.getKey(), (Integer) entry.getValue());
                break;
            case 4: // long
                cValues.put(entry.getKey(), (Long) entry.getValue());
                break;
            case 1: // string
                cValues.put(entry.getKey(), (String) entry.getValue());
                break;
            case 0:
                cValues.put(entry.getKey(), (String) null);
                break;
            }
        }
        // True only when the provider reports at least one row updated.
        return resolver.update(Uri.parse(uri), cValues, null, null) > 0;
    }
}
