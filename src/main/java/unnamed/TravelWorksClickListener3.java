/*
 * Opens the detail screen for one travel works item. The click logs an analytics event, then
 * starts TravelWorksDetailActivity with the album id and name, the business id and name, the cover
 * image, the list position and the main activity's current works parameter model.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.model.travel.TravelWorksModel;
import com.torvara.android.view.travel.TravelMainActivity;
import com.torvara.android.view.travel.TravelWorksDetailActivity;

public class TravelWorksClickListener3 implements View.OnClickListener {
    public final TravelMainActivity.WorksAdapter holder;
    public final TravelWorksModel reviewModel;
    public final int position;

    public TravelWorksClickListener3(TravelMainActivity.WorksAdapter holder,
                                     TravelWorksModel reviewModel, int position) {
        this.holder = holder;
        this.reviewModel = reviewModel;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper
                .logEvent(holder.mainActivity, "旅拍列表", "B_LvPai_List_ItemZP",
                        "旅拍列表_item_作品");
        Intent intent = new Intent(holder.mainActivity,
                TravelWorksDetailActivity.class);
        intent.putExtra("album_id",
                reviewModel.getAlbumId());
        intent.putExtra("biz_id", reviewModel.getBizId());
        intent.putExtra("album_name", reviewModel.getName());
        intent.putExtra("biz_name",
                reviewModel.getBizName());
        // The position and model are fixed when the listener is created; if the adapter's items
        // change later, they still refer to the item as it was then.
        intent.putExtra("position", position);
        intent.putExtra("param", holder.mainActivity.worksParamModel);
        intent.putExtra("cover", reviewModel.getImage());

        holder.mainActivity.jumpActivity(intent);
    }
}
