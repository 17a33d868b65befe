/*
 * Handles the add-animation case of AnimMgrBase. Start and finish events for an AddAnimationInfo
 * are logged when debug logging is on, then forwarded to the shared AnimationManager, which also
 * supplies the add duration reported here. Subclasses supply addPendingAnimation to queue a
 * holder's add.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

public abstract class AddAnimationDispatcher extends AnimMgrBase<AddAnimationInfo> {

    public AddAnimationDispatcher(AnimationManager manager) {
        super(manager);
    }

    public long getDuration() {
        return manager.getAddDuration();
    }

    @Override
    public void dispatchFinished(AddAnimationInfo addAnimationInfo, RecyclerView.ViewHolder item) {
        if (debugLogEnabled()) {
            Log.d("ARVItemAddAnimMgr", (new StringBuilder()).append("dispatchAddFinished(").append(item).append(")").toString());
        }
        manager.dispatchAddFinished(item);
    }

    @Override
    public void dispatchStarting(AddAnimationInfo addAnimationInfo, RecyclerView.ViewHolder item) {
        if (debugLogEnabled()) {
            Log.d("ARVItemAddAnimMgr", (new StringBuilder()).append("dispatchAddStarting(").append(item).append(")").toString());
        }
        manager.dispatchAddStarting(item);
    }

    @Override
    public boolean endNotStartedAnimation(AddAnimationInfo addAnimationInfo, RecyclerView.ViewHolder item) {
        RecyclerView.ViewHolder holder = addAnimationInfo.holder;
        // A null item matches any holder; otherwise only the info's own holder is ended. An info
        // with no holder is never ended and gives false.
        if (holder == null || item != null && holder != item)
            return false;
        // Ends it unstarted, then still reports it finished to the manager, as a completed add
        // would be.
        onAnimationEndedBeforeStarted(addAnimationInfo, holder);
        dispatchFinished(addAnimationInfo, holder);
        addAnimationInfo.setViewHolder(holder);
        return true;
    }

    public abstract boolean addPendingAnimation(RecyclerView.ViewHolder item);
}
