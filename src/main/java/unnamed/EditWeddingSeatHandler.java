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
    public void onSuccess2(Object data) {
        // The payload is ignored. The fields are filled from the model held by the seat manager.
        WeddingSeatModel dataModel = EditWeddingSeatActivity.getSeatManager(activity).getSeatModel();
        // A null model leaves all three fields with their current text.
        if (dataModel != null) {
            EditWeddingSeatActivity.getGroomEdit(activity).setText(dataModel.getGroom_name());
            EditWeddingSeatActivity.getBrideEdit(activity).setText(dataModel.getBride_name());
            EditWeddingSeatActivity.getTableCountEdit(activity).setText(dataModel.getTotal_desks());
        }
    }

    /**
     * A failure changes nothing on screen.
     */
    @Override
    public void onFailure(ResultCode data) {

    }
}
