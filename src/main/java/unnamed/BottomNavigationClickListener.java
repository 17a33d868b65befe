/*
 * Click handler for a bottom navigation item that passes the item's menu data to the menu view's
 * menu. The item is marked checked only when that call returns false.
 */
package unnamed;

import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.view.MenuItem;
import android.view.View;

public class BottomNavigationClickListener implements View.OnClickListener {

    public final BottomNavigationMenuView menuView;

    public BottomNavigationClickListener(BottomNavigationMenuView bottomNavigationMenuView) {
        this.menuView = bottomNavigationMenuView;
    }

    @Override
    public void onClick(View view) {
        BottomNavigationItemView bottomNavigationItemView = (BottomNavigationItemView) view;
        MenuItem itemData = bottomNavigationItemView.getItemData();
        if (this.menuView.mMenu.a(itemData, this.menuView.mPresenter, 0)) {
            return;
        }
        itemData.setChecked(true);
    }
}
