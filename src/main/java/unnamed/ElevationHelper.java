/*
 * Static helpers for view elevation. They set a bounds outline, inflate a state-list animator
 * named by the view's style attributes, or build one in code that animates elevation from enabled
 * and collapse states.
 */
package unnamed;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * 视图 elevation 相关的辅助方法。
 */
public class ElevationHelper {

    /**
     * Makes the view's shadow follow its rectangular bounds.
     */
    public static void applyBoundsOutline(View view) {
        view.setOutlineProvider(ViewOutlineProvider.BOUNDS);
    }

    /**
     * Reads android:stateListAnimator from the XML attributes and default style, and applies the
     * animator only if a value is set.
     */
    public static void loadStateListAnimator(View view, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context context = view.getContext();
        TypedArray a = context.obtainStyledAttributes(attrs, stateListAnimatorAttrs, defStyleAttr, defStyleRes);
        try {
            // Index 0 refers to the only entry in stateListAnimatorAttrs. If
            // stateListAnimatorAttrs changes, this index and the getResourceId call must change
            // with it.
            if (a.hasValue(0)) {
                StateListAnimator sla = AnimatorInflater.loadStateListAnimator(context, a.getResourceId(0, 0));
                view.setStateListAnimator(sla);
            }
        } finally {
            // The TypedArray is recycled in finally, so it goes back even when inflating the
            // animator throws.
            a.recycle();
        }
    }

    /**
     * 配置 {@link StateListAnimator}，根据 collapsible / collapsed 状态调整 elevation。
     */
    public static void applyElevationStates(View view, float targetElevation) {
        // The enabled entries animate for the duration set in the app_bar_elevation_anim_duration
        // integer resource.
        int duration = view.getResources().getInteger(IntegerResIds.app_bar_elevation_anim_duration);

        // StateListAnimator uses the first entry whose state set matches, so order matters. The
        // collapsible-and-expanded entry must come before the plain enabled entry, and the empty
        // catch-all entry must come last.
        StateListAnimator stateListAnimator = new StateListAnimator();

        // 可折叠且未折叠时 elevation 置 0
        stateListAnimator.addState(new int[]{
                android.R.attr.enabled, android.support.design.R.attr.state_collapsible, -android.support.design.R.attr.state_collapsed},
                ObjectAnimator.ofFloat(view, "elevation", 0f)
                        .setDuration(duration));

        // 启用但不满足上一条件时 elevation 为 targetElevation
        stateListAnimator.addState(new int[]{android.R.attr.enabled},
                ObjectAnimator.ofFloat(view, "elevation", targetElevation)
                        .setDuration(duration));

        // 其他情况 elevation 置 0
        stateListAnimator.addState(new int[0],
                ObjectAnimator.ofFloat(view, "elevation", 0f)
                        .setDuration(0));

        view.setStateListAnimator(stateListAnimator);
    }

    /**
     * This holds one attribute; its position sets the index used in loadStateListAnimator.
     */
    public static final int[] stateListAnimatorAttrs = new int[]{
            android.R.attr.stateListAnimator
    };
}
