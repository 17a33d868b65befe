package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.model.travel.TravelModel;
import com.torvara.android.view.travel.TravelDetailActivity;
import com.torvara.android.view.travel.TravelMainActivity;

/**
 * Opens the package detail for a tapped row of the travel list, ignoring taps on header rows.
 */
public class TravelListItemClickListener2 implements AdapterView.OnItemClickListener {
    public final TravelMainActivity activity;

    public TravelListItemClickListener2(TravelMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list view counts header rows in the position, so data rows start at the header
        // count; the load-more row below them holds no series.
        if (position >= activity.headerCount && position - activity.headerCount < activity.seriesList.size()) {
            AnalyticsHelper.logEvent(activity, "旅拍列表",
                    "B_LvPai_List_ItemTX", "item_套系");
            Intent intent = new Intent(activity, TravelDetailActivity.class);
            // Subtracting the header count maps the list position to an index in the travel list,
            // e.g. position 3 with 2 headers gives item 1.
            TravelModel model = activity.seriesList.get(position - activity.headerCount);
            intent.putExtra("biz_id", model.getmBizId());
            intent.putExtra("series_id", model.getTid());
            activity.jumpActivity(intent);
        }
    }
}
