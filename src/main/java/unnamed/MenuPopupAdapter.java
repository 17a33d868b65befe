/*
 * Adapts a menu's item list for a popup list, hiding at most one item: the one returned by f(),
 * found by identity in the list from j(). Each position the list asks for is mapped onto the
 * underlying list past that item, so getCount and getItem must stay in step with skipIndex.
 * skipIndex is computed in the constructor and again on every notifyDataSetChanged.
 */
package unnamed;

import android.support.v7.view.menu.ListMenuItemView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class MenuPopupAdapter extends BaseAdapter {
    public static final int itemLayout = AppCompatLayouts.abc_popup_menu_item_layout;

    public MenuBuilder menu;
    /**
     * Index of the hidden item in j()'s list, or -1 when f() returns null or the item is not in
     * that list.
     */
    public int skipIndex = -1;
    public final boolean fullList;
    public boolean forceShowIcon;
    public final LayoutInflater inflater;

    public MenuPopupAdapter(MenuBuilder menu, LayoutInflater inflater, boolean fullList) {
        this.fullList = fullList;
        this.inflater = inflater;
        this.menu = menu;
        updateSkipIndex();
    }

    public void setForceShowIcon2(boolean forceShowIcon) {
        this.forceShowIcon = forceShowIcon;
    }

    public MenuBuilder getMenu() {
        return menu;
    }

    @Override
    public int getCount() {
        ArrayList<MenuItemImpl> items = this.fullList ? this.menu.j() : this.menu.n();
        if (this.skipIndex < 0) {
            return items.size();
        }
        // One item is hidden, so the count drops by one: with 4 items and skipIndex 1, the list
        // sees 3.
        return items.size() - 1;
    }

    @Override
    public MenuItemImpl getItem(int position) {
        ArrayList<MenuItemImpl> items = this.fullList ? this.menu.j() : this.menu.n();
        // Positions at or after the hidden item shift up by one: with skipIndex 2, positions 0 and
        // 1 map directly and position 2 returns item 3.
        if (this.skipIndex >= 0 && position >= this.skipIndex) {
            position++;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.inflater.inflate(itemLayout, parent, false);
        }
        ViewInitializer.ItemView itemView = (ViewInitializer.ItemView) convertView;
        if (this.forceShowIcon) {
            ((ListMenuItemView) convertView).setForceShowIcon(true);
        }
        itemView.initialize(getItem(position), 0);
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        // Recomputed before super, so views that query again after the change see the new count
        // and mapping.
        updateSkipIndex();
        super.notifyDataSetChanged();
    }

    public void updateSkipIndex() {
        MenuItemImpl expandedItem = this.menu.f();
        if (expandedItem != null) {
            ArrayList<MenuItemImpl> items = this.menu.j();
            int count = items.size();
            for (int i = 0; i < count; i++) {
                if (((MenuItemImpl) items.get(i)) == expandedItem) {
                    this.skipIndex = i;
                    return;
                }
            }
        }
        this.skipIndex = -1;
    }
}
