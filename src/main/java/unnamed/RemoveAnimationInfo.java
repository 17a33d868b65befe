/*
 * Holds the view holder that the removal animation applies to.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

public class RemoveAnimationInfo extends ViewHolderProvider{

    public RecyclerView.ViewHolder holder;

    public RemoveAnimationInfo(RecyclerView.ViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder() {
        return this.holder;
    }

    @Override
    public String toString() {
        return "RemoveAnimationInfo{holder=" + this.holder + "}";
    }

    @Override
    public void setViewHolder(RecyclerView.ViewHolder viewHolder) {
        // Clears the holder only when the argument is the same instance; any other argument,
        // including a new holder, is ignored, so the stored holder is never replaced here.
        if (this.holder == viewHolder)
            this.holder = null;
    }
}
