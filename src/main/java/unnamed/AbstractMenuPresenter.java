/*
 * Base presenter that fills a menu view with one item view per shown menu item, reusing child
 * views already in place. The constructor's context and inflater inflate the menu and item views;
 * initialize later supplies the menu and a second context. createMenuView inflates once and calls
 * updateMenuView, which binds items through subclass hooks and trims extra children. Close and
 * submenu events go to the optional callback, which is set through setCallback.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class AbstractMenuPresenter implements MenuPresenter {

    public Context context;
    public MenuBuilder menu;
    public LayoutInflater inflater;
    public MenuPresenter.Callback callback;
    public ViewInitializer menuView;
    public int id;
    /**
     * Taken from the constructor. systemInflater, built from it, inflates both the menu view and
     * each item view, while context and inflater are set only by initialize.
     */
    public Context systemContext;
    public LayoutInflater systemInflater;
    public int menuLayoutRes;
    public int itemLayoutRes;

    public abstract void bindItemView(MenuItemImpl menuItemImpl, ViewInitializer.ItemView itemView);

    /**
     * childIndex is the number of items shown so far, which is also the child slot this item fills
     * if the method returns true.
     */
    public abstract boolean shouldShowItem(int childIndex, MenuItemImpl menuItemImpl);

    public ViewInitializer createMenuView(ViewGroup viewGroup) {
        // Inflates only on the first call and caches the result. initialize should run first, or
        // menu is still null when it is handed to the new view.
        if (this.menuView == null) {
            this.menuView = (ViewInitializer) this.systemInflater.inflate(this.menuLayoutRes, viewGroup, false);
            this.menuView.initialize(this.menu);
            updateMenuView(true);
        }
        return this.menuView;
    }

    public AbstractMenuPresenter(Context context, int menuLayoutRes, int itemLayoutRes) {
        this.systemContext = context;
        this.systemInflater = LayoutInflater.from(this.systemContext);
        this.menuLayoutRes = menuLayoutRes;
        this.itemLayoutRes = itemLayoutRes;
    }

    @Override
    public void initialize(Context context, MenuBuilder menuBuilder) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.menu = menuBuilder;
    }

    public MenuPresenter.Callback getCallback() {
        return this.callback;
    }

    public ViewInitializer.ItemView createItemView(ViewGroup viewGroup) {
        return (ViewInitializer.ItemView) this.systemInflater.inflate(this.itemLayoutRes, viewGroup, false);
    }

    public View getItemView(MenuItemImpl menuItemImpl, View view, ViewGroup viewGroup) {
        // Reuses the given view when it is already an item view, otherwise inflates a new one; the
        // item is bound into it either way.
        ViewInitializer.ItemView createItemView = view instanceof ViewInitializer.ItemView ? (ViewInitializer.ItemView) view : createItemView(viewGroup);
        bindItemView(menuItemImpl, createItemView);
        return (View) createItemView;
    }

    @Override
    public int getId() {
        return this.id;
    }

    public void setItemId(int id) {
        this.id = id;
    }

    @Override
    public void updateMenuView(boolean cleared) {
        ViewGroup viewGroup = (ViewGroup) this.menuView;
        // Does nothing until createMenuView has produced the menu view.
        if (viewGroup == null) {
            return;
        }
        int childIndex = 0;
        if (this.menu != null) {
            this.menu.b();
            ArrayList<MenuItemImpl> items = this.menu.n();
            int size = items.size();
            // childIndex advances only for shown items, so hidden items leave no gap: shown A,
            // hidden B and shown C fill children 0 and 1.
            for (int itemIndex = 0; itemIndex < size; itemIndex++) {
                MenuItemImpl menuItemImpl = items.get(itemIndex);
                if (shouldShowItem(childIndex, menuItemImpl)) {
                    View childAt = viewGroup.getChildAt(childIndex);
                    MenuItemImpl itemData = childAt instanceof ViewInitializer.ItemView ? ((ViewInitializer.ItemView) childAt).getItemData() : null;
                    View itemView = getItemView(menuItemImpl, childAt, viewGroup);
                    // When the slot last showed a different item, the pressed state and drawable
                    // animations are reset so that item's look doesn't carry over.
                    if (menuItemImpl != itemData) {
                        itemView.setPressed(false);
                        itemView.jumpDrawablesToCurrentState();
                    }
                    // Only a newly inflated view needs attaching; a reused child is already at
                    // this index.
                    if (itemView != childAt) {
                        attachView(itemView, childIndex);
                    }
                    childIndex++;
                }
            }
        }
        // Remove leftover children that no longer back a shown item
        while (childIndex < viewGroup.getChildCount()) {
            // When a child is removed, the next one slides into the same index. A false return
            // keeps the child and moves past it. Example: 4 children after 2 shown items means
            // index 2 is removed twice.
            if (!removeMenuChild(viewGroup, childIndex)) {
                childIndex++;
            }
        }
    }

    public void attachView(View view, int index) {
        // ViewGroup.addView throws if the child still has a parent, so the view is detached first.
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(view);
        }
        ((ViewGroup) this.menuView).addView(view, index);
    }

    /**
     * Subclasses may return false to keep the child; this version always removes it.
     */
    public boolean removeMenuChild(ViewGroup viewGroup, int childIndex) {
        viewGroup.removeViewAt(childIndex);
        return true;
    }

    /**
     * This base presenter handles no action-view expansion or collapse and reports false for both.
     */
    @Override
    public boolean expandItemActionView(MenuBuilder menuBuilder, MenuItemImpl menuItemImpl) {
        return false;
    }

    @Override
    public boolean collapseItemActionView(MenuBuilder menuBuilder, MenuItemImpl menuItemImpl) {
        return false;
    }

    @Override
    public void setCallback(MenuPresenter.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        MenuPresenter.Callback callback = this.callback;
        if (callback != null) {
            callback.onCloseMenu(menuBuilder, allMenusAreClosing);
        }
    }

    @Override
    public boolean onSubMenuSelected(SubMenuBuilder subMenuBuilder) {
        MenuPresenter.Callback callback = this.callback;
        if (callback != null) {
            return callback.onOpenSubMenu(subMenuBuilder);
        }
        return false;
    }
}
