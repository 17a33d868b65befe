package unnamed;

/**
 * Channel "change_city" for the discovery tab: its sections and products are loaded again for the
 * new city (quietly, without the full-screen loading layout).
 */
public class CityChangeHandler implements EventListener {

    public final HomeDiscoveryFragment fragment;

    public CityChangeHandler(HomeDiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(Object data) {
        if (fragment.activity == null || fragment.activity.isFinishing()) {
            return;
        }
        fragment.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fragment.requestHomeData(false);
                fragment.loadMoreProducts(true);
            }
        });
    }
}
