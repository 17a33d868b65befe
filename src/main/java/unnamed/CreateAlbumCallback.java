package unnamed;

import android.text.TextUtils;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.happytime.HapyTimeEditAlbumActivity;
import com.torvara.library.controller.BusinessHandler;

import org.json.JSONObject;

/**
 * Answer of creating the album: keeps the new album id (data.h_id) in the holder and goes on with
 * saving the photo order; any other code shows the server's message.
 */
public class CreateAlbumCallback extends BusinessHandler {
    public final HapyTimeEditAlbumActivity activity;

    public CreateAlbumCallback(HapyTimeEditAlbumActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        CodeMsgModel msg = (CodeMsgModel) result;
        if (!"1".equals(msg.getCode())) {
            activity.dismissProgress();
            activity.showToast(msg.getMsg());
            return;
        }
        String albumId = "";
        if (!TextUtils.isEmpty(msg.getData())) {
            try {
                albumId = new JSONObject(msg.getData()).optString("h_id");
            } catch (Exception e) {
                // data is the bare id when it is not an object
                albumId = msg.getData();
            }
        }
        activity.albumHolder.setTitle(albumId);
        activity.albumId = albumId;
        activity.saveAlbumPhotos(albumId);
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        activity.dismissProgress();
        activity.showToast("网络不稳定，请重试上传");
    }
}
