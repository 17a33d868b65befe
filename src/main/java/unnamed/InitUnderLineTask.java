package unnamed;

import com.torvara.android.widget.viewflow.GiftTitleIndicator;

/**
 * Runs shortly after a GiftTitleIndicator is inflated: once its tabs are laid out, the current tab
 * is checked and the underline placed under it.
 */
public class InitUnderLineTask implements Runnable {
    public final GiftTitleIndicator indicator;

    public InitUnderLineTask(GiftTitleIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void run() {
        if (indicator.mCheckedList != null && indicator.currentTabIndex < indicator.mCheckedList.size()) {
            indicator.setTabsDisplay(indicator.getContext(), indicator.currentTabIndex);
        }
    }
}
