package unnamed;

/**
 * "Tap to reload" on the discovery tab's loading layout: the home sections and the first product
 * page are requested again.
 */
public class DiscoveryReloadListener implements ListPageLoader {

    public final HomeDiscoveryFragment fragment;

    public DiscoveryReloadListener(HomeDiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void reload() {
        fragment.requestHomeData(true);
        fragment.loadMoreProducts(true);
    }
}
