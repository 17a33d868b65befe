package unnamed;

/**
 * City change: the cached celebration filter data belongs to the old city and is dropped.
 */
public class CityChangeListener2 implements EventListener {
    public final WeddingCelebrationFilterCache cache;

    public CityChangeListener2(WeddingCelebrationFilterCache cache) {
        this.cache = cache;
    }

    @Override
    public void onEvent(Object event) {
        WeddingCelebrationFilterCache.setFilterModel(cache, null);
        WeddingCelebrationFilterCache.setLastLoadTime(cache, 0);
    }
}
