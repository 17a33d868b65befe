/*
 * Handles the reply to saving the guest names and table count, read as a CodeMsgModel. A
 * successful save posts "refresh" on "refresh_wedding_seat_list" before the editor closes.
 */
package unnamed;

import android.text.TextUtils;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.weddingSeats.EditWeddingSeatActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Save of names and table count: on code "1" the seat list refreshes and the screen closes;
 * otherwise the server message is shown.
 */
public class SaveSeatsCallback extends BusinessHandler {
    public final EditWeddingSeatActivity activity;

    public SaveSeatsCallback(EditWeddingSeatActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        // Any reply that is not a CodeMsgModel becomes null and so counts as a failed save, shown
        // with "保存失败".
        CodeMsgModel model = obj instanceof CodeMsgModel ? (CodeMsgModel) obj : null;
        if (model != null && "1".equals(model.getCode())) {
            activity.showToast(TextUtils.isEmpty(model.getMsg()) ? "保存成功" : model.getMsg());
            EventBus.get("refresh_wedding_seat_list").post("refresh");
            activity.finishActivity();
        } else {
            activity.showToast(model == null || TextUtils.isEmpty(model.getMsg()) ? "保存失败" : model.getMsg());
        }
    }

    /**
     * Request failures leave the editor open and show no toast from this class.
     */
    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
