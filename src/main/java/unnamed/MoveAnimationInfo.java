/*
 * Holds one RecyclerView item move: the view holder plus its start and end coordinates. The
 * coordinates are fixed at construction, while the holder reference can later be cleared.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * Holds the information about how the View move animation.
 */
public class MoveAnimationInfo extends ViewHolderProvider {

    public RecyclerView.ViewHolder holder;

    public final int fromX;

    public final int fromY;

    public final int toX;

    public final int toY;

    public MoveAnimationInfo(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        this.holder = holder;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder() {
        return holder;
    }

    @Override
    public void setViewHolder(RecyclerView.ViewHolder viewHolder) {
        // The stored holder is cleared only when the argument is that same instance; no new holder
        // is ever stored, so passing any other holder leaves the field unchanged.
        if (holder == viewHolder) {
            holder = null;
        }
    }

    @Override
    public String toString() {
        return "MoveAnimationInfo{" +
                "holder=" + holder +
                ", fromX=" + fromX +
                ", fromY=" + fromY +
                ", toX=" + toX +
                ", toY=" + toY +
                '}';
    }

}
