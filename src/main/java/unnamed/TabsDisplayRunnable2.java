/*
 * Runs setTabsDisplay on the indicator with its own context and 0, deferring that call until the
 * runnable executes.
 */
package unnamed;

import com.torvara.android.widget.viewflow.TitleIndicatorNew;

public class TabsDisplayRunnable2 implements Runnable {
    public final TitleIndicatorNew indicator;

	public TabsDisplayRunnable2(TitleIndicatorNew titleindicatornew) {
        indicator = titleindicatornew;
    }

    public void run() {
        indicator.setTabsDisplay(indicator.getContext(), 0);
    }
}
