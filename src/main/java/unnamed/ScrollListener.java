package unnamed;

import com.torvara.android.widget.ScrollViewX;

/**
 * Scrolling of the home page: the header fades in over the banner.
 */
public class ScrollListener implements ScrollViewX.OnScrollListener {

    public final HomeFragment fragment;

    public ScrollListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        fragment.updateScrollAlpha();
    }
}
