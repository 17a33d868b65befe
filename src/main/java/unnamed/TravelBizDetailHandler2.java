/*
 * Stores a loaded travel business detail on its screen and rechecks the favourite state, reaching
 * the activity through the callback holder's listener. Failures are ignored.
 */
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
    public void onSuccess(Object object) {
        if (object instanceof TravelBizDetailModel) {
            // A reply that arrives after the screen has started closing is dropped, so nothing is
            // written to a finishing activity.
            if (!holder.listener.activity.isFinishing()) {
                holder.listener.activity.bizDetail = (TravelBizDetailModel) object;

                // 检查是否收藏过
                holder.listener.activity.refreshFavorite();
            }
        }
    }

    @Override
    public
    void onFailure(ResultCode error) {
    }

}
