/*
 * Passes a click on one tab to the indicator's tab listener, using the index fixed at
 * construction. If no listener is set, the click is ignored.
 */
package unnamed;

import android.view.View;

import com.torvara.android.widget.viewflow.GiftTitleIndicator;

public class TabClickListener5 implements View.OnClickListener {
    	public final GiftTitleIndicator indicator;
	    public final int tabIndex;

	    public TabClickListener5(GiftTitleIndicator indicator, int tabIndex) {
	        this.indicator = indicator;
	        this.tabIndex = tabIndex;
	    }

	    @Override
	    public void onClick(View v) {
	    	// mTabListener is read again on every click, so a listener set after construction
	    	// still gets the calls.
	    	if (indicator.mTabListener != null) {
	            indicator.mTabListener.onTabChanged(tabIndex);
	        }
	    }
	}
