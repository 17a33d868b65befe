/*
 * On each scroll of the overseas wedding detail screen, compares the on-screen bottoms of the
 * title bar and the image carousel. It tells the title bar which icon set to use, then asks it to
 * redraw its background.
 */
package unnamed;

import android.view.ViewTreeObserver;

/**
 * ScrollView滚动的监听器，用于监控滚动时，决定标题栏中按钮图标是否应该替换
 *
 */
public class ScrollVisibilityListener2 implements ViewTreeObserver.OnScrollChangedListener {
    public final OverseasWeddingDetailFragment fragment;

    public ScrollVisibilityListener2(OverseasWeddingDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged() {
        int[] location = new int[2];
        OverseasWeddingDetailFragment.getTopController(fragment).getLocationOnScreen(location);
        // 标题栏控件 底部公式=Top值+标题栏的高度
        int titleCtlViewB = location[1] + OverseasWeddingDetailFragment.getTopController(fragment).getMeasuredHeight();

        int[] imgLocation = new int[2];
        OverseasWeddingDetailFragment.getImageRollView(fragment).getLocationOnScreen(imgLocation);
        // 大图轮播控件 底部公式=Top值+轮播控件的高度
        int imgViewB = imgLocation[1] + OverseasWeddingDetailFragment.getImageRollView(fragment).getMeasuredHeight();
        // Example: a title bar at top 0 and 120 high ends at 120, while a carousel at top -500 and
        // 600 high ends at 100, so the carousel is under the bar and true is chosen.
        if (imgViewB <= titleCtlViewB) {
            //大图滚出了视景，滚到了标题栏底下
            OverseasWeddingDetailFragment.getTopController(fragment).setNormalRes(true);
        } else {
            //大图没滚出视景，仍在标题栏下面
            OverseasWeddingDetailFragment.getTopController(fragment).setNormalRes(false);
        }

        // 需要通知一下
        OverseasWeddingDetailFragment.getTopController(fragment).notifyViewBackground();
    }
}
