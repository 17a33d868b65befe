/*
 * One-shot layout listener that waits until the filter view has been laid out and has a width,
 * then sizes its left list to 36% of that width.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.torvara.android.widget.RelationFilterView;

public class RelationFilterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final RelationFilterView filterView;

    public RelationFilterLayoutListener(RelationFilterView relationFilterView) {
        filterView = relationFilterView;
    }

    @Override
    public void onGlobalLayout() {
        // Removing the listener first means the resize below, which triggers another layout pass,
        // does not run this code again.
        filterView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        int w = filterView.getWidth();
        ViewGroup.LayoutParams sl = filterView.leftListView.getLayoutParams();
        // For example, a 1000-pixel-wide view gives a left list 360 pixels wide; the int cast
        // drops any fraction.
        sl.width = (int) ((double) w * 0.36);
        filterView.leftListView.setLayoutParams(sl);
    }
}
