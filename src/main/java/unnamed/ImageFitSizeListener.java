package unnamed;

import android.graphics.Matrix;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torvara.android.widget.draglayout.DxlDragScrollView;

/**
 * Sizes the cover to the new dimensions and scales the image by matrix to fill it.
 */
public class ImageFitSizeListener implements DxlDragScrollView.OnSizeChangeListener {
    private final WeddingSeriesDetailFragment fragment;

    public ImageFitSizeListener(WeddingSeriesDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSizeChange(int width, int height) {
        if (WeddingSeriesDetailFragment.getCoverDrawable(fragment) != null) {
            WeddingSeriesDetailFragment.getCoverImageLayout(fragment).getImageView().setScaleType(ImageView.ScaleType.MATRIX);
            // The drawable's own size and the view's size less padding are compared to pick a
            // scale.
            int dwidth = WeddingSeriesDetailFragment.getCoverDrawable(fragment).getIntrinsicWidth();
            int dheight = WeddingSeriesDetailFragment.getCoverDrawable(fragment).getIntrinsicHeight();

            int vwidth = WeddingSeriesDetailFragment.getCoverImageLayout(fragment).getWidth()
                    - WeddingSeriesDetailFragment.getCoverImageLayout(fragment).getPaddingLeft()
                    - WeddingSeriesDetailFragment.getCoverImageLayout(fragment).getPaddingRight();
            int vheight = WeddingSeriesDetailFragment.getCoverImageLayout(fragment).getHeight()
                    - WeddingSeriesDetailFragment.getCoverImageLayout(fragment).getPaddingTop()
                    - WeddingSeriesDetailFragment.getCoverImageLayout(fragment).getPaddingBottom();

            float scale;
            float dx = 0;

            // scale to fill the view, centering horizontally when the image is wider
            if (dwidth * vheight > vwidth * dheight) {
                // Fit to height and center horizontally, e.g. a 200x100 image in a 100x100 view:
                // scale 1, dx -50.
                scale = (float) vheight / (float) dheight;
                dx = (vwidth - dwidth * scale) * 0.5f;
            } else {
                // Otherwise fit to width, anchored at the top, with any extra height cut off at
                // the bottom.
                scale = (float) vwidth / (float) dwidth;
            }

            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale, 0, 0);
            // The offset is cast to int, so the shift lands on whole pixels.
            matrix.postTranslate((int) dx, 0);

            WeddingSeriesDetailFragment.getCoverImageLayout(fragment).getImageView().setImageMatrix(matrix);
            // The matrix is set before the drawable, so the drawable is shown with this scaling.
            WeddingSeriesDetailFragment.getCoverImageLayout(fragment).getImageView().setImageDrawable(WeddingSeriesDetailFragment.getCoverDrawable(fragment));
        }

        // Params are read from the image layout but set on the container, so both need
        // RelativeLayout params.
        RelativeLayout.LayoutParams parms = (android.widget.RelativeLayout.LayoutParams) WeddingSeriesDetailFragment.getCoverImageLayout(fragment).getLayoutParams();
        parms.height = height;
        parms.width = width;
        WeddingSeriesDetailFragment.getCoverImageContainer(fragment).setLayoutParams(parms);
    }
}
