/*
 * Shows a menu in a popup anchored to a view, creating the popup lazily and choosing between two
 * popup implementations by screen size. Callback, gravity, icon forcing and anchor are kept on the
 * helper and copied into each new popup. Only callback and icon forcing are also pushed into a
 * popup that already exists. onDismiss drops the popup reference before calling the caller's
 * listener, so the next show builds a fresh popup with the current settings.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewCompat;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class CascadingMenuPopupHelper implements MenuPopupHelperContract {
    public MenuPresenter.Callback callback;
    public final Context context;
    public View anchorView;
    public int gravity = 8388611;
    public boolean forceShowIcon;
    public final MenuBuilder menu;
    public PopupWindow.OnDismissListener dismissListener;
    public final boolean overflowOnly;
    public MenuPopupBase popup;
    public final int xOffset;
    public final int yOffset;

    /**
     * This listener is set on every popup that createPopup builds; the caller's own listener is
     * held separately in dismissListener.
     */
    public final PopupWindow.OnDismissListener internalDismissListener = new PopupDismissListener7(this);

    public CascadingMenuPopupHelper(Context context, MenuBuilder menu, View anchorView, boolean overflowOnly, int popupStyleAttr) {
        this(context, menu, anchorView, overflowOnly, popupStyleAttr, 0);
    }

    /**
     * popupStyleAttr is stored as xOffset and popupStyleRes as yOffset, and both go unchanged to
     * the popup constructors. The shorter constructor passes 0 for the second one.
     */
    public CascadingMenuPopupHelper(Context context, MenuBuilder menu, View anchorView, boolean overflowOnly, int popupStyleAttr, int popupStyleRes) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.overflowOnly = overflowOnly;
        this.xOffset = popupStyleAttr;
        this.yOffset = popupStyleRes;
    }

    public void setAnchorView(View anchor) {
        this.anchorView = anchor;
    }


    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public void setForceShowIcon(boolean forceShow) {
        this.forceShowIcon = forceShow;
        MenuPopupBase menuPopupBase = this.popup;
        if (menuPopupBase != null) {
            menuPopupBase.setForceShowIcon(forceShow);
        }
    }

    /**
     * The value is only stored: a popup that already exists keeps its gravity. The new value
     * reaches popups created later and showAt's offset calculation.
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void show() {
        if (!tryShow()) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
    }

    /**
     * Does nothing and returns true if a popup is already showing, and returns false if there is
     * no anchor. Otherwise it shows at (0, 0) with offsets and anchor overlap both off.
     */
    public boolean tryShow() {
        if (isPopupShowing()) {
            return true;
        }
        if (this.anchorView == null) {
            return false;
        }
        showAt(0, 0, false, false);
        return true;
    }

    public void dismiss() {
        if (isPopupShowing()) {
            this.popup.dismiss();
        }
    }

    public MenuPopupBase getPopup() {
        if (this.popup == null) {
            this.popup = createPopup();
        }
        return this.popup;
    }

    public boolean isPopupShowing() {
        MenuPresenterApi menuPresenterApi = this.popup;
        return menuPresenterApi != null && menuPresenterApi.isShowing();
    }

    /**
     * Clearing popup first makes isPopupShowing report false and makes getPopup build a new popup,
     * even if the caller's listener shows again.
     */
    public void onDismiss() {
        this.popup = null;
        PopupWindow.OnDismissListener onDismissListener = this.dismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public boolean tryShowAt(int x, int y) {
        if (isPopupShowing()) {
            return true;
        }
        if (this.anchorView == null) {
            return false;
        }
        showAt(x, y, true, true);
        return true;
    }

    /**
     * Uses the full physical display size on API 17 and above, and getSize below that, which can
     * exclude system decorations. If the smaller side reaches the configured minimum the dropdown
     * popup is used, otherwise the fallback; for example, 1080 x 1920 against a 720-pixel minimum
     * picks the dropdown. Only the fallback constructor takes the menu, but setMenu is called on
     * both.
     */
    public final MenuPopupBase createPopup() {
        MenuPopupBase menuPopup;
        Display display = ((WindowManager) this.context.getSystemService("window")).getDefaultDisplay();
        Point displaySize = new Point();
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealSize(displaySize);
        } else {
            display.getSize(displaySize);
        }
        // cascading menus only when the smaller screen side is wide enough
        if (Math.min(displaySize.x, displaySize.y) >= this.context.getResources().getDimensionPixelSize(DimenIds.abc_cascading_menus_min_smallest_width)) {
            menuPopup = new DropdownPopupWindow(this.context, this.anchorView, this.xOffset, this.yOffset, this.overflowOnly);
        } else {
            menuPopup = new FallbackMenuPopupWindow(this.context, this.menu, this.anchorView, this.xOffset, this.yOffset, this.overflowOnly);
        }
        menuPopup.setMenu(this.menu);
        menuPopup.setOnDismissListener(this.internalDismissListener);
        menuPopup.setAnchorView(this.anchorView);
        menuPopup.setCallback(this.callback);
        menuPopup.setForceShowIcon(this.forceShowIcon);
        menuPopup.setGravity(this.gravity);
        return menuPopup;
    }

    public final void showAt(int x, int y, boolean useOffsets, boolean overlapAnchor) {
        MenuPopupBase menuPopup = getPopup();
        menuPopup.setOverlapAnchor(overlapAnchor);
        if (useOffsets) {
            // When the gravity, resolved against the anchor's layout direction, matches the masked
            // test, x is shifted by the anchor's width before it is used.
            if ((GravityCompat.getAbsoluteGravity(this.gravity, ViewCompat.getLayoutDirection(this.anchorView)) & 7) == 5) {
                x += this.anchorView.getWidth();
            }
            menuPopup.setHorizontalOffset(x);
            menuPopup.setVerticalOffset(y);
            float density = this.context.getResources().getDisplayMetrics().density;
            // 48dp square centred on the offset point
            int halfSize = (int) ((density * 48.0f) / 2.0f);
            // With density 2.0 the half size is 48, so an offset of (100, 200) gives anchor bounds
            // (52, 152, 148, 248).
            menuPopup.setAnchorBounds(new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize));
        }
        menuPopup.show();
    }


    public void setCallback(MenuPresenter.Callback cb) {
        this.callback = cb;
        MenuPresenter menuPresenter = this.popup;
        if (menuPresenter != null) {
            menuPresenter.setCallback(cb);
        }
    }
}
