/*
 * Keeps a progress bar visible while one pager image loads. The bar is shown when loading starts
 * and hidden on completion or on any failure. Cancellation is not overridden, so the library's
 * no-op base method runs and the bar stays as it was.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.torvara.android.view.hotel.ImagePagerActivity;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 带进度图片加载监听者
 */
public class ProgressImageLoadingListener extends SimpleImageLoadingListener {
    public final ProgressBar progressBar;
    public final ImagePagerActivity.ImagePagerAdapter pagerCallback;

    public ProgressImageLoadingListener(ImagePagerActivity.ImagePagerAdapter adapter, ProgressBar progressBar) {
        pagerCallback = adapter;
        this.progressBar = progressBar;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        this.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // Every failure type reaches the default branch, so each one hides the bar.
        switch (failReason.getType()) {
            default:
                this.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        this.progressBar.setVisibility(View.GONE);
    }
}
