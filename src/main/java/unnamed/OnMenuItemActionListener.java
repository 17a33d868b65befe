package unnamed;

import android.view.MenuItem;

/**
 * Callbacks for clicks and long clicks on menu items, each passed together with its Qe.
 */
public interface OnMenuItemActionListener {

    void onMenuItemClicked(Qe menu, MenuItem item);

    void onMenuItemLongClicked(Qe menu, MenuItem item);
}
