/*
 * Runs when the cover image finishes loading. It keeps the bitmap on the fragment, both for
 * sharing and as a drawable, then sizes the cover layout to the image's aspect ratio at the
 * layout's current width. The height is capped at the default header height and the result goes to
 * adjustCoverSize.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.RelativeLayout;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.DxlImageLayout;

public class CoverImageLoadListener extends DxlImageLayout.SimpleLoadingListener {
    public final TravelSeriesDetailFragment host;

    public CoverImageLoadListener(TravelSeriesDetailFragment host) {
        this.host = host;
    }

    @Override
    public void onLoadingComplete(String imageUri, DxlImageLayout view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        if (loadedImage == null) {
            // A failed or empty load leaves the fragment's previous cover and sizing untouched.
            return;
        }
        host.shareBitmap = loadedImage;
        host.coverDrawable = new BitmapDrawable(loadedImage);
        // Stored as a float so the width ratio below is not truncated by integer division.
        float imageWidth = loadedImage.getWidth();
        Context context = host.activity;
        Resources resources = context.getResources();
        int defHeight = resources.getDimensionPixelSize(R.dimen.header_cover_image_height_default);
        // The cast requires the cover layout's parent to be a RelativeLayout; any other params
        // type throws ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) host.coverImageLayout.getLayoutParams();
        float ratio = host.coverImageLayout.getWidth() / imageWidth;
        // Example: a 1080 px wide layout and a 720x480 bitmap give a ratio of 1.5 and a height of
        // 720. If the default height is smaller, that smaller value wins. A layout not yet
        // measured has width 0 and gets height 0.
        params.height = Math.min((int) (loadedImage.getHeight() * ratio), defHeight);
        params.width = host.coverImageLayout.getWidth();
        host.adjustCoverSize(params.width, params.height);
    }
}
