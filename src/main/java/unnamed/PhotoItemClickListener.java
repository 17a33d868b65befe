package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.torvara.android.widget.DxlImageVideoRollView;

/**
 * A tap on a photo page of the roll reports the page (kept in the page view's tag) to the roll's
 * image click listener.
 */
public class PhotoItemClickListener implements View.OnClickListener {
    public final DxlImageVideoRollView.PhotoPagerAdapter adapter;

    public PhotoItemClickListener(DxlImageVideoRollView.PhotoPagerAdapter adapter) {
        this.adapter = adapter;
    }

    /** The roll the clicked view sits in. */
    public static DxlImageVideoRollView rollOf(View v) {
        ViewParent p = v.getParent();
        while (p != null && !(p instanceof DxlImageVideoRollView)) {
            p = p.getParent();
        }
        return (DxlImageVideoRollView) p;
    }

    @Override
    public void onClick(View v) {
        DxlImageVideoRollView roll = rollOf(v);
        if (roll != null && roll.mOnImageRollViewClickListener != null) {
            int position = v.getTag() instanceof Integer ? (Integer) v.getTag() : roll.pager.getCurrentItem();
            roll.mOnImageRollViewClickListener.onImageClick(v, position);
        }
    }
}
