/*
 * Merges the per-view callbacks of a group of view animators into one start and one end call on
 * the group's own listener. The group's animator count decides when the whole group has finished,
 * and reset returns the counters and the group's state for the next run.
 */
package unnamed;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;

public class AnimatorGroupListener extends ViewPropertyAnimatorListenerAdapter {

    public final AnimatorGroup group;
    /**
     * Set by the first start of a run, so later starts in the same run stay silent.
     */
    public boolean started = false;
    public int endedCount = 0;

    public AnimatorGroupListener(AnimatorGroup group) {
        this.group = group;
    }

    /**
     * Called after the last end, so the next run counts from zero again.
     */
    public void reset() {
        endedCount = 0;
        started = false;
        group.clearState();
    }

    @Override
    public void onAnimationEnd(View view) {
        endedCount++;
        // With three animators, the third end call makes endedCount 3 and fires the group end
        // once. Null is passed because no single view stands for the group.
        if (endedCount == group.animators.size()) {
            ViewPropertyAnimatorListener listener = group.listener;
            if (listener != null) {
                listener.onAnimationEnd(null);
            }
            reset();
        }
    }

    @Override
    public void onAnimationStart(View view) {
        if (started) {
            return;
        }

        started = true;
        ViewPropertyAnimatorListener listener = group.listener;
        if (listener != null) {
            listener.onAnimationStart(null);
        }
    }
}
