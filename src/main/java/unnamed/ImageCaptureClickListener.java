/*
 * Click handler that starts the camera to take a photo. It gets a content Uri for the activity's
 * capture file and passes it as the output location. It then closes the popup and starts the
 * capture with request code 0.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;

import com.torvara.android.view.card.ApplyUseCouponActivity;

/**
 * 拍照片
 */
public class ImageCaptureClickListener implements View.OnClickListener {

    /**
     * 持有外部类引用
     * */
    public final ApplyUseCouponActivity activity;
    public final PopupWindow popup;

    public ImageCaptureClickListener(ApplyUseCouponActivity applyUseCouponActivity, PopupWindow popupWindow) {
        activity = applyUseCouponActivity;
        popup = popupWindow;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = PermissionConfig.getInstance().getUri(ApplyUseCouponActivity.getCaptureFile(activity));
        // EXTRA_OUTPUT makes the camera app write the full image to this Uri rather than return a
        // thumbnail in the result.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        popup.dismiss();
        // Request code 0 is the value the activity must match in its result handling to pick up
        // this capture.
        activity.startActivityForResult(intent, 0);
    }
}
