/*
 * Captures a RecyclerView item's size, adapter id, bounds and the point where it was grabbed, held
 * as an offset from the item's top-left corner. copyOf makes a snapshot for another view holder of
 * the same item. It takes size and adapter position from the new holder, keeps the id, left, top
 * and bounds, and moves the grab offset so it keeps its distance from the center.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;

/**
 * Snapshot of a {@link RecyclerView} view: its bounds, grab offset,
 * and adapter id.
 */
public class ViewSnapshot {

    public final long itemId;
    public final int width;
    public final int height;
    public final int left;
    public final int top;
    public final int offsetX;
    public final int offsetY;
    public final Rect bounds;
    public final int position;

    public ViewSnapshot(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int x, int y) {
        width = viewHolder.itemView.getWidth();
        height = viewHolder.itemView.getHeight();
        itemId = viewHolder.getItemId();
        left = viewHolder.itemView.getLeft();
        top = viewHolder.itemView.getTop();
        // The grab point relative to the item's top-left corner; x and y must be in the same
        // coordinates as getLeft and getTop.
        offsetX = x - left;
        offsetY = y - top;
        bounds = new Rect();
        RecyclerViewUtils.fillBounds(viewHolder.itemView, bounds);
        position = RecyclerViewUtils.getPosition(viewHolder);
    }

    public static ViewSnapshot copyOf(ViewSnapshot snapshot, RecyclerView.ViewHolder fromViewHolder) {
        return new ViewSnapshot(snapshot, fromViewHolder);
    }

    public ViewSnapshot(ViewSnapshot snapshot,
                 RecyclerView.ViewHolder fromViewHolder) {
        itemId = snapshot.itemId;
        width = fromViewHolder.itemView.getWidth();
        height = fromViewHolder.itemView.getHeight();
        // Copies the rectangle so the two snapshots do not share one mutable Rect.
        bounds = new Rect(snapshot.bounds);
        position = RecyclerViewUtils.getPosition(fromViewHolder);
        left = snapshot.left;
        top = snapshot.top;

        // keep the grab point at the same distance from the center, falling back to the center
        float oldOffsetXCenter = 0.5f * snapshot.width;
        float oldOffsetYCenter = 0.5f * snapshot.height;

        float newOffsetXCenter = 0.5f * width;
        float newOffsetYCenter = 0.5f * height;

        // Example: with old width 200, an offsetX of 150 is 50 right of center; with new width 120
        // the center is 60, so the offset becomes 110.
        float centeredOffsetX = (snapshot.offsetX - oldOffsetXCenter) + newOffsetXCenter;
        float centeredOffsetY = (snapshot.offsetY - oldOffsetYCenter) + newOffsetYCenter;

        // If the moved offset falls outside the new view, e.g. new width 80 giving 40 + 50 = 90,
        // it falls back to the center, 40.
        offsetX = (centeredOffsetX >= 0 && centeredOffsetX < width) ? (int) centeredOffsetX : (int) newOffsetXCenter;
        offsetY = (centeredOffsetY >= 0 && centeredOffsetY < height) ? (int) centeredOffsetY : (int) newOffsetYCenter;
    }
}
