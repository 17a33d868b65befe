/*
 * Base for move-animation managers that forwards move start and finish events to the shared
 * AnimationManager, with optional debug logging. animateMove handles the case that needs no
 * animation by finishing a pending move at once. The animation itself is left to subclasses
 * through animateMoveImpl.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

public abstract class ItemMoveAnimMgr extends AnimMgrBase<MoveAnimationInfo>
{
    public ItemMoveAnimMgr(AnimationManager animationManager)
    {
        super(animationManager);
    }

    public long getMoveDuration() {
        return manager.getMoveDuration();
    }

    @Override
    public void dispatchMoveFinished2(MoveAnimationInfo info, RecyclerView.v target) {
        if (isDebugLogEnabled()) {
            Log.d("ARVItemMoveAnimMgr", "dispatchMoveFinished(" + target + ")");
        }
        manager.dispatchMoveFinished(target);
    }

    @Override
    public void dispatchMoveStarting2(MoveAnimationInfo info, RecyclerView.v target) {
        if (isDebugLogEnabled()) {
            Log.d("ARVItemMoveAnimMgr", "dispatchMoveStarting(" + target + ")");
        }
        manager.dispatchMoveStarting(target);
    }

    @Override
    public boolean animateMove(MoveAnimationInfo item, RecyclerView.v nextHolder) {
        // A pending move ends early when no next holder is given or the next holder is the same
        // one; e.g. holder A with next null or A returns true, while next B returns false.
        if (item.holder!=null && ((nextHolder==null) || (item.holder==nextHolder)))
        {
            // End callbacks run before the finish is dispatched, and the info is cleared last so
            // it still holds the holder for both.
            onEndedBeforeStarted(item, item.holder);
            dispatchMoveFinished2(item, item.holder);
            item.clear(item.holder);
            return true;
        }
        return false;
    }

    /**
     * Subclasses run the actual move from the given old coordinates to the new ones.
     */
    public abstract boolean animateMoveImpl(RecyclerView.v holder, int fromX, int fromY, int toX, int toY);

}
