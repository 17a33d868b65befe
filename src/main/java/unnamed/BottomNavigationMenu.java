/*
 * Bottom navigation menu that caps its items at MAX_ITEM_COUNT and rejects every submenu. Each add
 * checks the current size first, then delegates to MenuBuilder between calls to r() and q(), and
 * calls c(true) on the new item when it is a MenuItemImpl.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

/**
 * Implementation of the {@link Menu} interface for BottomNavigationView widget.
 */
public final class BottomNavigationMenu extends MenuBuilder {

    // 最多支持的底部菜单数量
    private static final int MAX_ITEM_COUNT = 5;

    public BottomNavigationMenu(Context context) {
        super(context);
    }

    @Override
    public MenuItem addInternal(int groupId, int itemId, int order, CharSequence title) {
        // The check runs before anything changes: with five items already present, 5 + 1 > 5, so
        // the sixth add throws and the menu is left as it was.
        if (size() + 1 > MAX_ITEM_COUNT) {
            throw new IllegalArgumentException("Maximum number of items supported by BottomNavigationView "
                    + "is " + MAX_ITEM_COUNT + ". Limit can be checked with BottomNavigationView#getMaxItemCount()");
        }
        r();
        MenuItem item = super.addInternal(groupId, itemId, order, title);
        if (item instanceof MenuItemImpl) {
            ((MenuItemImpl) item).c(true);
        }
        q();
        return item;
    }

    @Override
    public SubMenu addSubMenu(int group, int id, int categoryOrder, CharSequence title) {
        throw new UnsupportedOperationException("BottomNavigationView does not support submenus");
    }
}
