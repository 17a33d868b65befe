/*
 * Counter whose value is an int read from the config entry built from the default registry's key.
 */
package unnamed;

public final class ConfigIntPreference extends BaseCounter {
    public ConfigIntPreference(CounterSource counterSource) {
        super(counterSource);
    }

    @Override
    public final int getValue() {
        ConfigEntry entry = ConfigEntry.create(ConfigKeys.of(ConfigRegistry.DEFAULT.getKey()), false);
        return asInt(readEntry(entry));
    }
}
