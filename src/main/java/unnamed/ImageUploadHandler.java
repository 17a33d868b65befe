/*
 * Handles the server reply for one image upload on the comment screen, keyed by imageKey. If the
 * reply's JSON data has a non-empty path, the image is marked done at progress 1.0, recorded and
 * its local temp file deleted. An empty path or a failed request sets progress to -1 and marks the
 * key failed.
 */
package unnamed;

import android.text.TextUtils;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.wedding.WeddingCommentActivity;
import com.torvara.library.controller.BusinessHandler;

import java.io.File;

import org.json.JSONObject;

public class ImageUploadHandler extends BusinessHandler {
   public final ImageUploader3 uploader;
   public final String imageKey;
   public final File tempFile;

   public ImageUploadHandler(ImageUploader3 uploader, RequestCallback3 callback, String imageKey, File tempFile) {
      super(callback);
      this.uploader = uploader;
      this.imageKey = imageKey;
      this.tempFile = tempFile;
   }

   @Override
   public void onSuccess(Object resultData) {
      if(resultData instanceof CodeMsgModel) {
         CodeMsgModel strResult = (CodeMsgModel)resultData;

         try {
            JSONObject json = new JSONObject(strResult.getData());
            // optString yields an empty string when path is absent, so a missing key takes the
            // failure branch.
            String serverUrl = json.optString("path");
            if(!TextUtils.isEmpty(serverUrl)) {
               WeddingCommentActivity.getPhotoView(this.uploader.activity).updateProgress(this.imageKey, 1.0F);
               WeddingCommentActivity.getPhotoView(this.uploader.activity).addUploadImageId(this.imageKey, String.valueOf(resultData));
               WeddingCommentActivity.getUploadedPhotos(this.uploader.activity).put(this.imageKey, serverUrl);
               // The temp file is removed only after a server path has come back.
               this.tempFile.delete();
            } else {
               WeddingCommentActivity.getPhotoView(this.uploader.activity).updateProgress(this.imageKey, -1.0F);
               WeddingCommentActivity.getUploadHelper(this.uploader.activity).markFailed(this.imageKey);
            }
         } catch (Exception ex) {
            // A parse error only resets progress to -1, and markFailed isn't called on this path.
            WeddingCommentActivity.getPhotoView(this.uploader.activity).updateProgress(this.imageKey, -1.0F);
            ex.printStackTrace();
         }
      }

   }

   @Override
   public void onFailure(ResultCode resultInfo) {
      WeddingCommentActivity.getPhotoView(this.uploader.activity).updateProgress(this.imageKey, -1.0F);
      WeddingCommentActivity.getUploadHelper(this.uploader.activity).markFailed(this.imageKey);
      this.uploader.activity.showToast("图片上传失败，请检查后重试");
   }
}
