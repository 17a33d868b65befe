/*
 * Unless the host fragment is refreshing, this slides the gift icon (passing its width and 0) when
 * the first-load flag is false, then clears refreshing and sets that flag to true.
 */
package unnamed;

public class DelayedHideRunnable implements Runnable {
	public final HomeFragment host;

    public DelayedHideRunnable(HomeFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        if (!HomeFragment.isRefreshing(host)) {
            if (!HomeFragment.isFirstLoad(host)) {
                AnimationHelper.animateTranslate(HomeFragment.getGiftIcon(host), HomeFragment.getGiftIconWidth(host), 0.0F);
            }
            HomeFragment.setRefreshing(host, false);
            HomeFragment.setFirstLoad(host, true);
        }
    }
}
