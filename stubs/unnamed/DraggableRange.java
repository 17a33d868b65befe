// Stand-in for advrecyclerview 0.11.0 com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange,
// named DraggableRange by the unnamed advrecyclerview copy ItemActionCallback.
package unnamed;

/**
 * The range of adapter positions an item may be dragged within.
 */
public class DraggableRange {
    public final int start;
    public final int end;

    public DraggableRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
