/*
 * Opens the works detail screen for a tapped item in the wedding celebration case list, after
 * logging an analytics event. It reads the item at the clicked position from the fragment's case
 * list. It passes the album and biz ids, the names, the position, the cover and the fragment's
 * parameter model as extras, under the same keys as TravelWorksClickListener2.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.model.wedding.WeddingBizWorksModel;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationCaseListModel;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationWorksDetailActivity;

public class WeddingCelebrationItemClickListener implements AdapterView.OnItemClickListener {

    public final WeddingCelebrationListFragment owner;

    public WeddingCelebrationItemClickListener(WeddingCelebrationListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Analytics and click handling
        AnalyticsHelper.logEvent(WeddingCelebrationListFragment.getOwnerActivity(owner), "\u5a5a\u5e86\u5217\u8868\u9875", "B_HunQing_List_ItemZP", "item_\u4f5c\u54c1");
        // position indexes the case list directly, and the entry is cast to
        // WeddingCelebrationCaseListModel, so it must be one.
        WeddingBizWorksModel model = (WeddingCelebrationCaseListModel) WeddingCelebrationListFragment.getCaseList(owner).get(position);
        // The intent's context comes from getHostActivity, while the jump itself goes through the
        // fragment.
        final Intent intent = new Intent(WeddingCelebrationListFragment.getHostActivity(owner), WeddingCelebrationWorksDetailActivity.class);
        intent.putExtra("album_id", model.getId());
        intent.putExtra("biz_id", model.getBiz_id());
        intent.putExtra("album_name", model.getName());
        intent.putExtra("biz_name", model.getBiz());
        intent.putExtra("position", position);
        intent.putExtra("param", WeddingCelebrationListFragment.getParamModel(owner));
        intent.putExtra("cover", model.getCover());
        owner.jumpActivity(intent);
    }
}
