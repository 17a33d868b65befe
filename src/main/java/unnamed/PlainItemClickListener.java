package unnamed;

import android.view.View;

import com.torvara.android.widget.DxlImageVideoRollView;

/**
 * A tap on a plain image page of the roll reports the shown page to the roll's image click
 * listener.
 */
public class PlainItemClickListener implements View.OnClickListener {
    public final DxlImageVideoRollView.PlainImagePagerAdapter adapter;

    public PlainItemClickListener(DxlImageVideoRollView.PlainImagePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        DxlImageVideoRollView roll = PhotoItemClickListener.rollOf(v);
        if (roll != null && roll.mOnImageRollViewClickListener != null) {
            roll.mOnImageRollViewClickListener.onImageClick(v, roll.pager.getCurrentItem());
        }
    }
}
