package unnamed;

import com.torvara.android.widget.viewflow.TitleIndicator;

/**
 * Runs shortly after a TitleIndicator is inflated: once its tabs are laid out, the current tab is
 * checked and the underline placed under it.
 */
public class LayoutReadyRunnable implements Runnable {
    public final TitleIndicator indicator;

    public LayoutReadyRunnable(TitleIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void run() {
        if (indicator.mCheckedList != null && indicator.currentTabIndex < indicator.mCheckedList.size()) {
            indicator.setTabsDisplay(indicator.getContext(), indicator.currentTabIndex);
        }
    }
}
