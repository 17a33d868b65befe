/*
 * Routes a click on a navigation menu item view to the presenter's menu. The dispatch through
 * presenter.d.a runs between presenter.b(true) and presenter.b(false), and presenter.a(false) runs
 * last.
 */
package unnamed;

import android.support.design.internal.NavigationMenuItemView;
import android.view.View;

public class NavigationMenuItemClickListener implements View.OnClickListener {
    public final NavigationMenuPresenter presenter;

    public NavigationMenuItemClickListener(NavigationMenuPresenter presenter) {
        this.presenter = presenter;
    }

    public void onClick(View v) {
        NavigationMenuItemView itemView = (NavigationMenuItemView)v;
        presenter.b(true);
        MenuItemImpl itemData = itemView.getItemData();
        boolean invoked = presenter.d.a(itemData, presenter, 0);
        // A null itemData skips the checkable test; a checkable item is passed to presenter.f.a
        // only when the dispatch returned true.
        if(itemData!=null && itemData.isCheckable() && invoked) {
            presenter.f.a(itemData);
        }

        presenter.b(false);
        presenter.a(false);
    }
}
