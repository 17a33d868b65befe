package unnamed;

import android.content.Intent;
import android.provider.MediaStore;

import com.torvara.android.view.invitations.TemplatesActivity;

/**
 * Photo source sheet of the invitation template screen: row 0 takes a photo into the shared
 * invitation camera file (request 0), row 1 picks one from the gallery (request 1);
 * TemplatesActivity.onActivityResult handles both.
 */
public class TemplatePhotoSourceListener implements ActionSheetDialog.ClickCallback {
    public final TemplatesActivity activity;

    public TemplatePhotoSourceListener(TemplatesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int index) {
        if (index == 0) {
            if (!DisplayUtils.hasSdCard()) {
                activity.showToast("没有检测到SD卡！");
                return;
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, PermissionConfig.getInstance().getUriForFile(activity.photoHelper.getPhotoFile()));
            activity.startActivityForResult(intent, 0);
        } else if (index == 1) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(intent, 1);
        }
    }
}
