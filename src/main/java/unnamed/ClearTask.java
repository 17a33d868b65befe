/*
 * Runnable that starts every PendingAnimation in one batch through its AnimMgrBase owner, then
 * empties the batch and removes it from the owner's pending batches.
 */
package unnamed;

import java.util.List;

public class ClearTask implements Runnable {
    public final AnimMgrBase owner;
    public final List runningAnimations;

    public ClearTask(AnimMgrBase owner, List runningAnimations) {
        this.owner = owner;
        this.runningAnimations = runningAnimations;
    }

    @Override
    public void run() {
        for (PendingAnimation animation : (List<PendingAnimation>) runningAnimations) {
            this.owner.animate(animation);
        }
        // The batch is emptied only after the loop, because clearing it during the for-each
        // iteration could throw ConcurrentModificationException.
        this.runningAnimations.clear();
        this.owner.pendingBatches.remove(this.runningAnimations);
    }
}
