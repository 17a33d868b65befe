package unnamed;

import java.util.ArrayList;

/**
 * When the animation ends, resets each pending item's target and adds it back to the owner's
 * targets, unless the animation was cancelled first.
 */
public class PendingAnimatorListener extends LifecycleAdapter {
    public final ArrayList pendingItems;
    public final ActivityHelper owner;
    public boolean cancelled = false;

    public PendingAnimatorListener(ActivityHelper owner, ArrayList pendingItems) {
        this.owner = owner;
        this.pendingItems = pendingItems;
    }

    @Override
    public void onAnimationCancel(Animation2 animation) {
        // A cancel before the end suppresses that hand-back. This class only ever sets the flag
        // to true.
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animation2 animation) {
        if (!cancelled) {
            // The size is read once, so items added during the loop are not processed.
            int count = pendingItems.size();

            for(int i = 0; i < count; ++i) {
                ActivityHelper.PendingItem item = (ActivityHelper.PendingItem)pendingItems.get(i);
                item.target.reset();
                ActivityHelper.getTargets(owner).add(item.target);
            }
        }
    }

    /**
     * The owner as this listener knows it: targets handed out for an animation come back to its
     * targets list, reset, once the animation ends. The app's ActivityHelper is a group of
     * platform animations, another class.
     */
    public static class ActivityHelper {
        public ArrayList targets = new ArrayList();

        public static ArrayList getTargets(ActivityHelper owner) {
            return owner.targets;
        }

        public static class PendingItem {
            public Target target;
        }

        public interface Target {
            void reset();
        }
    }
}
