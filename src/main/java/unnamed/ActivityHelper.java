/*
 * Wraps one platform AnimatorSet so callers can group AnimatorFactory animations, raw Animators or
 * other groups. toAnimators unwraps each item, and a nested group joins as its inner set, so it
 * plays as a single child.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of property animations played together or one after another (the gallery's info-layer
 * toggle), built on the platform AnimatorSet. Members are AnimatorFactory animations or other
 * groups.
 */
public class ActivityHelper {

    /**
     * Every method uses this set, and a group nested inside another is reached through this field.
     */
    public final AnimatorSet set = new AnimatorSet();

    public boolean isRunning() {
        return set.isRunning();
    }

    public void playTogether(Object... items) {
        set.playTogether(toAnimators(items));
    }

    public void playSequentially(Object... items) {
        set.playSequentially(toAnimators(items));
    }

    public void addListener(Animator.AnimatorListener listener) {
        set.addListener(listener);
    }

    /**
     * Returns this so calls can be chained; AnimatorSet applies the duration to its children.
     */
    public ActivityHelper setDuration(long duration) {
        set.setDuration(duration);
        return this;
    }

    public void start() {
        set.start();
    }

    public void cancel() {
        set.cancel();
    }

    /**
     * Keeps the items in order, which sets the play order for playSequentially. Any other item,
     * null included, throws IllegalArgumentException.
     */
    public static List<Animator> toAnimators(Object... items) {
        List<Animator> list = new ArrayList<Animator>();
        for (Object item : items) {
            if (item instanceof AnimatorFactory) {
                list.add(((AnimatorFactory) item).animator);
            } else if (item instanceof ActivityHelper) {
                list.add(((ActivityHelper) item).set);
            } else if (item instanceof Animator) {
                list.add((Animator) item);
            } else {
                throw new IllegalArgumentException("not an animation: " + item);
            }
        }
        return list;
    }
}
