/*
 * Base for remove-animation helpers that report each removal's start and finish to the owning
 * animation manager, logging them first when debug logging is on. Subclasses supply
 * animateRemoveImpl to run the animation itself. cancelRemoveAnimation ties the two callbacks
 * together: a matching cancel fires the cancel hook and then the finish dispatch, so the manager
 * still sees the removal end.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

public abstract class ItemRemoveAnimator extends AnimMgrBase<RemoveAnimationInfo> {

    public ItemRemoveAnimator(final AnimationManager animationManager) {
        super(animationManager);
    }

    public long getRemoveDuration() {
        return manager.getRemoveDuration();
    }

    @Override
    public void onRemoveFinished(final RemoveAnimationInfo removeAnimationInfo,
                                    final RecyclerView.ViewHolder holder) {
        if (isDebugLogEnabled()) {
            Log.d("ARVItemRemoveAnimMgr", "dispatchRemoveFinished(" + holder + ")");
        }
        manager.dispatchRemoveFinished(holder);
    }

    @Override
    public void onRemoveStarting(final RemoveAnimationInfo removeAnimationInfo,
                                    final RecyclerView.ViewHolder holder) {
        if (isDebugLogEnabled()) {
            Log.d("ARVItemRemoveAnimMgr", "dispatchRemoveStarting(" + holder + ")");
        }
        manager.dispatchRemoveStarting(holder);
    }

    @Override
    public boolean cancelRemoveAnimation(final RemoveAnimationInfo removeAnimationInfo,
                                            final RecyclerView.ViewHolder holder) {
        RecyclerView.ViewHolder vh = removeAnimationInfo.holder;
        // No stored holder means there is nothing to cancel. A null holder argument matches any
        // stored holder; a different non-null one is skipped.
        if (vh==null || (holder!=null&&vh!=holder))
            return false;

        onAnimationCancel(removeAnimationInfo, removeAnimationInfo.holder);
        onRemoveFinished(removeAnimationInfo, removeAnimationInfo.holder);
        removeAnimationInfo.setViewHolder(removeAnimationInfo.holder);
        return true;
    }

    public abstract boolean animateRemoveImpl(RecyclerView.ViewHolder holder);
}
