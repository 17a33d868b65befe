package unnamed;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.album.PhotoHorizontalNewView;
import com.torvara.android.widget.album.SelectPicsActivity;

import java.io.File;

/**
 * The three buttons of PhotoHorizontalNewView's photo dialog, told apart by id: "snap" opens the camera
 * into a new temp file, "album" opens the album picker with the current selection and limit, and
 * "cancel" only closes the dialog. Results come back through PhotoHorizontalNewView.onActivityResult.
 */
public class AlbumClickListener implements View.OnClickListener {

    public final PhotoHorizontalNewView view;

    public AlbumClickListener(PhotoHorizontalNewView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.dialog != null && view.dialog.isShowing()) {
            view.dialog.dismiss();
        }
        int id = v.getId();
        if (id == R.id.snap) {
            File dir = view.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) {
                dir = view.context.getCacheDir();
            }
            view.snapTempFile = new File(dir, "snap_" + System.currentTimeMillis() + ".jpg");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, PermissionConfig.getInstance().getUriForFile(view.snapTempFile));
            view.context.startActivityForResult(intent, PhotoHorizontalNewView.REQUEST_CODE_SNAP);
        } else if (id == R.id.album) {
            Intent intent = new Intent(view.context, SelectPicsActivity.class);
            intent.putStringArrayListExtra("selectedImages", view.selectedImageUrls);
            intent.putExtra("maxSize", view.maxSize);
            view.context.startActivityForResult(intent, PhotoHorizontalNewView.REQUEST_CODE_ALBUM);
        }
    }
}
