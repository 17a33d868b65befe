/*
 * A menu builder whose addSubMenu adds the item through addInternal and returns a
 * ViewControllerAdapter bound to both this menu and that item, so callers can fill the submenu
 * directly.
 */
package unnamed;

import android.content.Context;
import android.view.SubMenu;

/**
 * 子menu以{@link ViewControllerAdapter}创建并关联到对应的item
 */
public class ToolbarMenu extends MenuBuilder
{

  public ToolbarMenu(Context context)
  {
    super(context);
  }

  @Override
  public SubMenu addSubMenu(int group, int id, int categoryOrder,
      CharSequence title)
  {
    final MenuItemImpl item = (MenuItemImpl) addInternal(group, id, categoryOrder,
        title);
    final ViewControllerAdapter subMenu = new ViewControllerAdapter(getContext(),
        this, item);
    item.setSubMenu(subMenu);
    return subMenu;
  }
}
