package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.weddingSeats.EditSingleWeddingSeatActivity;
import com.torvara.android.view.weddingSeats.ShowSingleWeddingSeatActivty;
import com.torvara.android.view.weddingSeats.WeddingSeatResearchActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Save of one table's name and guests: on code "1" the seat list is told to refresh and the
 * screen closes with the screens behind it that show the old table (the list it joined: the table
 * screen's, or the search's); otherwise the server message is shown.
 */
public class SaveSingleSeatCallback extends BusinessHandler {
    public final EditSingleWeddingSeatActivity activity;

    public SaveSingleSeatCallback(EditSingleWeddingSeatActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        CodeMsgModel model = obj instanceof CodeMsgModel ? (CodeMsgModel) obj : null;
        if (model != null && "1".equals(model.getCode())) {
            activity.showToast(TextUtils.isEmpty(model.getMsg()) ? "保存成功" : model.getMsg());
            EventBus.get("refresh_wedding_seat_list").post("refresh");
            for (Activity screen : activity.pageFrom == null ? ShowSingleWeddingSeatActivty.activities
                    : WeddingSeatResearchActivity.activities) {
                screen.finish();
            }
        } else {
            activity.showToast(model == null || TextUtils.isEmpty(model.getMsg()) ? "保存失败" : model.getMsg());
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
