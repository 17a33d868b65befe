/*
 * Click listener bound to one scrolling item and its position; on click it hands the position,
 * folded by modulo against the outer view's mMax, to the outer view's item click listener.
 */
package unnamed;

import android.view.View;

import com.torvara.android.widget.AutoScrollUpTextView.BaseAutoScrollUpTextView;

/**
 * 滚动条目点击Listener
 *
 */
public class AutoScrollItemClickListener implements View.OnClickListener {

    public final BaseAutoScrollUpTextView.AutoScrollItemHolder holder;
    public final int position;

    public AutoScrollItemClickListener(BaseAutoScrollUpTextView.AutoScrollItemHolder holder, int position) {
        super();
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The stored position can exceed the item count, so the modulo folds it back: with mMax 3,
        // position 7 reports 1. mMax must be nonzero or this throws ArithmeticException.
        holder.outer.mOnItemClickListener.onItemClick(position % holder.outer.mMax);
    }

}
