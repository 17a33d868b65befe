/*
 * Lookup table from a SyncPolicy ordinal to a fixed number from 1 to 7: INSTANT maps to 1 and
 * ONLY_WIFI_NO_CACHE to 7, while unlisted constants stay 0.
 */
package unnamed;

public final class SyncPolicyIndexMap {

    public static final int lookup_mapping[];

    static {
        lookup_mapping = new int[SyncPolicy.values().length];
        // Each entry sits in its own try, so a constant missing at run time throws
        // NoSuchFieldError and leaves only its own slot at 0.
        try {
            lookup_mapping[SyncPolicy.INSTANT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            lookup_mapping[SyncPolicy.PERIOD.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            lookup_mapping[SyncPolicy.APP_LAUNCH.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            lookup_mapping[SyncPolicy.DEVELOPER.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            lookup_mapping[SyncPolicy.BATCH.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            lookup_mapping[SyncPolicy.ONLY_WIFI.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            lookup_mapping[SyncPolicy.ONLY_WIFI_NO_CACHE.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
