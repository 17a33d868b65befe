/*
 * Keeps one MidInfo record in three stores under keys 1, 2 and 4, shared through a single lazily
 * made instance. Reads try the stores in the order asked and return the first record whose mid
 * passes LocationUtils.isValidMid, or a new empty MidInfo when none does. saveLocation starts from
 * the best record found, sets the new mid, fills any invalid version fields, stamps the current
 * time and writes that record to every store.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LocationCache {

    /**
     * Created by the synchronized getInstance; the first caller's context builds the stores, and
     * later contexts are ignored.
     */
    public static LocationCache instance;

    public Map<Integer, CachedValueStore> providers = null;

    public int priority = 0;

    public Context appContext = null;

    public LocationCache(final Context context) {
        // The application context is kept for the version lookups in saveLocation, while the
        // stores receive the context exactly as passed.
        this.appContext = context.getApplicationContext();

        providers = new HashMap<Integer, CachedValueStore>(3);
        final CachedValueStore systemProvider = new SystemLocationProvider(context);
        providers.put(1, systemProvider);

        final CachedValueStore networkProvider = new NetworkLocationProvider(context);
        providers.put(2, networkProvider);

        final CachedValueStore midStorageProvider = new MidStorage(context);
        providers.put(4, midStorageProvider);
    }

    public static synchronized LocationCache getInstance(final Context context) {
        if (instance == null) {
            instance = new LocationCache(context);
        }
        return instance;
    }

    public final MidInfo getCachedLocation() {
        List<Integer> priorities = new ArrayList<Integer>(
                Arrays.asList(1, 2, 4));
        return getLocation(priorities);
    }

    public final MidInfo getLocation(final List<Integer> priorities) {
        // Only a null list is turned away; an empty list skips the loop and yields a new empty
        // MidInfo.
        if (priorities != null && priorities.size() >= 0) {
            for (Integer p : priorities) {
                CachedValueStore provider = providers.get(p);
                // A key with no store, such as 3, is skipped rather than failing.
                if (provider == null) {
                    continue;
                }

                MidInfo value = provider.load();
                if (value == null || !LocationUtils.isValidMid(value.mid)) {
                    continue;
                } else {
                    return value;
                }
            }
        }
        return new MidInfo();
    }

    public final void saveLocation(final String mid) {
        // Other fields of the best cached record carry over unchanged; only mid, invalid versions
        // and the timestamp are replaced.
        MidInfo tmpLocation = getCachedLocation();
        tmpLocation.mid = mid;

        if (!LocationUtils.isValid(tmpLocation.uiVersion)) {
            tmpLocation.uiVersion = LocationUtils.getUiVersion(appContext);
        }

        if (!LocationUtils.isValid(tmpLocation.mcVersion)) {
            tmpLocation.mcVersion = LocationUtils.getMcVersion(appContext);
        }

        tmpLocation.timestamp = System.currentTimeMillis();
        // The same record object goes to every store, including stores whose old record failed
        // validation, so afterwards each holds this record.
        for (Map.Entry<Integer, CachedValueStore> itemEntry : providers.entrySet()) {
            final CachedValueStore provider = itemEntry.getValue();
            provider.save(tmpLocation);
        }
    }

}
