package unnamed;

import com.torvara.android.model.weddingSeat.WeddingSeatModel;
import com.torvara.android.view.weddingSeats.EditSingleWeddingSeatActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Reload of one table for the edit screen opened from search: the parsed seat (kept in the shared
 * seat state) replaces the passed model and fills the name and guest fields.
 */
public class LoadSingleSeatCallback extends BusinessHandler {
    public final EditSingleWeddingSeatActivity activity;

    public LoadSingleSeatCallback(EditSingleWeddingSeatActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        WeddingSeatModel seat = activity.seatManager.getSingleSeat();
        if (seat == null) {
            return;
        }
        activity.seatModel = seat;
        activity.nameEdit.setText(seat.getDesk_name());
        activity.peopleEdit.setText(seat.getCustoms());
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
