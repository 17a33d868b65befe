package unnamed;

/**
 * Calls setTabsDisplay on the fragment's indicator with its activity and tab index 0.
 */
public class TabsRunnable implements Runnable {

	public final TravelSeriesFragment owner;
	@Override
	public void run() {
		owner.indicator.setTabsDisplay(owner.activity, 0);
	}
	public TabsRunnable(TravelSeriesFragment fragment) {
		this.owner = fragment;
	}
}
