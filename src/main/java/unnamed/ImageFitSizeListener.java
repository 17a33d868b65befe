/*
 * On each layout change of the drag scroll view, scales the cover drawable to fill the cover image
 * area using an explicit matrix. It then resizes the cover container to the width and height that
 * were reported.
 */
package unnamed;

import android.graphics.Matrix;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torvara.android.widget.draglayout.DxlDragScrollView;

public class ImageFitSizeListener implements DxlDragScrollView.OnLayoutChangedListener {
    private final WeddingSeriesDetailFragment fragment;

    public ImageFitSizeListener(WeddingSeriesDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLayoutChanged(int width, int height) {
        // With no drawable, the matrix step is skipped and only the container is resized.
        if (fragment.coverDrawable != null) {
            fragment.coverImageLayout.getImageView().setScaleType(ImageView.ScaleType.MATRIX);
            int dwidth = fragment.coverDrawable.getIntrinsicWidth();
            int dheight = fragment.coverDrawable.getIntrinsicHeight();

            // The usable area is the view size minus padding on each side.
            int vwidth = fragment.coverImageLayout.getWidth()
                    - fragment.coverImageLayout.getPaddingLeft()
                    - fragment.coverImageLayout.getPaddingRight();
            int vheight = fragment.coverImageLayout.getHeight()
                    - fragment.coverImageLayout.getPaddingTop()
                    - fragment.coverImageLayout.getPaddingBottom();

            float scale;
            float dx = 0;

            // scale to fill the view, centering horizontally when the image is wider
            if (dwidth * vheight > vwidth * dheight) {
                scale = (float) vheight / (float) dheight;
                dx = (vwidth - dwidth * scale) * 0.5f;
            } else {
                scale = (float) vwidth / (float) dwidth;
            }

            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale, 0, 0);
            // dx is truncated to whole pixels before translating.
            matrix.postTranslate((int) dx, 0);

            fragment.coverImageLayout.getImageView().setImageMatrix(matrix);
            // The drawable is set after its matrix, so it is first drawn with the fill scaling.
            fragment.coverImageLayout.getImageView().setImageDrawable(fragment.coverDrawable);
        }

        // The params are read from coverImageLayout but applied to coverImageContainer. The cast
        // requires RelativeLayout params, or it throws ClassCastException.
        RelativeLayout.LayoutParams parms = (android.widget.RelativeLayout.LayoutParams) fragment.coverImageLayout.getLayoutParams();
        parms.height = height;
        parms.width = width;
        fragment.coverImageContainer.setLayoutParams(parms);
    }
}
