package unnamed;

import android.view.ViewTreeObserver;

import com.torvara.android.widget.DxlTopControllerView;

/**
 * Honeymoon detail: the title bar is see-through over the picture roll and turns white once the
 * roll has scrolled up under it.
 */
public class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
    public final HoneymoonDetailFragment fragment;

    public ScrollChangedListener(HoneymoonDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged() {
        TitleBarScroll.update(fragment.titleBarView, fragment.imageRollView);
    }

    /** Shared by the honeymoon and overseas wedding pages. */
    static final class TitleBarScroll {
        static void update(DxlTopControllerView titleBar, android.view.View roll) {
            if (titleBar == null || roll == null) {
                return;
            }
            int[] rollLocation = new int[2];
            int[] titleLocation = new int[2];
            roll.getLocationOnScreen(rollLocation);
            titleBar.getLocationOnScreen(titleLocation);
            boolean covered = rollLocation[1] + roll.getHeight() <= titleLocation[1] + titleBar.getHeight();
            if (covered != titleBar.isNormalRes()) {
                titleBar.setNormalRes(covered);
                titleBar.notifyViewBackground();
            }
        }
    }
}
