/*
 * Runs one ValueAnimator per view state. addState registers state specs with their animators, and
 * setState picks the first spec matching the given state, cancels the previous match's animator
 * and starts the new one. currentState and runningAnimator are the shared state these steps keep
 * in step, and every added animator gets the same animatorListener.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.util.StateSet;

import java.util.ArrayList;

/**
 * 状态动画切换器
 */
public final class StateAnimatorSwitcher {

    static class StateAnimatorEntry {
        public final int[] stateSpec;
        public final ValueAnimator animator;

        public StateAnimatorEntry(int[] stateSpec, ValueAnimator animator) {
            this.stateSpec = stateSpec;
            this.animator = animator;
        }
    }

    /**
     * Searched in insertion order and the first match wins, so specific specs must be added before
     * broader ones; an empty spec matches any state.
     */
    public final ArrayList<StateAnimatorEntry> states = new ArrayList<>();

    public StateAnimatorEntry currentState = null;

    public ValueAnimator runningAnimator = null;

    public final Animator.AnimatorListener animatorListener = new AnimatorEndListener(this);

    public void addState(int[] stateSpec, ValueAnimator animator) {
        StateAnimatorEntry entry = new StateAnimatorEntry(stateSpec, animator);
        animator.addListener(animatorListener);
        states.add(entry);
    }

    /**
     * 结束当前动画
     */
    public void endRunning() {
        // end() jumps the animator to its final value, unlike cancel() in cancelAnimator, which
        // stops it where it is.
        if (runningAnimator != null) {
            runningAnimator.end();
            runningAnimator = null;
        }
    }

    /**
     * 状态和状态集匹配
     */
    public void setState(int[] state) {
        StateAnimatorEntry match = null;
        for (int i = 0, count = states.size(); i < count; i++) {
            StateAnimatorEntry entry = states.get(i);
            if (StateSet.stateSetMatches(entry.stateSpec, state)) {
                match = entry;
                break;
            }
        }

        // The same entry as before, or no match twice in a row, leaves the running animation alone
        // instead of restarting it.
        if (match == currentState) {
            return;
        }

        if (currentState != null) {
            cancelAnimator();
        }

        currentState = match;

        // With no match, nothing is started and currentState becomes null.
        if (match != null) {
            startAnimator(match);
        }

    }

    /**
     * 启动动画
     */
    public final void startAnimator(StateAnimatorEntry entry) {
        // Does not stop a previous animator itself; setState cancels it first.
        runningAnimator = entry.animator;
        runningAnimator.start();
    }


    /**
     * 取消动画
     */
    public final void cancelAnimator() {
        if (runningAnimator != null) {
            runningAnimator.cancel();
            runningAnimator = null;
        }
    }
}
