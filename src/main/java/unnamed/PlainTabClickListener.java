/*
 * Click listener for one tab that reports its fixed index to the indicator's tab listener.
 */
package unnamed;

import android.view.View;

import com.torvara.android.widget.viewflow.GiftTitleIndicator;

public class PlainTabClickListener implements View.OnClickListener {

    public final GiftTitleIndicator indicator;
    public final int tabIndex;

    public PlainTabClickListener(GiftTitleIndicator indicator, int tabIndex) {
        this.indicator = indicator;
        this.tabIndex = tabIndex;
    }

    @Override
    public void onClick(View v) {
            {
                // The listener is read at click time, so one set after this object was made is
                // still used. If none is set, the click does nothing.
                if (indicator.mTabListener != null) {
                    indicator.mTabListener.onTabChanged(this.tabIndex);
                }
            }
    }
}
