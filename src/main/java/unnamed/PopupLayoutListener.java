/*
 * Watches global layout for the dropdown popup. While the popup is anchored and has data, it
 * refreshes each item's data if the anchor view is still shown, and dismisses the popup otherwise.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 弹窗的布局变化监听器：锚点视图可见时刷新各项，否则关闭弹窗。
 */
public class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final DropdownPopupWindow popup;

    public PopupLayoutListener(DropdownPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onGlobalLayout() {
        // Nothing happens unless the popup is anchored, has at least one item, and the first
        // item's data is not empty.
        if (popup.isAnchored() && popup.items.size() > 0
                && !popup.items.get(0).data.isEmpty()) {
            View anchorView = popup.anchorView;
            // isShown is false when the anchor or any of its ancestors is not visible, or when the
            // anchor is not attached to a window.
            if (anchorView != null && anchorView.isShown()) {
                for (DropdownPopupWindow.DropdownPopupItem dropdownPopupItem : popup.items) {
                    dropdownPopupItem.data.refresh();
                }
            } else {
                popup.dismiss();
            }
        }
    }
}
