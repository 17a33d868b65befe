/*
 * Routes clicks inside a progress image layout. A click on the image reaches the outer listener
 * only while loading has not failed, with the layout passed as the view. A click on the retry area
 * acts only after a failure: it hides that area and loads the image again.
 */
package unnamed;

import android.view.View;

import com.torvara.android.widget.ProgressImageLayout;

public class ProgressImageClickListener implements View.OnClickListener {

    public final ProgressImageLayout layout;

    public ProgressImageClickListener(ProgressImageLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(final View view) {
        if (view == layout.mImageView && !layout.mIsLoadFailed) {
            if (layout.outerImageOnClickListener != null) {
                layout.outerImageOnClickListener.onClick(layout);
            }
        } else if (view == layout.mRetryLayout && layout.mIsLoadFailed) {
            layout.hideRetry();
            layout.retryLoadImage();
        }
    }
}
