package unnamed;

import android.view.View;

import com.torvara.android.widget.DxlImageRollView;

/**
 * Passes a click on an image-roll page to the roll view's item listener, along with the index of
 * the current page.
 */
public class ImageRollClickListener2 implements View.OnClickListener {
    public final DxlImageRollView.DefaultImagePagerAdapter holder;

    public ImageRollClickListener2(DxlImageRollView.DefaultImagePagerAdapter holder) {
        this.holder = holder;

    }

    @Override
    public void onClick(View v) {
        // The click is dropped when no listener has been registered.
        if (holder.imageRollView.mOnImageRollViewClickListener != null) {
            holder.imageRollView.mOnImageRollViewClickListener.onItemClick(v,
                    holder.imageRollView.getCurrentItem());
        }
    }
}
