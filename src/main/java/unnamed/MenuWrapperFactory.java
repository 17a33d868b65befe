/*
 * Adapts support-library menu objects to the platform Menu, MenuItem and SubMenu interfaces by
 * wrapping them, choosing the menu item wrapper by platform version.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.support.v4.internal.view.SupportMenu;
import android.support.v4.internal.view.SupportMenuItem;
import android.support.v4.internal.view.SupportSubMenu;
import android.support.v7.view.menu.MenuItemWrapperICS;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

public final class MenuWrapperFactory {
	public static Menu wrapMenu(Context context, SupportMenu supportMenu) {
		return new MenuWrapper(context, supportMenu);
	}

	public static MenuItem wrapMenuItem(Context context,
			SupportMenuItem supportMenuItem) {
		// API level 16 and later gets MenuItemWrapperJB; older releases fall back to
		// MenuItemWrapperICS.
		if (Build.VERSION.SDK_INT >= 16) {
			return new MenuItemWrapperJB(context, supportMenuItem);
		}
		return new MenuItemWrapperICS(context, supportMenuItem);
	}

	public static SubMenu wrapSubMenu(Context context,
			SupportSubMenu supportSubMenu) {
		return new SubMenuWrapper(context, supportSubMenu);
	}
}
