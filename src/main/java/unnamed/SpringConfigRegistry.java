package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * This class implements an addressable registry of {@link SpringConfig} instances.
 */
public class SpringConfigRegistry {

    /**
     * The default or shared instance of this class registry
     */
    public static final SpringConfigRegistry DEFAULT = new SpringConfigRegistry(true);

    public final Map<SpringConfig, String> configs;

    public SpringConfigRegistry(boolean addDefaultConfig) {
        configs = new HashMap<SpringConfig, String>();
        if (addDefaultConfig) {
            register(SpringConfig.defaultConfig, "default config");
        }
    }

    public static SpringConfigRegistry getDefault() {
        return DEFAULT;
    }

    /**
     * Adds a {@link SpringConfig} to the registry.
     * @param springConfig A {@link SpringConfig} instance to be added to the registry
     * @param name The name of the {@link SpringConfig}
     * @return true if the adding is successful
     */
    public boolean register(SpringConfig springConfig, String name) {
        if (springConfig == null) {
            throw new IllegalArgumentException("springConfig is required");
        }
        if (name == null) {
            throw new IllegalArgumentException("configName is required");
        }
        if (configs.containsKey(springConfig)) {
            return false;
        }
        configs.put(springConfig, name);
        return true;
    }

    /**
     * Get the map of all the configs in the registry
     * @return an unmodifiable {@link Map} view of the configs in the registry
     */
    public Map<SpringConfig, String> getConfigs() {
        return Collections.unmodifiableMap(configs);
    }
}
