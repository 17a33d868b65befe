package unnamed;

import com.torvara.android.model.travel.TravelBizDetailModel;
import com.torvara.android.view.travel.TravelBizDetailActivity;
import com.torvara.library.controller.BusinessHandler;

public class TravelBizDetailHandler2 extends
        BusinessHandler {
    public final TravelBizLoadCallback2 holder;

    public TravelBizDetailHandler2(
            TravelBizLoadCallback2 travelBizLoadCallback,
            RequestCallback3 callback) {
        super(callback);
        holder = travelBizLoadCallback;
    }

    @Override
    public void onSuccess2(Object object) {
        // Results that are not a TravelBizDetailModel are ignored, and finishing activities are
        // skipped to avoid updating a closing screen.
        if (object instanceof TravelBizDetailModel) {
            if (!holder.owner.activity.isFinishing()) {
                TravelBizDetailActivity.setBizDetail(holder.owner.activity, (TravelBizDetailModel) object);

                // 检查是否收藏过
                TravelBizDetailActivity.callRefreshFavorite(holder.owner.activity);
            }
        }
    }

    @Override
    public
    void onFailure(ResultCode error) {
    }

}
