package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.torvara.android.view.invitations.TemplatesActivity;

/**
 * Loading of the movable picture under the template frame: a progress shows while it loads; a
 * failure is reported so the user can pick another photo.
 */
public class TouchImageLoadingListener extends SimpleImageLoadingListener {
    public final TemplatesActivity activity;

    public TouchImageLoadingListener(TemplatesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        activity.showProgress("", "图片加载中...", true, null);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        activity.dismissProgress();
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        activity.dismissProgress();
        activity.showToast("图片加载失败，请重新选择");
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        activity.dismissProgress();
    }
}
