/*
 * Closes the popup before the picker opens, and starts the pick from the activity, not the popup's
 * view, so the result is delivered to that activity.
 */
package unnamed;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;

import com.torvara.android.view.card.ApplyUseCouponActivity;

/**
 * 从相册选择: opens the gallery; the picked image comes back with request code 1.
 */
public class ImageChooseClickListener implements View.OnClickListener {
    public final ApplyUseCouponActivity activity;
    public final PopupWindow popup;

    public ImageChooseClickListener(ApplyUseCouponActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // ACTION_PICK on external image storage; setType limits the choice to image types.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        popup.dismiss();
        activity.startActivityForResult(intent, 1);
    }
}
