package unnamed;

import android.content.Intent;
import android.provider.MediaStore;

import com.torvara.android.view.common.BasePhotoPickActivity;
import com.torvara.android.widget.album.SelectPicsActivity;

import java.io.File;

/**
 * The "take photo / choose from album" sheet of BasePhotoPickActivity. Row 0 opens the camera into
 * a new file that the activity keeps in photoFile (request 0); row 1 opens the album picker for up
 * to maxCount pictures (request 1, results under "data").
 */
public class PhotoPickCallback implements ActionSheetDialog.ClickCallback {
    public final BasePhotoPickActivity activity;
    public final int maxCount;

    public PhotoPickCallback(BasePhotoPickActivity activity, int maxCount) {
        this.activity = activity;
        this.maxCount = maxCount;
    }

    @Override
    public void onItemSelected(int index) {
        if (index == 0) {
            if (!DisplayUtils.hasSdCard()) {
                activity.showToast("没有检测到SD卡！");
                return;
            }
            File dir = new File(AppConfig.getTorvaraDir());
            if (!dir.exists()) {
                dir.mkdirs();
            }
            activity.photoFile = new File(dir, "snap_" + System.currentTimeMillis() + ".jpg");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, PermissionConfig.getInstance().getUriForFile(activity.photoFile));
            activity.startActivityForResult(intent, 0);
        } else if (index == 1) {
            Intent intent = new Intent(activity, SelectPicsActivity.class);
            intent.putExtra("maxSize", maxCount);
            activity.startActivityForResult(intent, 1);
        }
    }
}
