/*
 * Opens the business detail screen for a tapped wedding list row and passes that row's biz_id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.model.wedding.WeddingBizModel;
import com.torvara.android.view.wedding.WeddingBizDetailActivity;
import com.torvara.android.view.wedding.WeddingMainActivity;

public class WeddingListItemClickListener implements AdapterView.OnItemClickListener {
    public final WeddingMainActivity activity;

    public WeddingListItemClickListener(WeddingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int count = WeddingMainActivity.getHeaderCount(activity);
        // List positions count header rows first, so position minus the header count indexes
        // bizModels; header rows and positions past the list are ignored. With 2 headers, position
        // 5 opens bizModels.get(3).
        if (position >= count && position - count < activity.bizModels.size()) {
            AnalyticsHelper.logEventWithScore(activity, "婚纱列表", "B_HunSha_List_ItemSJ", "婚纱列表_item_商家", null);
            Intent intent = new Intent(activity, WeddingBizDetailActivity.class);
            intent.putExtra("biz_id",
                    (activity).bizModels.get(position - count).getBiz_id());
            activity.jumpActivity(intent);
        }
    }
}
