package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.torvara.android.model.invitations.newcard.CardImgModel;
import com.torvara.android.view.invitations.RenderImageView;
import com.torvara.android.view.invitations.RenderView;

/**
 * A page photo has loaded: it is placed in its slot with the scale and position saved in the
 * card, so the photo shows as the user left it.
 */
public class PhotoLoadListener extends SimpleImageLoadingListener {
    public final RenderView renderView;
    public final RenderImageView imageView;
    public final CardImgModel imgModel;

    public PhotoLoadListener(RenderView renderView, RenderImageView imageView, CardImgModel imgModel) {
        this.renderView = renderView;
        this.imageView = imageView;
        this.imgModel = imgModel;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        String[] locations = null;
        if (!TextUtils.isEmpty(imgModel.getLocationX()) && !TextUtils.isEmpty(imgModel.getLocationY())) {
            locations = new String[]{imgModel.getLocationX(), imgModel.getLocationY()};
        }
        String scale = TextUtils.isEmpty(imgModel.getScale()) ? null : imgModel.getScale();
        imageView.setupImage(renderView.mContext, loadedImage, scale, locations);
    }
}
