/*
 * Listens for image-count changes from the horizontal photo view on the subject reply screen and
 * does nothing with them; the held activity is not used here.
 */
package unnamed;

import com.torvara.android.view.social.SubjectReplyActivity;
import com.torvara.android.widget.album.PhotoHorizontalNewView;

public class PhotoSelectListener implements PhotoHorizontalNewView.ImageSizeChangeListener {
    public final SubjectReplyActivity activity;

    public PhotoSelectListener(SubjectReplyActivity subjectReplyActivity) {
        this.activity = subjectReplyActivity;
    }

    @Override
    public void onImageCountChanged(int imageSize) {
    }
}
