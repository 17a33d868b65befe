package unnamed;

/**
 * Login gate of the favourite button on the wedding series detail page: once the user is logged
 * in the series is added to or removed from the favourites.
 */
public class WeddingFavoriteHost implements ActionCallback3 {
    public final WorksTopBarListener listener;
    public final WeddingSeriesDetailFragment fragment;

    public WeddingFavoriteHost(WorksTopBarListener listener) {
        this.listener = listener;
        this.fragment = listener.worksDetail;
    }

    /** Login abandoned: nothing changes. */
    @Override
    public void load() {
    }

    @Override
    public void setLoading(boolean isLoading) {
        fragment.toggleFavorite();
    }
}
