/*
 * Adapts AdapterHelper's update callbacks onto a RecyclerView. Position offsets for add, remove
 * and move go to the view's offsetPositionRecords methods and set mItemsAddedOrRemoved, while
 * range updates go to viewRangeUpdate and set mItemsChanged. Both dispatch passes route an
 * UpdateOp to the layout manager through dispatchUpdate.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

public class RecyclerViewUpdateCallback implements AdapterHelper.UpdateCallback {

    public final RecyclerView recyclerView;

    public RecyclerViewUpdateCallback(RecyclerView host) {
        recyclerView = host;
    }

    @Override
    public RecyclerView.ViewHolder findViewHolder(int position) {
        // Returns null when no holder exists for the position, and also when mChildHelper.d(vh.b)
        // is true.
        final RecyclerView.ViewHolder vh = recyclerView.findViewHolderForPosition(position, true);
        if (vh == null) {
            return null;
        }

        if (recyclerView.mChildHelper.d(vh.b)) {
            return null;
        }
        return vh;
    }

    @Override
    public void offsetPositionsForRemovingInvisible(int positionStart, int itemCount) {
        // Differs from the laid-out-or-new case only in passing false and in leaving mState.d
        // unchanged.
        recyclerView.offsetPositionRecordsForRemove(positionStart, itemCount, false);
        recyclerView.mItemsAddedOrRemoved = true;
    }

    public void dispatchUpdate(AdapterHelper.UpdateOp op) {
        // Commands 1, 2, 4 and 8 each map to one mLayout call; only 4 passes the op's payload, 8
        // passes a constant 1, and any other command does nothing.
        switch (op.cmd) {
            case 1:
                recyclerView.mLayout.b(recyclerView, op.positionStart, op.itemCount);
                break;
            case 2:
                recyclerView.mLayout.c(recyclerView, op.positionStart, op.itemCount);
                break;
            case 4:
                recyclerView.mLayout.a(recyclerView, op.positionStart, op.itemCount, op.payload);
                break;
            case 8:
                recyclerView.mLayout.a(recyclerView, op.positionStart, op.itemCount, 1);
                break;
        }
    }

    @Override
    public void offsetPositionsForRemovingLaidOutOrNewView(int positionStart, int itemCount) {
        recyclerView.offsetPositionRecordsForRemove(positionStart, itemCount, true);
        recyclerView.mItemsAddedOrRemoved = true;
        // Only this removal path adds itemCount to mState.d; for example, removing 3 items raises
        // it by 3.
        recyclerView.mState.d += itemCount;
    }

    @Override
    public void markViewHoldersUpdated(int positionStart, int itemCount, Object payload) {
        recyclerView.viewRangeUpdate(positionStart, itemCount, payload);
        recyclerView.mItemsChanged = true;
    }

    @Override
    public void onDispatchFirstPass(AdapterHelper.UpdateOp op) {
        dispatchUpdate(op);
    }

    @Override
    public void onDispatchSecondPass(AdapterHelper.UpdateOp op) {
        dispatchUpdate(op);
    }

    @Override
    public void offsetPositionsForMove(int from, int to) {
        recyclerView.offsetPositionRecordsForMove(from, to);
        recyclerView.mItemsAddedOrRemoved = true;
    }

    @Override
    public void offsetPositionsForAdd(int positionStart, int itemCount) {
        recyclerView.offsetPositionRecordsForInsert(positionStart, itemCount);
        recyclerView.mItemsAddedOrRemoved = true;
    }
}
