package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.MenuPopupWindow;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a menu and its submenus as cascading popups anchored to a view.
 */
public final class DropdownPopupWindow extends MenuPopupBase implements MenuPresenter, View.OnKeyListener,
        PopupWindow.OnDismissListener {
    public final Handler handler;

    public final Context context;
    public final int menuMaxWidth;
    public final int popupStyleAttr;
    public final int popupStyleRes;
    public final boolean overflowOnly;
    /**
     * Menus set before the popup is shown wait here until show() displays them.
     */
    public final List<MenuBuilder> pendingMenus = new ArrayList<>();
    /**
     * Ordered from the root popup to the deepest submenu, so the last entry is always the
     * innermost popup.
     */
    public final List<DropdownPopupItem> showingPopups = new ArrayList<>();

    /**
     * Whether the popup has a y-offset explicitly set by the owner.
     */
    public boolean hasYOffset;

    /**
     * The y offset used to position the popup vertically against the view used as an anchor,
     * if {@link #hasYOffset} is set to true.
     */
    public int yOffset;

    /**
     * Whether the popup has a x-offset explicitly set by the owner.
     */
    public boolean hasXOffset;

    /**
     * The x offset used to position the popup horizontally against the view used as an anchor,
     * if {@link #hasXOffset} is set to true.
     */
    public int xOffset;

    public View anchorView;
    public View shownAnchorView;

    public ViewTreeObserver treeObserver;

    public PopupWindow.OnDismissListener dismissListener;

    /**
     * When set, a removed popup is dismissed without exit transition or animation.
     */
    public boolean closeImmediately;

    /**
     * Whether menu icons are forced to show in the first popup.
     */
    public boolean forceShowIcon;

    /**
     * If true, shows the menu's header title above the first popup.
     */
    public boolean showTitle;
    /**
     * rawGravity is kept as given. dropDownGravity is its absolute form for the anchor's layout
     * direction, and stays 0 until setGravity or setAnchorView changes it.
     */
    public int rawGravity = 0;
    public int dropDownGravity = 0;

    public MenuPresenter.MenuPopupCallback callback;

    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new PopupLayoutListener(this);

    public final View.OnAttachStateChangeListener attachStateListener = new PopupAttachListener(this);

    public final OnMenuItemActionListener menuHoverListener = new PopupHoverListener(this);

    /**
     * 1 when submenus open to the right, 0 when they open to the left.
     */
    public int dropDownDirection;

    public DropdownPopupWindow(Context context, View anchorView, int popupStyleAttr, int popupStyleRes,
                               boolean overflowOnly) {
        this.context = context;
        this.anchorView = anchorView;
        this.popupStyleAttr = popupStyleAttr;
        this.popupStyleRes = popupStyleRes;
        this.overflowOnly = overflowOnly;

        forceShowIcon = false;

        // Menu should drop right-side with LTR, or left-side with RTL.
        dropDownDirection = resolveDropDirection();

        // Half the screen width, but at least the preferred dialog width.
        final Resources res = context.getResources();
        final DisplayMetrics displayMetrics = res.getDisplayMetrics();
        // For example, a 1080 px wide display gives 540 px, unless the preferred dialog width is
        // larger.
        menuMaxWidth = Math.max(displayMetrics.widthPixels / 2,
                res.getDimensionPixelSize(DimenIds.abc_config_prefDialogWidth));

        handler = new Handler();
    }

    public static ViewTreeObserver getTreeObserver(DropdownPopupWindow popup) {
        return popup.treeObserver;
    }

    public static ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(DropdownPopupWindow popup) {
        return popup.globalLayoutListener;
    }

    public static ViewTreeObserver setTreeObserver(DropdownPopupWindow popup, ViewTreeObserver observer) {
        popup.treeObserver = observer;
        return observer;
    }

    /**
     * Initial drop direction: 0 (left) for RTL layouts, 1 (right) otherwise.
     */
    public final int resolveDropDirection() {
        return ViewCompat.getLayoutDirection(anchorView) == ViewCompat.LAYOUT_DIRECTION_RTL ? 0 : 1;
    }

    @Override
    public boolean isShowing() {
        // Showing state is taken from the root popup only.
        return showingPopups.size() > 0 && showingPopups.get(0).window.c();
    }

    @Override
    public void show() {
        if (isShowing()) {
            return;
        }
        // Show any pending menus...
        for (MenuBuilder menu : pendingMenus) {
            showMenu(menu);
        }
        pendingMenus.clear();
        shownAnchorView = anchorView;
        if (shownAnchorView != null) {
            // The global layout listener is added only when no observer is held yet, so repeated
            // shows don't register it twice.
            final boolean addGlobalListener = treeObserver == null;
            treeObserver = shownAnchorView.getViewTreeObserver();
            if (addGlobalListener) {
                treeObserver.addOnGlobalLayoutListener(globalLayoutListener);
            }
            shownAnchorView.addOnAttachStateChangeListener(attachStateListener);
        }
    }

    @Override
    public void dismiss() {
        final int count = showingPopups.size();
        if (count > 0) {
            // Iterates over a snapshot from the deepest popup to the root, so the list can change
            // while popups are being dismissed.
            final DropdownPopupWindow.DropdownPopupItem[] popups = showingPopups.toArray(new DropdownPopupWindow.DropdownPopupItem[count]);
            for (int i = count - 1; i >= 0; i--) {
                final DropdownPopupWindow.DropdownPopupItem item = popups[i];
                if (item.window.c()) {
                    item.window.dismiss();
                }
            }
        }
    }

    @Override
    public void onDismiss() {
        // Find the first popup that is no longer showing and close its menu.
        DropdownPopupItem dismissedPopup = null;
        // With no dismissed popup found, nothing is closed.
        for (int i = 0, count = showingPopups.size(); i < count; i++) {
            final DropdownPopupItem popup = showingPopups.get(i);
            if (!popup.window.c()) {
                dismissedPopup = popup;
                break;
            }
        }

        if (dismissedPopup != null) {
            dismissedPopup.menu.a(false);
        }
    }

    @Override
    public ListView getListView() {
        // Returns the innermost popup's list, or null when nothing is showing.
        return showingPopups.isEmpty() ? null : showingPopups.get(showingPopups.size() - 1).getListView();
    }

    @Override
    public void setAnchorView(View anchor) {
        // Absolute gravity depends on the anchor's layout direction, so it is recomputed for a new
        // anchor.
        if (anchorView != anchor) {
            anchorView = anchor;
            dropDownGravity = GravityCompat.getAbsoluteGravity(rawGravity,
                    ViewCompat.getLayoutDirection(anchorView));
        }
    }

    @Override
    public void setForceShowIcon(boolean forceShow) {
        forceShowIcon = forceShow;
    }

    @Override
    public void setGravity(int gravity) {
        if (rawGravity != gravity) {
            rawGravity = gravity;
            dropDownGravity = GravityCompat.getAbsoluteGravity(gravity,
                    ViewCompat.getLayoutDirection(anchorView));
        }
    }

    @Override
    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public void setHorizontalOffset(int x) {
        hasXOffset = true;
        xOffset = x;
    }

    @Override
    public void setVerticalOffset(int y) {
        hasYOffset = true;
        yOffset = y;
    }

    @Override
    public void setOverlapAnchor(boolean overlap) {
        // The overlap flag is stored as showTitle, which decides whether the first popup gets the
        // menu's header title.
        showTitle = overlap;
    }

    @Override
    public void setMenu(MenuBuilder menu) {
        // The menu is registered with this presenter before it is shown or queued.
        menu.a(this, context);
        if (isShowing()) {
            showMenu(menu);
        } else {
            pendingMenus.add(menu);
        }
    }

    /**
     * Every popup uses the main anchor and the current gravity. showMenu then moves submenus
     * beside their parent item.
     */
    public final MenuPopupWindow createPopupWindow() {
        final MenuPopupWindow popupWindow = new MenuPopupWindow(context, null, popupStyleAttr,
                popupStyleRes);
        popupWindow.a(menuHoverListener);
        popupWindow.a((AdapterView.OnItemClickListener) this);
        popupWindow.a((PopupWindow.OnDismissListener) this);
        popupWindow.a(anchorView);
        popupWindow.c(dropDownGravity);
        popupWindow.a(true);
        popupWindow.e(2);
        return popupWindow;
    }

    @Override
    public void updateMenuAdapters(boolean convertToActions) {
        for (DropdownPopupItem popup : showingPopups) {
            toMenuAdapter(popup.getListView().getAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    public void setCallback(MenuPresenter.MenuPopupCallback cb) {
        callback = cb;
    }

    /**
     * Returns true when the submenu is already showing or has been opened. Returns false for a
     * submenu with no visible items, and nothing is shown.
     */
    @Override
    public boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        for (DropdownPopupItem popup : showingPopups) {
            if (subMenu == popup.menu) {
                // The submenu is already showing, just focus it.
                popup.getListView().requestFocus();
                return true;
            }
        }

        if (subMenu.hasVisibleItems()) {
            setMenu((MenuBuilder) subMenu);
            if (callback != null) {
                callback.onOpenSubMenu(subMenu);
            }
            return true;
        }

        return false;
    }

    /**
     * Finds the index of the given menu in {@link #showingPopups}.
     *
     * @param menu that is hold in one of the showing popups
     * @return the found index of the menu in {@link #showingPopups}. If not found, returned value
     * is -1.
     */
    public final int findMenuIndex(MenuBuilder menu) {
        final int count = showingPopups.size();
        int index = -1;
        for (int i = 0; i < count; i++) {
            if (menu == showingPopups.get(i).menu) {
                index = i;
                break;
            }
        }
        return index;
    }

    @Override
    public void removeMenu(MenuBuilder menu, boolean allMenusClosing) {
        final int menuIndex = findMenuIndex(menu);
        // Menus that are not showing are ignored.
        if (menuIndex < 0) {
            return;
        }

        // Close the child menu, if any.
        final int nextIndex = menuIndex + 1;
        // Only the direct child is closed here.
        if (nextIndex < showingPopups.size()) {
            showingPopups.get(nextIndex).menu.a(false);
        }
        final DropdownPopupItem popupItem = showingPopups.remove(menuIndex);
        popupItem.menu.b(this);
        if (closeImmediately) {
            popupItem.window.b(null);
            popupItem.window.a(0);
        }
        popupItem.window.dismiss();

        final int count = showingPopups.size();
        if (count > 0) {
            // The direction of the now innermost popup is restored, so the next submenu keeps
            // opening the same way. With none left, it falls back to the layout direction.
            dropDownDirection = showingPopups.get(count - 1).position;
        } else {
            dropDownDirection = resolveDropDirection();
        }

        // Removing the last popup tears down the layout and attach listeners and notifies both the
        // callback and the dismiss listener.
        if (count == 0) {
            // That was the last one. Dismiss the whole thing.
            dismiss();

            if (callback != null) {
                callback.onCloseMenu(menu, true);
            }

            if (treeObserver != null) {
                if (treeObserver.isAlive()) {
                    treeObserver.removeGlobalOnLayoutListener(globalLayoutListener);
                }
                treeObserver = null;
            }
            shownAnchorView.removeOnAttachStateChangeListener(attachStateListener);
            dismissListener.onDismiss();
        } else if (allMenusClosing) {
            showingPopups.get(0).menu.a(false);
        }
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Releasing the Menu key closes every popup and consumes the event.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_MENU) {
            dismiss();
            return true;
        }
        return false;
    }

    /**
     * Returns the item of the parent menu that opens the given submenu, or null.
     */
    public final MenuItem findSubmenuItem(MenuBuilder parent, MenuBuilder submenu) {
        final int count = parent.size();
        for (int i = 0; i < count; i++) {
            final MenuItem item = parent.getItem(i);
            if (item.hasSubMenu() && submenu == item.getSubMenu()) {
                return item;
            }
        }
        return null;
    }

    /**
     * Shows a menu in a new popup, placed beside the parent item when a parent popup is showing.
     *
     * @param menu the menu to show
     */
    public final void showMenu(MenuBuilder menu) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final MenuAdapter adapter = new MenuAdapter(menu, inflater, overflowOnly);
        // Only the root popup honours forceShowIcon. Submenus show icons only when their menu has
        // a visible icon.
        if (!isShowing() && forceShowIcon) {
            adapter.a(true);
        } else if (isShowing()) {
            adapter.a(MenuPopupBase.hasVisibleIcon(menu));
        }
        // Width is measured from the items and capped at menuMaxWidth.
        int width = MenuPopupBase.measureMenuWidth(adapter, null, context, menuMaxWidth);
        final MenuPopupWindow popupWindow = createPopupWindow();
        popupWindow.a(adapter);
        popupWindow.b(width);
        popupWindow.c(dropDownGravity);

        // With popups already showing, this menu is a submenu of the innermost one.
        final boolean addSubMenu = showingPopups.size() > 0;
        final DropdownPopupItem anchor =
                addSubMenu ? showingPopups.get(showingPopups.size() - 1) : null;

        // Null when the parent item's row isn't on screen. The submenu is then placed like a root
        // popup.
        final View anchorView = addSubMenu ? findAnchorViewFor(anchor, menu) : null;
        if (anchorView != null) {
            popupWindow.d(false);
            popupWindow.a((Object) null);

            // Must run before this popup is added, because getNextDropDirection treats the last
            // showing popup as the parent.
            dropDownDirection = getNextDropDirection(width);
            final boolean canFitOnRight = dropDownDirection == 1;

            // From API 26 the parent item is the anchor; before that, offset from the original anchor.
            final int offsetX;
            final int offsetY;
            if (Build.VERSION.SDK_INT >= 26) {
                popupWindow.a(anchorView);
                offsetX = 0;
                offsetY = 0;
            } else {
                final int[] idealPosition = new int[2];
                this.anchorView.getLocationOnScreen(idealPosition);

                final int[] preciseAnchorPosition = new int[2];
                anchorView.getLocationOnScreen(preciseAnchorPosition);

                if ((dropDownGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                    idealPosition[0] += this.anchorView.getWidth();
                    preciseAnchorPosition[0] += anchorView.getWidth();
                }
                // Example: main anchor at x=100, 200 wide, parent row at x=150, 300 wide, right
                // gravity. That gives 300 and 450, so offsetX is 150.
                offsetX = preciseAnchorPosition[0] - idealPosition[0];
                offsetY = preciseAnchorPosition[1] - idealPosition[1];
            }

            int x;
            // Places the popup beside the parent row. With left gravity and room on the right, x =
            // offsetX + row width starts the popup at the row's right edge.
            if ((dropDownGravity & Gravity.RIGHT) == Gravity.RIGHT) {
                if (canFitOnRight) {
                    x = offsetX + width;
                } else {
                    x = offsetX - anchorView.getWidth();
                }
            } else {
                if (canFitOnRight) {
                    x = offsetX + anchorView.getWidth();
                } else {
                    x = offsetX - width;
                }
            }
            popupWindow.d(x);

            popupWindow.b(true);
            popupWindow.h(offsetY);
        } else {
            if (hasXOffset) {
                popupWindow.d(xOffset);
            }
            if (hasYOffset) {
                popupWindow.h(yOffset);
            }

            Rect epicenter = getAnchorBounds();
            popupWindow.a(epicenter);
        }

        // The direction is stored with the popup so removeMenu can restore it.
        final DropdownPopupItem popupItem =
                new DropdownPopupItem(popupWindow, menu, dropDownDirection);

        showingPopups.add(popupItem);

        popupWindow.d();

        final ListView listView = popupWindow.e();
        // Lets the Menu key close the popups while this list has focus.
        listView.setOnKeyListener(this);

        // Only the first popup shows the menu's header title.
        if (anchor == null && showTitle && menu.h() != null) {
            final FrameLayout titleItemView = (FrameLayout) inflater
                    .inflate(LayoutIds.abc_popup_menu_header_item_layout, listView, false);
            final TextView titleView = (TextView) titleItemView.findViewById(android.R.id.title);
            // The header is disabled and added as non-selectable, so it can't be clicked.
            titleItemView.setEnabled(false);
            titleView.setText(menu.h());
            listView.addHeaderView(titleItemView, null, false);

            // Show again so the header is laid out.
            popupWindow.d();
        }
    }

    /**
     * Returns the on-screen row of the parent item that opens this menu. Returns null when the
     * parent has no such item, the adapter lacks it, or the row is scrolled out of view.
     */
    public final View findAnchorViewFor(DropdownPopupItem source, MenuBuilder item) {
        final MenuItem itemImpl = findSubmenuItem(source.menu, item);
        if (itemImpl == null) {
            return null; // This menu is not open.
        }

        final ListView listView = source.getListView();
        final ListAdapter listAdapter = listView.getAdapter();
        final int adapterCount;
        final MenuAdapter adapter;
        final int headersCount;
        // Header views shift list positions, so their count is added to the adapter position.
        if (listAdapter instanceof HeaderViewListAdapter) {
            final HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) listAdapter;
            headersCount = headerAdapter.getHeadersCount();
            adapter = (MenuAdapter) headerAdapter.getWrappedAdapter();
        } else {
            headersCount = 0;
            adapter = (MenuAdapter) listAdapter;
        }

        int position = -1;
        adapterCount = adapter.getCount();
        for (int i = 0; i < adapterCount; i++) {
            if (itemImpl == adapter.getItem(i)) {
                position = i;
                break;
            }
        }

        if (position == -1) {
            return null;
        }

        // Example: adapter position 4 with 1 header and first visible position 2 gives child index
        // 3.
        final int selectedPosition = position + headersCount - listView.getFirstVisiblePosition();
        if (selectedPosition < 0 || selectedPosition >= listView.getChildCount()) {
            // The item's view is not attached to the ListView.
            return null;
        }

        return listView.getChildAt(selectedPosition);
    }

    /**
     * Chooses the drop direction of the next popup: keeps the current direction while the next
     * popup fits on screen beside the last one, otherwise switches sides.
     *
     * @param nextPopupWidth The width of the next popup window.
     * @return The next drop-down direction, 1 for right, 0 for left.
     */
    public final int getNextDropDirection(int nextPopupWidth) {
        // Requires at least one showing popup.
        final List<DropdownPopupItem> popupList = showingPopups;
        final ListView lastListView = popupList.get(popupList.size() - 1).getListView();

        final int[] lastPopupLocation = new int[2];
        lastListView.getLocationOnScreen(lastPopupLocation);

        final Rect displayFrame = new Rect();
        shownAnchorView.getWindowVisibleDisplayFrame(displayFrame);

        if (dropDownDirection == 1) {
            // Example: last popup at x=600 and 300 wide, next popup 250 wide, display right edge
            // 1080. 1150 > 1080, so it switches to the left.
            if (lastPopupLocation[0] + lastListView.getWidth() + nextPopupWidth > displayFrame.right) {
                return 0;
            }
            return 1;
        } else {
            // The left edge is checked against 0, not against the display frame's left.
            if (lastPopupLocation[0] - nextPopupWidth < 0) {
                return 1;
            }
            return 0;
        }
    }

    @Override
    public boolean flagActionItems() {
        return false;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return null;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
    }

    @Override
    public boolean isOverflowOnly() {
        return false;
    }

    /**
     * position holds the drop direction in effect when the popup was shown.
     */
    static class DropdownPopupItem {
        public final MenuPopupWindow window;
        public final MenuBuilder menu;
        public final int position;

        public DropdownPopupItem(MenuPopupWindow window, MenuBuilder menu, int position) {
            this.window = window;
            this.menu = menu;
            this.position = position;
        }

        public ListView getListView() {
            return window.e();
        }
    }
}
