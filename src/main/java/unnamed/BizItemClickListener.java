/*
 * Turns a tap on a celebration list row into a detail-page launch. The tap position is mapped to
 * an entry of the activity's bizItems list. An analytics event is logged, and the business's
 * biz_id goes to WeddingCelebrationDetailActivity through the activity's jumpActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.torvara.android.model.weddingCelebration.WeddingCelebrationModel;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationMainActivity;

/**
 * A business row of the celebration list: opens that business's detail page.
 */
public class BizItemClickListener implements AdapterView.OnItemClickListener {
    public final WeddingCelebrationMainActivity activity;

    public BizItemClickListener(WeddingCelebrationMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header rows of a ListView come first in the adapter positions. For example, with one
        // header, position 3 maps to bizItems index 2.
        int index = position - (parent instanceof ListView ? ((ListView) parent).getHeaderViewsCount() : 0);
        // Taps on headers give a negative index, and taps past the data give index ≥ size; both
        // are ignored.
        if (index < 0 || index >= activity.bizItems.size()) {
            return;
        }
        WeddingCelebrationModel model = activity.bizItems.get(index);
        AnalyticsHelper.logEvent(activity, "婚庆列表页", "B_HunQing_List_ItemSJ", "item_商家");
        Intent intent = new Intent(activity, WeddingCelebrationDetailActivity.class);
        intent.putExtra("biz_id", model.getBiz_id());
        activity.jumpActivity(intent);
    }
}
