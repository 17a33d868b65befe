package unnamed;

import android.view.View;

import com.torvara.android.widget.viewflow.TitleIndicator;

/**
 * A tab of a TitleIndicator: checks the tab, slides the underline to it and tells the indicator's
 * tab listener.
 */
public class HeightTabClickListener implements View.OnClickListener {
    public final TitleIndicator indicator;
    public final int index;

    public HeightTabClickListener(TitleIndicator indicator, int index) {
        this.indicator = indicator;
        this.index = index;
    }

    public static void selectTab(TitleIndicator indicator, int index) {
        indicator.setTabsDisplay(indicator.getContext(), index);
        if (indicator.mTabListener != null) {
            indicator.mTabListener.onTabSelected(index);
        }
    }

    @Override
    public void onClick(View v) {
        selectTab(indicator, index);
    }
}
