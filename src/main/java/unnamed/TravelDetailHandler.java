/*
 * Stores the travel series detail reply on its fragment and binds it to the views. Other payloads
 * and failures change nothing.
 */
package unnamed;

import com.torvara.android.model.travel.TravelDetailModel;
import com.torvara.library.controller.BusinessHandler;

public class TravelDetailHandler extends BusinessHandler {

    public final TravelSeriesDetailFragment owner;

    public TravelDetailHandler(TravelSeriesDetailFragment owner, RequestCallback3 callback) {
        super(callback);
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof TravelDetailModel) {
            // Set before bindDetail is called, so binding sees the new model.
            owner.detailModel = (TravelDetailModel) data;
            owner.bindDetail();
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {

    }
}
