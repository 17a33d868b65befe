/*
 * Click listener bound to one tab index that reports the click to the indicator's tab listener as
 * a selection of that index. When no tab listener is set, the click is ignored.
 */
package unnamed;

import android.view.View;

import com.torvara.android.widget.viewflow.TitleIndicatorNew;

public class TabClickListener6 implements View.OnClickListener {

    public final TitleIndicatorNew indicator;
    public final int tabIndex;

    public TabClickListener6(TitleIndicatorNew indicator, int tabIndex) {
        this.indicator = indicator;
        this.tabIndex = tabIndex;
    }

    @Override
    public void onClick(View v) {
        if (indicator.mTabListener != null)
            indicator.mTabListener.onTabSelected(tabIndex);
    }
}
