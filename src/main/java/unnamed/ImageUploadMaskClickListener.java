package unnamed;

import android.view.View;

import com.torvara.android.widget.album.ImageUploadView;

/**
 * A tap on the progress mask of a failed upload hides the error and asks for the file to be
 * uploaded again; while uploading the tap does nothing.
 */
public class ImageUploadMaskClickListener implements View.OnClickListener {
    public final ImageUploadView view;

    public ImageUploadMaskClickListener(ImageUploadView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.uploadFailed && view.onReuploadListener != null) {
            view.uploadFailed = false;
            view.error.setVisibility(View.GONE);
            view.onReuploadListener.onReupload(view.filePath);
        }
    }
}
