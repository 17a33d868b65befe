/*
 * Reports a click on an auto-scrolling ad item to the scroll view's item listener.
 */
package unnamed;

import android.view.View;

import com.torvara.android.widget.AutoScrollUpTextView.BaseAdAutoScrollView;

public class ItemClickListener implements View.OnClickListener {
    public final int position;
    public final BaseAdAutoScrollView.ItemAdapter holder;

    public ItemClickListener(BaseAdAutoScrollView.ItemAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter position is reduced modulo mMax, which wraps it into 0..mMax-1; position 7
        // with mMax 3 reports 2.
        holder.scrollView.mOnItemClickListener.onItemClick(position % holder.scrollView.mMax);
    }
}
