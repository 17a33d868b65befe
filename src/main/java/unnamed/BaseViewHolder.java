package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row holder of BaseRecyclerAdapter; subclasses look up their child views in the constructor.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Drag state set by TouchHandler: STATE_FLAG_IS_UPDATED (0x80000000) once a drag has touched
     * the row, STATE_FLAG_IS_ACTIVE (2) while this row is the one dragged.
     */
    public int dragStateFlags;

    public int getDragStateFlags() {
        return dragStateFlags;
    }

    public void setDragStateFlags(int flags) {
        dragStateFlags = flags;
    }

    /** Looks up a child view of the row. */
    @SuppressWarnings("unchecked")
    public <V extends View> V findView(int id) {
        return (V) itemView.findViewById(id);
    }
}
