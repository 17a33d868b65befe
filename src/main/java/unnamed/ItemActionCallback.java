/*
 * Callbacks a list supplies for item dragging: whether a drag may start or a move is allowed, the
 * move itself, and the draggable range.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * 对象列表的相关回调
 *
 */

public interface ItemActionCallback<T extends RecyclerView.ViewHolder> {

    boolean canMoveItem(int from, int to);

    void onItemMoved(int from, int to);

    boolean canStartDrag(T holder, int position, int x, int y);

    DraggableRange getItemDraggableRange(T holder, int position);
}
