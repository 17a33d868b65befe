/*
 * Acts on the choice made in a photo-source action sheet for the user info screen: item 0 takes a
 * new photo with the camera, item 1 picks an existing image from the gallery, and any other index
 * does nothing. The request codes 0 and 1 match the item indexes, so the activity can tell the two
 * results apart.
 */
package unnamed;

import android.content.Intent;
import android.provider.MediaStore;

import com.torvara.android.view.profile.UserInfoActivity;

import java.io.File;

public class PhotoSourceListener implements ActionSheetDialog.ClickCallback {
    public final UserInfoPermissionCallback owner;

    public PhotoSourceListener(UserInfoPermissionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(int which) {
        if (0 == which) {
            if (DisplayUtils.hasSdCard()) {
                // A millisecond timestamp names the file. The activity keeps both the File and the
                // path string, so both are still there after the camera returns.
                String timestamp = System.currentTimeMillis() + ".jpg";
                this.owner.activity.photoFile = new File(AppConfig.getImageDir(), timestamp);
                this.owner.activity.pendingValue = AppConfig.getImageDir() + timestamp;
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                intent.setAction("android.media.action.IMAGE_CAPTURE");
                // The camera is given a content URI for the file, obtained from the permission
                // config, rather than a raw file path.
                intent.putExtra("output", PermissionConfig.getInstance().getUriForFile(this.owner.activity.photoFile));
                intent.putExtra("android.intent.extra.videoQuality", 1);
                this.owner.activity.startActivityForResult(intent, 0);
            } else {
                this.owner.activity.showToast("没有检测到SD卡！");
            }
        } else if (1 == which) {
            Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            this.owner.activity.startActivityForResult(intent, 1);
        }
    }
}
