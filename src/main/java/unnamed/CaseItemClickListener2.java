/*
 * Opens the celebration works pager for a tapped case row and logs the tap. It passes the case's
 * album and business ids, its names, its cover, its index and the list screen's works parameter.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.torvara.android.model.weddingCelebration.WeddingCelebrationCaseListModel;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationMainActivity;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationWorksDetailActivity;

/**
 * A case (work) row of the celebration list: opens the works pager at that case, handing over the
 * loaded page so it can continue from there.
 */
public class CaseItemClickListener2 implements AdapterView.OnItemClickListener {
    public final WeddingCelebrationMainActivity activity;

    public CaseItemClickListener2(WeddingCelebrationMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ListView positions count header views first, so with one header, position 3 maps to
        // caseItems index 2. Any other AdapterView uses the position unchanged.
        int index = position - (parent instanceof ListView ? ((ListView) parent).getHeaderViewsCount() : 0);
        // A tap on a header row gives a negative index, and a position past the loaded items
        // overruns the list; both are ignored.
        if (index < 0 || index >= activity.caseItems.size()) {
            return;
        }
        AnalyticsHelper.logEvent(activity, "婚庆列表页", "B_HunQing_List_ItemZP", "item_作品");
        WeddingCelebrationCaseListModel model = activity.caseItems.get(index);
        Intent intent = new Intent(activity, WeddingCelebrationWorksDetailActivity.class);
        intent.putExtra("album_id", model.getId());
        intent.putExtra("biz_id", model.getBiz_id());
        intent.putExtra("album_name", model.getName());
        intent.putExtra("biz_name", model.getBiz());
        // The pager receives the index into caseItems, not the raw position, so it starts at the
        // same case in the loaded page.
        intent.putExtra("position", index);
        intent.putExtra("param", activity.worksParam);
        intent.putExtra("cover", model.getCover());
        activity.jumpActivity(intent);
    }
}
