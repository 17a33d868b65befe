/*
 * Click listener for one tab of a title indicator; it reports its fixed tab index to the
 * indicator's tab listener and ignores clicks when no listener is set.
 */
package unnamed;

import android.view.View;

import com.torvara.android.widget.viewflow.TitleIndicatorNew;

public class TabClickListener7 implements View.OnClickListener {
    public final TitleIndicatorNew indicator;
    public final int index;

    public TabClickListener7(TitleIndicatorNew indicator, int index) {
        this.indicator = indicator;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (indicator.mTabListener != null) {
            indicator.mTabListener.onTabSelected(index);
        }
    }
}
