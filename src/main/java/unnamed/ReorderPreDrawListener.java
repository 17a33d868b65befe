package unnamed;

import android.view.ViewTreeObserver;

import com.torvara.android.widget.draggridview.DragGridView;

/**
 * Runs the pending reorder animation right before the next draw, then
 * detaches itself and records the new drag position.
 */
public class ReorderPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    /**
     * Holds the grid, the observer it registered on and the slot the dragged item moves to.
     */
    public final DragGridView dragGrid;
    public final ViewTreeObserver observer;
    public final int targetPosition;

    public ReorderPreDrawListener(DragGridView dragGrid, ViewTreeObserver observer, int targetPosition) {
        this.dragGrid = dragGrid;
        this.observer = observer;
        this.targetPosition = targetPosition;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first so the animation runs for one draw pass only.
        observer.removeOnPreDrawListener(this);
        dragGrid.animateReorder(dragGrid.mDragPosition, targetPosition);
        // Updated after animating, since animateReorder needs the old position as its start.
        dragGrid.mDragPosition = targetPosition;
        // Returning true lets the current draw proceed.
        return true;
    }
}
