/*
 * When run, sets the tab display of the fragment's title indicator, passing the fragment's
 * activity and 0.
 */
package unnamed;

public class TabsDisplayRunnable implements Runnable {

    public final WeddingSeriesContentFragment fragment;

    public TabsDisplayRunnable(WeddingSeriesContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.titleIndicator.setTabsDisplay(this.fragment.activity, 0);
    }
}
