/*
 * Presents a support-library SupportSubMenu through the framework SubMenu interface. Each call is
 * forwarded to the wrapped menu, the header and icon setters return this wrapper for chaining, and
 * getItem wraps the returned item with the inherited getMenuItemWrapper.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.internal.view.SupportSubMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public class SubMenuWrapper extends MenuWrapper implements SubMenu {
    public SubMenuWrapper(Context context, SupportSubMenu supportsubmenu) {
        super(context, supportsubmenu);
    }

    public void clearHeader() {
        getSupportMenu().clearHeader();
    }

    public MenuItem getItem() {
        return getMenuItemWrapper(getSupportMenu().getItem());
    }

    /**
     * The cast relies on wrappedObject holding the SupportSubMenu given to the constructor; any
     * other object there would throw ClassCastException.
     */
    public SupportSubMenu getSupportMenu() {
        return (SupportSubMenu) wrappedObject;
    }

    /**
     * Returning this rather than the wrapped menu's result keeps chained calls on the wrapper.
     */
    public SubMenu setHeaderIcon(int i) {
        getSupportMenu().setHeaderIcon(i);
        return this;
    }

    public SubMenu setHeaderIcon(Drawable drawable) {
        getSupportMenu().setHeaderIcon(drawable);
        return this;
    }

    public SubMenu setHeaderTitle(int i) {
        getSupportMenu().setHeaderTitle(i);
        return this;
    }

    public SubMenu setHeaderTitle(CharSequence charsequence) {
        getSupportMenu().setHeaderTitle(charsequence);
        return this;
    }

    public SubMenu setHeaderView(View view) {
        getSupportMenu().setHeaderView(view);
        return this;
    }

    public SubMenu setIcon(int i) {
        getSupportMenu().setIcon(i);
        return this;
    }

    public SubMenu setIcon(Drawable drawable) {
        getSupportMenu().setIcon(drawable);
        return this;
    }
}
