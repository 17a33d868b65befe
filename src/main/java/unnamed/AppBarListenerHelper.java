/*
 * Hooks toolbar offset listeners onto app bars so a visibility listener hears about their
 * scrolling. The entry method acts only on a CoordinatorLayout. It turns off nested scrolling in
 * the animator's config before scanning the layout. Any throwable is swallowed, so a failure
 * mid-scan leaves the config changed and possibly only some listeners attached.
 */
package unnamed;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewGroup;

public class AppBarListenerHelper {

    public static void attachAppBarListener(View contentView, AnimatorBuilder animatorBuilder,
                                            VisibilityListener mVisibilityListener) {
        try {
            if (contentView instanceof CoordinatorLayout) {
                animatorBuilder.getConfig().setEnableNestedScroll(false);
                attachAppBarListeners((ViewGroup) contentView, mVisibilityListener);
            }
        } catch (Throwable ignored) {
        }
    }

    public static void attachAppBarListeners(ViewGroup contentViewGroup,
                                             VisibilityListener mVisibilityListener) {
        // Only direct children are checked, from last to first. Each AppBarLayout gets its own new
        // offset listener, all wrapping the same visibility listener.
        for (int index = contentViewGroup.getChildCount() - 1; index >= 0; index--) {
            View childView = contentViewGroup.getChildAt(index);
            if (childView instanceof AppBarLayout) {
                AppBarLayout appBarLayout = (AppBarLayout) childView;
                appBarLayout.addOnOffsetChangedListener(
                        new ToolbarOffsetListener(mVisibilityListener));
            }
        }
    }
}
