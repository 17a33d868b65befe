/*
 * Routes bottom-navigation menu selections to the view's reselection and selection listeners.
 */
package unnamed;

import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;

public class NavigationItemSelectedListener implements MenuBuilder.Callback {

    public final BottomNavigationView navigationView;

    public NavigationItemSelectedListener(BottomNavigationView bottomNavigationView) {
        navigationView = bottomNavigationView;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // Returns true in two cases: the tapped item is already selected and a reselection
        // listener exists, or the selection listener rejects the item. Returns false when there is
        // no selection listener or it accepts the item. A reselection with no reselection listener
        // goes to the selection listener.
        boolean handled = true;
        if (navigationView.mReselectedListener != null
                && item.getItemId() == navigationView.getSelectedItemId()) {
            navigationView.mReselectedListener.onNavigationItemReselected(item);
        } else if (navigationView.mSelectedListener == null
                || navigationView.mSelectedListener.onNavigationItemSelected(item)) {
            handled = false;
        }
        return handled;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {

    }
}
