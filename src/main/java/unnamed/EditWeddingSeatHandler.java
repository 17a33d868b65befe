/*
 * After a successful request, fills the edit screen's groom, bride and table-count fields from the
 * seat manager's stored total-seat model; failures are ignored.
 */
package unnamed;

import com.torvara.android.model.weddingSeat.WeddingSeatModel;
import com.torvara.android.view.weddingSeats.EditWeddingSeatActivity;
import com.torvara.library.controller.BusinessHandler;

public class EditWeddingSeatHandler extends BusinessHandler {

    public final EditWeddingSeatActivity activity;

    public EditWeddingSeatHandler(EditWeddingSeatActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        // The reply object is not read: the fields come from seatManager. If it holds no model,
        // the fields keep their current text.
        WeddingSeatModel dataModel = activity.seatManager.getTotalSeat();
        if (dataModel != null) {
            activity.groomEdit.setText(dataModel.getGroom_name());
            activity.brideEdit.setText(dataModel.getBride_name());
            activity.tableCountEdit.setText(dataModel.getTotal_desks());
        }
    }

    @Override
    public void onFailure(ResultCode data) {

    }
}
