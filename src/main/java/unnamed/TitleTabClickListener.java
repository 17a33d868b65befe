package unnamed;

import android.view.View;

import com.torvara.android.widget.viewflow.GiftTitleIndicator;

/**
 * A tab of a GiftTitleIndicator: checks the tab, slides the underline to it and tells the
 * indicator's tab-change listener.
 */
public class TitleTabClickListener implements View.OnClickListener {
    public final GiftTitleIndicator indicator;
    public final int index;

    public TitleTabClickListener(GiftTitleIndicator indicator, int index) {
        this.indicator = indicator;
        this.index = index;
    }

    public static void selectTab(GiftTitleIndicator indicator, int index) {
        indicator.setTabsDisplay(indicator.getContext(), index);
        indicator.setCurrentTabIndex(index);
    }

    @Override
    public void onClick(View v) {
        selectTab(indicator, index);
    }
}
