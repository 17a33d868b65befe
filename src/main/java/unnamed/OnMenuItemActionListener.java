package unnamed;

import android.support.v7.view.menu.MenuBuilder;
import android.view.MenuItem;

/**
 * Callbacks for clicks and long clicks on menu items, each passed together with its MenuBuilder.
 */
public interface OnMenuItemActionListener {

    void onMenuItemClicked(MenuBuilder menu, MenuItem item);

    void onMenuItemLongClicked(MenuBuilder menu, MenuItem item);
}
