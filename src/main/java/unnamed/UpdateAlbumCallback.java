package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.happytime.HapyTimeEditAlbumActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Answer of renaming an existing album: on code "1" the photo order is saved next; any other code
 * shows the server's message.
 */
public class UpdateAlbumCallback extends BusinessHandler {
    public final HapyTimeEditAlbumActivity activity;

    public UpdateAlbumCallback(HapyTimeEditAlbumActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        CodeMsgModel msg = (CodeMsgModel) result;
        if ("1".equals(msg.getCode())) {
            activity.saveAlbumPhotos(activity.albumHolder.getAlbumId());
        } else {
            activity.dismissProgress();
            activity.showToast(msg.getMsg());
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        activity.dismissProgress();
        activity.showToast("网络不稳定，请重试上传");
    }
}
