package unnamed;

import com.torvara.android.model.more.AdMasModel;
import com.torvara.android.widget.AutoScrollUpTextView.BaseAdAutoScrollView;

import java.util.ArrayList;

/**
 * A tap on the home page's scrolling text ads: the ad at that position opens (HomeFragment
 * onTextAdClick).
 */
public class ScrollAdClickListener implements BaseAdAutoScrollView.OnItemClickListener {

    public final HomeFragment fragment;
    public final ArrayList<AdMasModel> ads;

    public ScrollAdClickListener(HomeFragment fragment, ArrayList<AdMasModel> ads) {
        this.fragment = fragment;
        this.ads = ads;
    }

    @Override
    public void onItemClick(int position) {
        if (ads != null && position >= 0 && position < ads.size()) {
            fragment.onTextAdClick(position, ads);
        }
    }
}
