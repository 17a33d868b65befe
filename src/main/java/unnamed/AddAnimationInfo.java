/*
 * Holds one RecyclerView view holder for an add animation, handing it out through the
 * ViewHolderProvider getter and clearing it only when the setter receives that same instance.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

public class AddAnimationInfo extends ViewHolderProvider {
    public RecyclerView.ViewHolder holder;

    public AddAnimationInfo(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder() {
        return this.holder;
    }

    /**
     * Any other holder leaves the stored one untouched, so this setter never stores a new value.
     */
    @Override
    public void setViewHolder(RecyclerView.ViewHolder viewHolder) {
        // Clears the holder when the same instance is passed in.
        if (this.holder == viewHolder) {
            this.holder = null;
        }
    }

    @Override
    public String toString() {
        return "AddAnimationInfo{holder=" + this.holder + "}";
    }
}
