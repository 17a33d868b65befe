package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.wedding.WeddingCommentActivity;
import com.torvara.library.controller.BusinessHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

/**
 * Upload side of the photos of a wedding comment, run on the comment page's handler:
 * message 1 (from ImageCompressTask) carries a compressed photo, which is uploaded at once;
 * message 0 (from ProgressMessageSender) carries the upload progress of a photo, shown on its
 * thumbnail. An uploaded photo's id is kept for the comment; a failed one is marked with -1.
 */
public class ImageUploader3 implements Handler.Callback {
    public static final int MSG_PROGRESS = 0;
    public static final int MSG_COMPRESSED = 1;

    public final WeddingCommentActivity activity;

    public ImageUploader3(WeddingCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_PROGRESS && msg.obj instanceof Bundle) {
            Bundle bundle = (Bundle) msg.obj;
            if (activity.photoView != null) {
                activity.photoView.updateProgress(bundle.getString("url"), bundle.getFloat("percent"));
            }
            return true;
        }
        if (msg.what == MSG_COMPRESSED && msg.obj instanceof Map) {
            Map map = (Map) msg.obj;
            String filePath = (String) map.get("filePath");
            Object file = map.get("fileObj");
            if (filePath != null && file instanceof File) {
                upload(filePath, (File) file);
            }
            return true;
        }
        return false;
    }

    /** Uploads one compressed photo; its progress comes back as message 0 under filePath. */
    public void upload(String filePath, File file) {
        ArrayList<MultipartFilePart> parts = new ArrayList<>();
        parts.add(new MultipartFilePart("file", file, new ProgressMessageSender(this, filePath)));
        new BizDetailRequest().uploadPhotos(new UploadResultHandler(this, filePath, activity), UserSession.getUserId(), parts);
    }

    /** Result of one photo upload: code "1" with the photo id in data. */
    public static class UploadResultHandler extends BusinessHandler {
        public final ImageUploader3 uploader;
        public final String filePath;

        public UploadResultHandler(ImageUploader3 uploader, String filePath, RequestCallback3 callback) {
            super(callback);
            this.uploader = uploader;
            this.filePath = filePath;
        }

        @Override
        public void onSuccess(Object result) {
            WeddingCommentActivity activity = uploader.activity;
            if (result instanceof CodeMsgModel && "1".equals(((CodeMsgModel) result).getCode())) {
                String id = ((CodeMsgModel) result).getData();
                activity.uploadedPhotos.put(filePath, id);
                activity.uploadHelper.onUploadFinished(filePath);
                if (activity.photoView != null) {
                    activity.photoView.addUploadImageId(filePath, id);
                    activity.photoView.updateProgress(filePath, 100.0F);
                }
            } else {
                markFailed(activity);
            }
        }

        @Override
        public void onFailure(ResultCode resultCode) {
            markFailed(uploader.activity);
        }

        public void markFailed(WeddingCommentActivity activity) {
            activity.uploadHelper.markFailed(filePath);
            if (activity.photoView != null) {
                activity.photoView.updateProgress(filePath, -1.0F);
            }
        }
    }
}
