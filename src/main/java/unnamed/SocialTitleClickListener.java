/*
 * Handles the forum title bar: right button 1 logs a search event, then opens the container screen
 * holding a new search index fragment.
 */
package unnamed;

import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.android.widget.DxlTitleView;

/**
 * Title bar of the forum page: the right (magnifier) button opens the forum search page.
 */
public class SocialTitleClickListener implements DxlTitleView.TitleClickListener {
    public final SnsTabFragment fragment;

    public SocialTitleClickListener(SnsTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLeftButtonClick() {
        return false;
    }

    @Override
    public void onRightButton1Click() {
        AnalyticsHelper.logEvent(SnsTabFragment.getContext(fragment), "社区", "XinRenShuo_Search", "搜索");
        // The fragment goes into the container's static pendingFragment field before the jump, so
        // it is set by the time the container starts.
        FragmentContainerActivity.pendingFragment = new SearchIndexFragment();
        fragment.jumpActivity(FragmentContainerActivity.class);
    }

    @Override
    public void onRightButton2Click() {
    }
}
