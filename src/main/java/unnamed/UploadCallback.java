package unnamed;

import android.text.TextUtils;

import com.torvara.android.view.social.SendReplyActivity;

import java.io.File;

/**
 * Receives the result of one image upload for the reply screen. It deletes the temporary file,
 * then updates the image strip and the draft through the activity reached via
 * CompressAndUploadTask's owner.
 */
public class UploadCallback implements ImageUploader4.UploadCallback {

    public final CompressAndUploadTask owner;

    public final File tempFile;

    public UploadCallback(CompressAndUploadTask owner, File tempFile) {
        this.owner = owner;
        this.tempFile = tempFile;
    }


    @Override
    public void onUploadedWithExtra(Object tag, String uri, String uploadedUrl) {
        // Both callbacks delete tempFile first, so it is removed whether or not the upload worked.
        if (tempFile != null) {
            tempFile.delete();
        }
        // A non-empty uploaded URL marks the image complete with progress 1 and records its remote
        // id. An empty URL marks it failed with -1. In both cases the draft is told that
        // owner.path has finished.
        if (!TextUtils.isEmpty(uploadedUrl)) {
            SendReplyActivity.getImageStrip(owner.owner.activity).updateProgress(uri, 1f);
            SendReplyActivity.getImageStrip(owner.owner.activity).addUploadImageId(uri, uploadedUrl);
        } else {
            SendReplyActivity.getImageStrip(owner.owner.activity).updateProgress(uri, -1f);
        }
        SendReplyActivity.getDraft(owner.owner.activity).onUploadFinished(owner.path);
    }

    @Override
    public void onUploaded(Object tag, String uri) {
        if (tempFile != null) {
            tempFile.delete();
        }
        SendReplyActivity.getImageStrip(owner.owner.activity).updateProgress(uri, -1f);
        SendReplyActivity.getDraft(owner.owner.activity).onUploadFinished(owner.path);
        owner.owner.activity.showToast("图片上传失败，请检查后重试");
    }
}
