package unnamed;

import com.torvara.android.widget.AutoScrollUpTextView.BaseAutoScrollUpTextView;

/**
 * A tap on the scrolling notice line of the forum home opens that topic.
 */
public class BannerClickHandler implements BaseAutoScrollUpTextView.OnItemClickListener {
    public final SnsHomeFragment fragment;

    public BannerClickHandler(SnsHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        java.util.List banners = SnsHomeFragment.getBannerPlateList(fragment);
        if (banners != null && position >= 0 && position < banners.size()) {
            SnsHomeFragment.callOpenThreadDetail(fragment, position, banners);
        }
    }
}
