package unnamed;

import com.torvara.android.view.SearchFragmentContainerActivity;
import com.torvara.android.widget.DxlTitleView;

/**
 * Title bar of the celebration home tab: back as usual, the search icon opens the celebration
 * search page.
 */
public class TitleRightClickListener implements DxlTitleView.TitleClickListener {
    public final WeddingCelebrationIndexFragment fragment;

    public TitleRightClickListener(WeddingCelebrationIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLeftButtonClick() {
        return false;
    }

    @Override
    public void onRightButton1Click() {
        AnalyticsHelper.logEvent(fragment.activity, "婚庆列表页", "B_HunQing_List_Search", "婚庆列表页_搜索", null);
        SearchFragmentContainerActivity.pendingFragment = MenuPage.createPage(7);
        fragment.activity.jumpActivity(SearchFragmentContainerActivity.class);
    }

    @Override
    public void onRightButton2Click() {
    }
}
