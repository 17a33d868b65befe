/*
 * Keeps the reply draft's images in step with the photo strip on the reply screen. An added image
 * is stored with a compress-and-upload task. A removed image is dropped from the draft and its
 * pending upload is cancelled, both keyed by the same path string.
 */
package unnamed;

import com.torvara.android.view.social.SendReplyActivity;
import com.torvara.android.widget.album.PhotoHorizontalNewView;

public class ReplyPhotoChangeListener implements PhotoHorizontalNewView.UploadListener {

    public final SendReplyActivity activity;

    public ReplyPhotoChangeListener(SendReplyActivity sendreplyactivity) {
        this.activity = sendreplyactivity;
    }

    @Override
    public void onImageRemoved(String s) {
        SendReplyActivity.getDraft(this.activity).removeImage(s, true);
        ImageUploader4.cancelTask(s);
    }

    @Override
    public void onImageAdded(String s) {
        SendReplyActivity.getDraft(this.activity).addImage(s, new CompressAndUploadTask(this, s));
    }
}
