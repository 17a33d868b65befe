/*
 * Runs a batch of queued item moves on the animator, then empties the batch and removes it from
 * the animator's list of pending move batches.
 */
package unnamed;

import java.util.ArrayList;

public class PendingMoveRunner implements Runnable {

    public final DefaultItemAnimator recyclerView;
    public final ArrayList pendingMoves;

    public PendingMoveRunner(DefaultItemAnimator recyclerView, ArrayList pendingMoves) {
        this.recyclerView = recyclerView;
        this.pendingMoves = pendingMoves;
    }

    @Override
    public void run() {
        for (DefaultItemAnimator.MoveInfo moveInfo : (Iterable<DefaultItemAnimator.MoveInfo>) pendingMoves) {
            recyclerView.animateMoveImpl(moveInfo.holder,
                    moveInfo.fromX,
                    moveInfo.fromY,
                    moveInfo.toX,
                    moveInfo.toY);
        }
        // The batch is cleared only after the loop, since changing the list during the for-each
        // would throw ConcurrentModificationException. Each element must be a MoveInfo, or the
        // loop throws ClassCastException.
        pendingMoves.clear();
        recyclerView.mMovesList.remove(pendingMoves);
    }
}
