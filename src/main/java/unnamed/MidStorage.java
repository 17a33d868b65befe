/*
 * Backs CachedValueStore with one string entry in the app's default SharedPreferences and always
 * reports itself enabled. Reads and writes use the same preference key and are synchronized on the
 * instance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

/**
 * sharedpreferences store MID
 *
 */
public final class MidStorage extends CachedValueStore {
    public MidStorage(final Context context) {
        super(context);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void writeRaw(final String data) {
        synchronized (this) {
            Log.i("MID", "write mid to sharedPreferences");
            final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            // The key is computed by LocationUtils.decode on each call; readRaw decodes the same
            // literal, so both address one entry.
            editor.putString(LocationUtils.decode("4kU71lN96TJUomD1vOU9lgj9Tw=="), data);
            editor.commit();
        }
    }

    @Override
    public final String readRaw() {
        String mid = null;
        synchronized (this) {
            Log.i("MID", "read mid from sharedPreferences");
            mid = PreferenceManager.getDefaultSharedPreferences(context).getString(LocationUtils.decode("4kU71lN96TJUomD1vOU9lgj9Tw=="), null);
        }
        return mid;
    }

}
