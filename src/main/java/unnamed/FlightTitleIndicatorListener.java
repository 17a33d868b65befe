package unnamed;

import com.torvara.android.widget.viewflow.TitleIndicator;

/**
 * Overseas wedding flights: a route tab ("线路n") shows that route's flights.
 */
public class FlightTitleIndicatorListener implements TitleIndicator.TabListener {
    public final OverseasWeddingFlightFragment fragment;

    public FlightTitleIndicatorListener(OverseasWeddingFlightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(int position) {
        fragment.showFlightGroup(position);
    }
}
