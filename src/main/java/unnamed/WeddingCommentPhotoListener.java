/*
 * Keeps WeddingCommentActivity's photo records in step with the photo strip. A removed photo is
 * dropped from the uploaded map and from the upload helper. An added photo is compressed by an
 * ImageCompressTask on a new thread.
 */
package unnamed;

import com.torvara.android.view.wedding.WeddingCommentActivity;
import com.torvara.android.widget.album.PhotoHorizontalView;

/**
 * Tracks photos added to or removed from the comment.
 */
public class WeddingCommentPhotoListener implements PhotoHorizontalView.UploadListener {

    public final WeddingCommentActivity activity;

    public WeddingCommentPhotoListener(WeddingCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageRemoved(String filePath) {
        if (WeddingCommentActivity.getUploadedPhotos(this.activity).containsKey(filePath)) {
            WeddingCommentActivity.getUploadedPhotos(this.activity).remove(filePath);
        }

        // The upload helper is told to remove the file even when the file was not in the uploaded
        // map.
        WeddingCommentActivity.getUploadHelper(this.activity).removeImage(filePath, true);
    }

    @Override
    public void onImageAdded(String filePath) {
        new Thread(new ImageCompressTask(this, filePath)).start();
    }
}
