package unnamed;

import android.os.Bundle;

import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.android.widget.DxlTitleView;

/**
 * 婚纱摄影列表页-搜索按钮点击监听器。
 */
public class WeddingPhotoSearchListener implements DxlTitleView.TitleClickListener {

    public final WeddingBizWorksFragment2 host;

    public WeddingPhotoSearchListener(WeddingBizWorksFragment2 host) {
        this.host = host;
    }

    @Override
    public boolean onLeftButtonClick() {
        return false;
    }

    @Override
    public void onRightButton1Click() {
        // Log the search click before opening the search page.
        AnalyticsHelper.logEvent(host.activity, "婚纱摄影_列表", "SheYingList_Search_But", "搜索按钮");
        // The target fragment goes into a static slot that FragmentContainerActivity reads, so it
        // must be set before the jump.
        // The search reads isTravel from its arguments; this list is the wedding photo one.
        WeddingSearchFragment search = new WeddingSearchFragment();
        Bundle args = new Bundle();
        args.putBoolean("isTravel", false);
        search.setArguments(args);
        FragmentContainerActivity.pendingFragment = search;
        host.jumpActivity(FragmentContainerActivity.class);
    }

    @Override
    public void onRightButton2Click() {
    }
}
