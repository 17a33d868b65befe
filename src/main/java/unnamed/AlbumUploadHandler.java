/*
 * Handles the reply to an album save request for the edit-album screen. A reply code of "1" moves
 * on to uploading photos into the album whose id the screen holds; any other code, or a failed
 * request, ends the progress display and shows a message.
 */
package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.happytime.HapyTimeEditAlbumActivity;
import com.torvara.library.controller.BusinessHandler;

public class AlbumUploadHandler extends BusinessHandler {

    public final HapyTimeEditAlbumActivity activity;

    public AlbumUploadHandler(HapyTimeEditAlbumActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        CodeMsgModel msg = (CodeMsgModel) result;
        // The code is compared as the string "1", so a null code lands in the error branch.
        if ("1".equals(msg.getCode())) {
            activity.uploadPhoto(activity.albumHolder.getAlbumId());
        } else {
            activity.dismissProgress();
            activity.showToast(msg.getMsg());
        }
    }


    @Override
    public void onFailure(ResultCode code) {
        activity.dismissProgress();
        activity.showToast("网络不稳定，请重试上传");
    }
}
