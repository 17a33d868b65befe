/*
 * Declares what a decor view's toolbar must support: setting the window title and window callback,
 * initialising features, and showing, hiding and querying its overflow menu and popups.
 */
package unnamed;

import android.support.v7.view.menu.MenuPresenter;
import android.view.Menu;
import android.view.Window;

/** Window title and overflow menu operations of a decor view. */
public interface ToolbarDecor {

  void initFeature(int featureId);

  void setWindowTitle(CharSequence title);

  boolean isOverflowMenuShowing();

  boolean isOverflowMenuShowPending();

  boolean showOverflowMenu();

  boolean hideOverflowMenu();

  void setMenuPrepared();

  boolean canShowOverflowMenu();

  void dismissPopups();

  void setMenu(Menu menu, MenuPresenter.Callback callback);

  void setWindowCallback(Window.Callback cb);

}
