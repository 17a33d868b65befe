/*
 * Connects the related-series fragment's callbacks to the back-to-top view: onReady shows it and
 * onEmpty hides it.
 */
package unnamed;

public class ProgressCallback implements TravelRelevantSeriesFragment.SeriesCallback {
    public final TravelSeriesFragment owner;

    public ProgressCallback(TravelSeriesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReady() {
        owner.backTopView.show();
    }

    @Override
    public void onEmpty() {
        owner.backTopView.hide();
    }
}
