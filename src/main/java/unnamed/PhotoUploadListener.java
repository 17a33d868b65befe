/*
 * Keeps the reply activity's uploader in step with the photo strip. An added path is queued with a
 * compression task. A removed path is dropped from the uploader, and any upload task for that path
 * is cancelled by path.
 */
package unnamed;

import com.torvara.android.view.social.SubjectReplyActivity;
import com.torvara.android.widget.album.PhotoHorizontalNewView;

public class PhotoUploadListener implements PhotoHorizontalNewView.UploadListener {

    public final SubjectReplyActivity subjectActivity;

    public PhotoUploadListener(SubjectReplyActivity subjectActivity) {
        this.subjectActivity = subjectActivity;
    }

    @Override
    public void onImageRemoved(String imagePath) {
        SubjectReplyActivity.getUploader(subjectActivity).removeImage(imagePath, true);
        ImageUploader4.cancelTask(imagePath);
    }

    @Override
    public void onImageAdded(String imagePath) {
        SubjectReplyActivity.getUploader(subjectActivity).addImage(imagePath, new ImageCompressTask2(this, imagePath));
    }
}
