/*
 * Pairs a new CacheStore with a StoreDelegate for each instance, while all instances share one
 * static synchronized map keyed by StoreKey; the no-argument constructor supplies an empty
 * DefaultDelegate.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ConfigStore implements AppComponentsContract {

	public static final Map<StoreKey, Object> sharedData = Collections.synchronizedMap(new HashMap());
	public final CacheStore dispatcher;
	public final StoreDelegate delegate;

	public ConfigStore() {
		this(new DefaultDelegate());
	}

	public ConfigStore(StoreDelegate yMdelegate) {
		dispatcher = new CacheStore();
		delegate = yMdelegate;
	}

	private static class DefaultDelegate implements StoreDelegate {
	}
}
