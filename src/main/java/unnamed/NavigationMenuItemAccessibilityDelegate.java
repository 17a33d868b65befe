/*
 * Adds the menu item's checkable flag to the accessibility node built for the navigation menu item
 * view.
 */
package unnamed;

import android.support.design.internal.NavigationMenuItemView;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;

/**
 * NavigationMenuItemView 无障碍委托，同步可勾选状态。
 */
public class NavigationMenuItemAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final NavigationMenuItemView itemView;

    public NavigationMenuItemAccessibilityDelegate(NavigationMenuItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host,
                                                  AccessibilityNodeInfoCompat info) {
        // The base class fills in the node first, and then setCheckable overrides that one
        // property from mCheckable.
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setCheckable(itemView.mCheckable);
    }
}
