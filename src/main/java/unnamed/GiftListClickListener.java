package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.view.pay.GiftZhuCeListActivity;

/**
 * This class represents the action for going to the gift list when user click the related view.
 */
public class GiftListClickListener implements View.OnClickListener {
    public final HomeFragment page;

    public GiftListClickListener(final HomeFragment page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.logEvent(HomeFragment.getAnalyticsContext(page), "首页", "B_index_LiQuan", "优惠券按钮");
        // Extra "position" 0 selects the first entry on the gift list screen.
        Intent intent = new Intent(HomeFragment.getIntentContext(page), GiftZhuCeListActivity.class);
        intent.putExtra("position", 0);
        page.jumpActivity(intent);
    }
}
