/*
 * Applies the hotel detail's cover image once it has loaded. Only the completion callback acts: it
 * stores the bitmap, wraps it in a BitmapDrawable as the header drawable, and lays the header out
 * at full screen width and the default cover height. The start, failure and cancel callbacks do
 * nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.hotel.HotelDetailActivity;
import com.torvara.android.widget.DxlImageLayout;

/**
 * Loads the hotel detail's cover: once the bitmap is in, it becomes the header drawable and is
 * fitted to the screen width and the default header height.
 */
public class HotelImageCallback implements DxlImageLayout.LoadingListener {
    public final HotelDetailActivity activity;

    public HotelImageCallback(HotelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingStarted(String imageUri, DxlImageLayout view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, DxlImageLayout view, DxlImageLayout.FailReason2 failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, DxlImageLayout view, Bitmap loadedImage) {
        // A completed load without a bitmap leaves the header unchanged.
        if (loadedImage == null) {
            return;
        }
        // The raw bitmap is kept alongside the drawable made from it in the next line.
        HotelDetailActivity.setDisplayBitmap(activity, loadedImage);
        HotelDetailActivity.setHeaderDrawable(activity, new BitmapDrawable(activity.getResources(), loadedImage));
        // The height is read from a dimension resource and converted to whole pixels, while the
        // width comes from the screen.
        int height = activity.getResources().getDimensionPixelOffset(R.dimen.header_cover_image_height_default);
        HotelDetailActivity.layoutHeaderImage(activity, DisplayUtils.getScreenWidth(), height);
    }

    @Override
    public void onLoadingCancelled(String imageUri, DxlImageLayout view) {
    }
}
