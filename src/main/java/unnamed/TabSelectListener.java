/*
 * Keeps the flight tabs and the shown flight group in step. Selecting a tab restyles the indicator
 * for that position, then shows the matching group.
 */
package unnamed;

import com.torvara.android.widget.viewflow.TitleIndicator;

public class TabSelectListener implements TitleIndicator.TabListener {

    public final OverseasWeddingFlightFragment owner;

    public TabSelectListener(OverseasWeddingFlightFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTabSelected(int position) {
        OverseasWeddingFlightFragment.getTitleIndicator(owner).setTabsDisplay(OverseasWeddingFlightFragment.getHostActivity(owner), position);
        owner.showFlightGroup(position);
    }
}
