package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.happytime.HapyTimeEditAlbumActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Answer of the free-slots check before uploading: code "1" starts uploading the grid's photos
 * into the album (the progress dialog leaves the title bar uncovered); any other code shows the
 * server's message.
 */
public class UploadPhotoCallback extends BusinessHandler {
    public final HapyTimeEditAlbumActivity activity;

    public UploadPhotoCallback(HapyTimeEditAlbumActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.dismissProgress();
        CodeMsgModel msg = (CodeMsgModel) result;
        if ("1".equals(msg.getCode())) {
            int[] location = new int[2];
            activity.titleView.getLocationOnScreen(location);
            activity.startUpload(activity.uploadItems, activity.albumHolder.getAlbumId(),
                    location[1] + activity.titleView.getHeight());
        } else {
            activity.showToast(msg.getMsg());
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        activity.dismissProgress();
        activity.showToast("网络不稳定，请重试上传");
    }
}
