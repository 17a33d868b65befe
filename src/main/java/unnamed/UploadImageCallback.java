/*
 * Handles the upload result for one compressed reply image. It deletes the temporary file, updates
 * that image's progress in the reply screen's image strip, and removes the upload task keyed by
 * the original image path.
 */
package unnamed;

import android.text.TextUtils;

import com.torvara.android.view.social.SubjectReplyActivity;

import java.io.File;

public class UploadImageCallback implements ImageUploader4.UploadCallback {
	public final ImageCompressTask2 owner;
	public final File file;

	public UploadImageCallback(ImageCompressTask2 owner, File file) {
		this.owner = owner;
		this.file = file;
	}

	@Override
	public void onUploadedWithExtra(Object sender, String filePath, String extra) {
		// The compressed file is removed whatever the outcome.
		if (this.file != null) {
			this.file.delete();
		}
		// A non-empty extra is kept as the uploaded image's id with full progress 1.0; an empty
		// one marks the image failed with -1.
		if (!TextUtils.isEmpty(extra)) {
			SubjectReplyActivity.getImageStrip(owner.owner.subjectActivity).updateProgress( filePath, 1.0f);
			SubjectReplyActivity.getImageStrip(owner.owner.subjectActivity).addUploadImageId( filePath, extra );
		} else {
			SubjectReplyActivity.getImageStrip(owner.owner.subjectActivity).updateProgress( filePath, -1.0f );
		}
		SubjectReplyActivity.getUploader(owner.owner.subjectActivity).cancelTask(owner.imgPath);
	}

	@Override
	public void onUploaded(Object sender, String filePath) {
		if (this.file != null) {
			this.file.delete();
		}
		SubjectReplyActivity.getImageStrip(owner.owner.subjectActivity).updateProgress(filePath, -1.0f);
		SubjectReplyActivity.getUploader(owner.owner.subjectActivity).cancelTask(owner.imgPath);
		owner.owner.subjectActivity.showToast("图片上传失败，请检查后重试");
	}
}
