/*
 * Handles title bar clicks on the main list screen: the left button returns false, the second
 * right button does nothing, and the first right button logs a search event and opens the search
 * container.
 */
package unnamed;

import com.torvara.android.view.SearchFragmentContainerActivity;
import com.torvara.android.view.wedding.WeddingMainActivity;
import com.torvara.android.widget.DxlTitleView;

public class WeddingTitleListener implements DxlTitleView.TitleClickListener {
    public final WeddingMainActivity activity;

    public WeddingTitleListener(WeddingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLeftButtonClick() {
        return false;
    }

    @Override
    public void onRightButton1Click() {
        // 搜索
        AnalyticsHelper.logEventWithScore(activity, "婚纱列表",
                "B_HunSha_List_Search", "婚纱列表_搜索", null);
        // The page goes into a static field rather than the intent, so it must be set before
        // jumpActivity.
        SearchFragmentContainerActivity.pendingFragment = MenuPage.createPage(5);
        activity.jumpActivity(SearchFragmentContainerActivity.class);
    }

    @Override
    public void onRightButton2Click() {

    }
}
