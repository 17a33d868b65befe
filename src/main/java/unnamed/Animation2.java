/*
 * Abstract animation base that keeps an optional list of callback listeners. The list is created
 * on the first addListener call and set back to null when the last listener is removed. Subclasses
 * supply the running state, duration and interpolator, and start and cancel do nothing here. clone
 * gives the copy its own list holding the same listener objects, so adding to or removing from one
 * copy leaves the other's list unchanged.
 */
package unnamed;

import android.view.animation.Interpolator;

import java.util.ArrayList;

public abstract class Animation2 implements Cloneable {
    /**
     * Stays null until a listener is added, so callers of getListeners must handle null.
     */
    public ArrayList<Animation2.AnimationCallback> listeners = null;

    public abstract boolean isRunning();
    public abstract Animation2 setDuration(long duration);
    public abstract void setInterpolator(Interpolator interpolator);

    public void start() {
    }

    public void cancel() {
    }

    public void addListener(Animation2.AnimationCallback listener) {
        if (this.listeners == null) {
            this.listeners = new ArrayList();
        }

        this.listeners.add(listener);
    }

    public void removeListener(Animation2.AnimationCallback listener) {
        if (this.listeners != null) {
            this.listeners.remove(listener);
            // Setting the field back to null makes "no listeners" a single state instead of two
            // states: an empty list and a null list.
            if (this.listeners.size() == 0) {
                this.listeners = null;
            }

        }
    }

    @Override
    public Animation2 clone() {
        try {
            Animation2 anim = (Animation2) super.clone();
            if (this.listeners != null) {
                // Copies entry by entry into a fresh list, because super.clone alone would leave
                // both animations sharing one list object.
                ArrayList oldListeners = this.listeners;
                anim.listeners = new ArrayList();
                int numListeners = oldListeners.size();

                for (int i = 0; i < numListeners; ++i) {
                    ((ArrayList) anim.listeners).add(oldListeners.get(i));
                }
            }

            return anim;
        } catch (CloneNotSupportedException e) {
            // Cannot be reached in practice, since the class implements Cloneable.
            throw new AssertionError();
        }
    }

    public ArrayList<Animation2.AnimationCallback> getListeners() {
        return this.listeners;
    }

    public interface AnimationCallback {
        void onAnimationStart(Animation2 animation);

        void onAnimationEnd(Animation2 animation);

        void onAnimationCancel(Animation2 animation);

        void onAnimationRepeat(Animation2 animation);
    }
}
