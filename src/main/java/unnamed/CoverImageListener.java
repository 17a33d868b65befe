package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.torvara.android.view.invitations.CreateInvitationCardActivity;

/**
 * The invitation cover has loaded: it becomes the card bitmap that sharing needs.
 */
public class CoverImageListener extends SimpleImageLoadingListener {
    public final CreateInvitationCardActivity activity;

    public CoverImageListener(CreateInvitationCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        activity.cardBitmap = loadedImage;
    }
}
