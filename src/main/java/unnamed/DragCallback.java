package unnamed;

import android.view.View;

import com.torvara.android.widget.DxlDropDownDragLayout;

/**
 * Drag rules of the drop-down drag layout: only the foreground list is dragged, vertically, no
 * higher than fixTop allows and no lower than the layout's height. Each move reports progress;
 * a release below the top settles open when the last move went down and closed when it went up.
 */
public class DragCallback extends ViewDragHelper2.Callback {

    public final DxlDropDownDragLayout layout;

    public DragCallback(DxlDropDownDragLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        return child == layout.foreground;
    }

    @Override
    public int getViewVerticalDragRange(View child) {
        return layout.mRange;
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        return Math.min(layout.fixTop(top), layout.mRange);
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        return 0;
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        layout.dispathDragEvent();
        layout.invalidate();
    }

    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        // Above the top the list was only scrolled past its head: it stays where it was let go.
        if (releasedChild.getTop() <= 0) {
            return;
        }
        if (layout.isForegroundScrollUp()) {
            layout.up();
        } else {
            layout.down();
        }
    }
}
