package unnamed;

import android.view.ViewTreeObserver;

/**
 * Overseas wedding detail: the title bar is see-through over the picture roll and turns white
 * once the roll has scrolled up under it.
 */
public class ImageRollScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final OverseasWeddingDetailFragment fragment;

    public ImageRollScrollListener(OverseasWeddingDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged() {
        ScrollChangedListener.TitleBarScroll.update(fragment.topController, fragment.imageRollView);
    }
}
