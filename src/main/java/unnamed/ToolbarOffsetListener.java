/*
 * Turns AppBarLayout offset changes into two flags for a callback: expanded at offset 0 or more,
 * and collapsed once the offset reaches minus the total scroll range.
 */
package unnamed;

import android.support.design.widget.AppBarLayout;

public final class ToolbarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final AppBarStateListener callback;

    public ToolbarOffsetListener(AppBarStateListener callback) {
        this.callback = callback;
    }

    @Override
    public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
        boolean isExpanded = verticalOffset >= 0;
        // Example: with a range of 300, offset -300 is collapsed, 0 is expanded, and -150 is
        // neither. With a range of 0, both flags are true at offset 0.
        boolean isCollapsed = layout.getTotalScrollRange() + verticalOffset <= 0;
        this.callback.onStateChanged(isExpanded, isCollapsed);
    }
}
