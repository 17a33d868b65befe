/*
 * Handles a works detail reply by making the activity's container layout visible and, for a detail
 * model, refreshing its favor icon; failures do nothing.
 */
package unnamed;

import android.view.View;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.wedding.WeddingBizDetailModel;
import com.torvara.android.view.travel.TravelWorksDetailActivity;
import com.torvara.library.controller.BusinessHandler;

public class WorksDetailHandler extends BusinessHandler {

    public WorksDetailHandler(TravelWorksLoginCallback owner, RequestCallback3 mCallback) {
        super(mCallback);
        this.owner = owner;
    }

    public final TravelWorksLoginCallback owner;

    @Override
    public void onSuccess(Object object) {
        owner.detailActivity.findViewById(R.id.containerLayout).setVisibility(View.VISIBLE);
        // The container is shown for every successful reply, while the favor icon is updated only
        // for a WeddingBizDetailModel reply and only while the activity is not finishing.
        if (object instanceof WeddingBizDetailModel && !owner.detailActivity.isFinishing()) {
            owner.detailActivity.updateFavorIcon();
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
