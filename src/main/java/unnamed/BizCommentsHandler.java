/*
 * Receives the comments reply for the travel vendor detail screen and hands it to the activity to
 * display.
 */
package unnamed;

import com.torvara.android.model.hotel.BizComments;
import com.torvara.android.view.travel.TravelBizDetailActivity;
import com.torvara.library.controller.BusinessHandler;

public class BizCommentsHandler extends BusinessHandler {

    public final TravelBizDetailActivity activity;

    public BizCommentsHandler(TravelBizDetailActivity travelBizDetailActivity, RequestCallback3 callback) {
        super(callback);
        this.activity = travelBizDetailActivity;
    }

    @Override
    public void onSuccess(Object data) {
        // Any other payload type is dropped silently, as is a failure below, so the screen keeps
        // what it already shows.
        if (data instanceof BizComments) {
            activity.showComments((BizComments) data);
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {

    }
}
