/*
 * Stores a travel business detail reply on its activity and binds it to the screen. Other reply
 * types and failures are ignored.
 */
package unnamed;

import com.torvara.android.model.travel.TravelBizDetailModel;
import com.torvara.android.view.travel.TravelBizDetailActivity;
import com.torvara.library.controller.BusinessHandler;

public class TravelBizDetailHandler extends BusinessHandler {
    public final TravelBizDetailActivity activity;

    public TravelBizDetailHandler(TravelBizDetailActivity travelBizDetailActivity, RequestCallback3 requestCallback3) {
        super(requestCallback3);
        this.activity = travelBizDetailActivity;
    }

    @Override
    public void onSuccess(Object obj) {
        if (obj instanceof TravelBizDetailModel) {
            // A reply that arrives after the activity has begun finishing is dropped, so nothing
            // is bound to a closing screen.
            if (!this.activity.isFinishing()) {
                // Assigned before bindBizDetail is called, so the field already holds the new
                // model when binding runs.
                this.activity.bizDetail = (TravelBizDetailModel) obj;
                this.activity.bindBizDetail();
            }
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
