package unnamed;

import android.view.View;

import com.torvara.android.widget.viewflow.GiftTitleIndicator;
import com.torvara.android.widget.viewflow.TitleIndicator;

/**
 * A tab (with a red point) of a TitleIndicator or GiftTitleIndicator: checks the tab, slides the
 * underline to it and tells the indicator's listener.
 */
public class PointTabClickListener implements View.OnClickListener {
    public final TitleIndicator indicator;
    public final GiftTitleIndicator giftIndicator;
    public final int index;

    public PointTabClickListener(TitleIndicator indicator, int index) {
        this.indicator = indicator;
        this.giftIndicator = null;
        this.index = index;
    }

    public PointTabClickListener(GiftTitleIndicator indicator, int index) {
        this.indicator = null;
        this.giftIndicator = indicator;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (indicator != null) {
            HeightTabClickListener.selectTab(indicator, index);
        } else if (giftIndicator != null) {
            TitleTabClickListener.selectTab(giftIndicator, index);
        }
    }
}
