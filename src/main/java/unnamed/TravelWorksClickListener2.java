/*
 * Click handler for one item in the works list of the travel biz detail screen. It opens
 * TravelWorksDetailActivity with the item's album and biz ids and names, its list position, its
 * cover image and the activity's works parameter. The model and position are fixed when the
 * listener is built, so each listener serves one item.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.model.travel.TravelWorksModel;
import com.torvara.android.view.travel.TravelBizDetailActivity;
import com.torvara.android.view.travel.TravelWorksDetailActivity;

public class TravelWorksClickListener2 implements View.OnClickListener {

    public final TravelBizDetailActivity.TravelWorksAdapter bizDetail;

    public final TravelWorksModel worksModel;

    public final int position;

    public TravelWorksClickListener2(final TravelBizDetailActivity.TravelWorksAdapter bizDetail, final TravelWorksModel worksModel, final int position) {
        this.bizDetail = bizDetail;
        this.worksModel = worksModel;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        final Intent intent = new Intent(this.bizDetail.activity, TravelWorksDetailActivity.class);
        intent.putExtra("album_id", this.worksModel.getAlbumId());
        intent.putExtra("biz_id", this.worksModel.getBizId());
        intent.putExtra("album_name", this.worksModel.getName());
        intent.putExtra("biz_name", this.worksModel.getBizName());
        intent.putExtra("position", this.position);
        // param is the same for every item, because it comes from the host activity rather than
        // from the model.
        intent.putExtra("param", this.bizDetail.activity.worksParam);
        intent.putExtra("cover", this.worksModel.getImage());
        this.bizDetail.activity.jumpActivity(intent);
    }
}
