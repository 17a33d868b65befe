/*
 * Keeps the page dots of the overseas wedding flight pager in step with the selected page: page 0
 * shows the first dot and page 1 the second.
 */
package unnamed;

import android.support.v4.view.ViewPager;

/**
 * Overseas wedding flights: the two page dots follow the page shown (first or second flight).
 */
public class FlightPageChangeListener implements ViewPager.OnPageChangeListener {
    public final OverseasWeddingFlightFragment fragment;

    public FlightPageChangeListener(OverseasWeddingFlightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                OverseasWeddingFlightFragment.showFirstDot(fragment);
                break;
            case 1:
                OverseasWeddingFlightFragment.showSecondDot(fragment);
                break;
            // Any other position leaves the dots as they are.
            default:
                break;
        }
    }

    /**
     * Scroll progress does not move the dots; only a settled selection does.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
