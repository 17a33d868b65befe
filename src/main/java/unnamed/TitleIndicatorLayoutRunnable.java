package unnamed;

/**
 * Redraws the route tabs once they have been laid out, so the underline sits under the first tab.
 */
public class TitleIndicatorLayoutRunnable implements Runnable {
    public final OverseasWeddingFlightFragment fragment;

    public TitleIndicatorLayoutRunnable(OverseasWeddingFlightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        OverseasWeddingFlightFragment.getTitleIndicator(fragment).invalidate();
    }
}
