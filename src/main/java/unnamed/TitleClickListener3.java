/*
 * Title bar handler for the wedding-service list screen. The first right button logs a search
 * analytics event, queues a search page and opens SearchFragmentContainerActivity. The left button
 * returns false, and the second right button does nothing.
 */
package unnamed;

import com.torvara.android.view.SearchFragmentContainerActivity;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationMainActivity;
import com.torvara.android.widget.DxlTitleView;

public class TitleClickListener3 implements DxlTitleView.TitleClickListener {

    public final WeddingCelebrationMainActivity activity;

    public TitleClickListener3(WeddingCelebrationMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLeftButtonClick() {
        return false;
    }

    @Override
    public void onRightButton1Click() {
        AnalyticsHelper.logEvent(this.activity, "婚庆列表页", "B_HunQing_List_Search", "婚庆列表页_搜索", null);
        // The page is handed over through a static field rather than an intent extra, and it is
        // set here before the jump.
        SearchFragmentContainerActivity.pendingFragment = MenuPage.createPage(7);
        this.activity.jumpActivity(SearchFragmentContainerActivity.class);
    }

    @Override
    public void onRightButton2Click() {

    }
}
