/*
 * Base for menu wrappers. It holds a context and two lazily created caches that map support menu
 * items and support submenus to their wrapping MenuItem and SubMenu objects. The get methods
 * return the same wrapper for the same support object, so repeated lookups reuse it, and plain
 * framework objects pass through unwrapped. The remove methods drop cached items by item id or
 * group id, and clearWrappers empties both caches.
 */
package unnamed;

import android.content.Context;
import android.support.v4.internal.view.SupportMenuItem;
import android.support.v4.internal.view.SupportSubMenu;
import android.support.v4.util.ArrayMap;
import android.view.MenuItem;
import android.view.SubMenu;

import java.util.Iterator;
import java.util.Map;

public abstract class MenuWrapperBase<T>
extends WrapperBase<T> {
    public final Context context;
    /**
     * Both maps stay null until the first support object is wrapped, and every method checks for
     * that.
     */
    public Map<SupportMenuItem, MenuItem> menuItemWrappers;
    public Map<SupportSubMenu, SubMenu> subMenuWrappers;

    public MenuWrapperBase(Context context2, T t) {
        super(t);
        this.context = context2;
    }

    public final void clearWrappers() {
        if (this.menuItemWrappers != null) {
            this.menuItemWrappers.clear();
        }
        if (this.subMenuWrappers != null) {
            this.subMenuWrappers.clear();
        }
    }

    public final MenuItem getMenuItemWrapper(MenuItem menuItem) {
        // Only support items are wrapped; any other MenuItem is returned as it is.
        if (menuItem instanceof SupportMenuItem) {
            SupportMenuItem supportMenuItem = (SupportMenuItem)menuItem;
            if (this.menuItemWrappers == null) {
                this.menuItemWrappers = new ArrayMap<SupportMenuItem, MenuItem>();
            }
            // The support item is the cache key. On a miss, the factory builds a wrapper and it is
            // stored for later lookups.
            MenuItem menuItem2 = this.menuItemWrappers.get(menuItem);
            menuItem = menuItem2;
            if (menuItem2 == null) {
                menuItem = MenuWrapperFactory.wrapMenuItem(this.context, supportMenuItem);
                this.menuItemWrappers.put(supportMenuItem, menuItem);
            }
            return menuItem;
        }
        return menuItem;
    }

    public final SubMenu getSubMenuWrapper(SubMenu subMenu) {
        // Submenus follow the same rule: only support submenus are cached and wrapped.
        if (subMenu instanceof SupportSubMenu) {
            SupportSubMenu supportSubMenu = (SupportSubMenu)subMenu;
            if (this.subMenuWrappers == null) {
                this.subMenuWrappers = new ArrayMap<SupportSubMenu, SubMenu>();
            }
            SubMenu subMenu2 = this.subMenuWrappers.get(supportSubMenu);
            subMenu = subMenu2;
            if (subMenu2 == null) {
                subMenu = MenuWrapperFactory.wrapSubMenu(this.context, supportSubMenu);
                this.subMenuWrappers.put(supportSubMenu, subMenu);
            }
            return subMenu;
        }
        return subMenu;
    }

    public final void removeMenuItemById(int n) {
        if (this.menuItemWrappers == null) {
            return;
        }
        Iterator<SupportMenuItem> iterator2 = this.menuItemWrappers.keySet().iterator();
        while (iterator2.hasNext()) {
            // The loop stops after the first match, so only one entry with that id is removed.
            if (n != iterator2.next().getItemId()) continue;
            // Removing through the key-set iterator removes the map entry without a concurrent
            // modification error.
            iterator2.remove();
            break;
        }
    }

    public final void removeMenuItemsByGroup(int n) {
        if (this.menuItemWrappers == null) {
            return;
        }
        Iterator<SupportMenuItem> iterator2 = this.menuItemWrappers.keySet().iterator();
        while (iterator2.hasNext()) {
            // Unlike removal by id, this keeps going and removes every entry in the group.
            if (n != iterator2.next().getGroupId()) continue;
            iterator2.remove();
        }
    }
}
