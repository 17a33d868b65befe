package unnamed;

import android.text.TextUtils;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.more.LuckyDaysActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Result of the hotel-schedule request sent for the selected day (LuckyDaysSubmitListener opens the
 * hotel list meanwhile): on success the user is told a consultant will call; otherwise the server
 * message is shown.
 */
public class ScanHotelHandler extends BusinessHandler {
    public final LuckyDaysActivity activity;

    public ScanHotelHandler(LuckyDaysActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        CodeMsgModel model = obj instanceof CodeMsgModel ? (CodeMsgModel) obj : null;
        if (model == null || "1".equals(model.getCode())) {
            activity.showToast("提交成功，婚礼顾问会尽快与您联系");
        } else {
            activity.showToast(TextUtils.isEmpty(model.getMsg()) ? "提交失败" : model.getMsg());
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
