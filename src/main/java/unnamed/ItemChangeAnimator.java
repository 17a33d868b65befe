/*
 * Base for animators of RecyclerView item changes, where each ChangeAnimationInfo pairs an old and
 * a new view holder. Subclasses supply how a change starts and how each half animates. This class
 * forwards start and finish events to the item animator, passing whether the holder is the old one
 * of the pair, and ends either or both halves of a change.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

public abstract class ItemChangeAnimator extends AnimMgrBase<ChangeAnimationInfo> {

    public ItemChangeAnimator(AnimationManager manager) {
        super(manager);
    }

    public abstract boolean animateChange(RecyclerView.v oldHolder,
                                          RecyclerView.v newHolder,
                                          int fromLeft, int fromTop,
                                          int toLeft, int toTop);

    public abstract void animateNewChange(ChangeAnimationInfo changeInfo);

    public abstract void animateOldChange(ChangeAnimationInfo changeInfo);

    public long getChangeDuration() {
        return itemAnimator.getChangeDuration();
    }

    @Override
    public void dispatchChangeFinished2(ChangeAnimationInfo item, RecyclerView.v oldItem) {
        if (isDebugLogEnabled()) {
            Log.d("ARVItemChangeAnimMgr", "dispatchChangeFinished(" + oldItem + ")");
        }
        itemAnimator.dispatchChangeFinished(oldItem, oldItem == item.oldHolder);
    }

    @Override
    public void dispatchChangeStarting2(ChangeAnimationInfo item, RecyclerView.v oldItem) {
        if (isDebugLogEnabled()) {
            Log.d("ARVItemChangeAnimMgr", "dispatchChangeStarting(" + oldItem + ")");
        }
        itemAnimator.dispatchChangeStarting(oldItem, oldItem == item.oldHolder);
    }

    /**
     * A null item matches both holders. Each matched holder is stopped, reported finished and
     * cleared from the info. The method returns true only once both holders are gone, so a call
     * that ends one half of a two-holder change returns false.
     */
    @Override
    public boolean endChangeAnimation(ChangeAnimationInfo info, RecyclerView.v item) {
        if (info.oldHolder != null && (item == null || info.oldHolder == item)) {
            stopAnimation(info, info.oldHolder);
            dispatchChangeFinished2(info, info.oldHolder);
            info.clear(info.oldHolder);
        }
        if (info.newHolder != null && (item == null || info.newHolder == item)) {
            stopAnimation(info, info.newHolder);
            dispatchChangeFinished2(info, info.newHolder);
            info.clear(info.newHolder);
        }
        if (info.oldHolder == null && info.newHolder == null) {
            return true;
        }

        return false;
    }

    /**
     * Only halves whose holder is present and has a non-null b are animated, so a change may run
     * its old half, its new half, both or neither.
     */
    @Override
    public void endAnimation(ChangeAnimationInfo item) {
        if (item.oldHolder != null && item.oldHolder.b != null) {
            animateOldChange(item);
        }
        if (item.newHolder != null && item.newHolder.b != null) {
            animateNewChange(item);
        }
    }
}
