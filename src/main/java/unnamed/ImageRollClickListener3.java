/*
 * Forwards a click on an image roll page to the outer view's mOnImageRollViewClickListener,
 * passing the clicked view and the outer view's current item.
 */
package unnamed;

import android.view.View;

import com.torvara.android.widget.DxlImageRollView;

/**
 * 图片滚动器点击Listener
 *
 */
public class ImageRollClickListener3 implements View.OnClickListener {

    public final DxlImageRollView.PhotoPagerAdapter holder;
    
    public ImageRollClickListener3(DxlImageRollView.PhotoPagerAdapter holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // With no listener registered, the click is ignored.
        if (holder.outer.mOnImageRollViewClickListener != null) {
            // The index is read from getCurrentItem at click time; no position is stored in this
            // listener.
            holder.outer.mOnImageRollViewClickListener.onItemClick(view, holder.outer.getCurrentItem());
        }
    }

}
