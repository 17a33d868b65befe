/*
 * Abstract base for list-backed popup menus. Subclasses supply placement and menu setup, and the
 * base measures item width, detects visible icons and routes list clicks to the menu item through
 * the adapter. Its submenu callbacks return false and initForMenu does nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

/**
 * Base for popup menus that show a MenuBuilder through a list adapter.
 */
public abstract class MenuPopupBase implements ShowableListMenu, ComposeMenu, AdapterView.OnItemClickListener {

	/**
	 * Holds the bounds passed to setAnchorBounds; it is null until that call.
	 */
	public Rect anchorBounds;

	/**
	 * Stops at the first item that is both visible and has an icon; an empty menu gives false.
	 */
	public static boolean hasVisibleIcon(MenuBuilder menu) {
		boolean hasVisibleIcon = false;
		final int count = menu.size();
		for (int i = 0; i < count; i++) {
			final MenuItem item = menu.getItem(i);
			if (item.isVisible() && item.getIcon() != null) {
				hasVisibleIcon = true;
				break;
			}
		}
		return hasVisibleIcon;
	}

	public abstract void setForceShowIcon(boolean forceShow);

	public abstract void setAnchorView(View anchor);

	public abstract void setGravity(int gravity);

	public boolean isStartAligned() {
		return true;
	}

	public abstract void setHorizontalOffset(int offset);

	public abstract void setVerticalOffset(int offset);

	public abstract void setOverlapAnchor(boolean overlap);

	public abstract void setMenu(MenuBuilder menu);

	@Override
	public boolean onSubMenuSelected(MenuBuilder subMenu, MenuItemImpl item) {
		return false;
	}

	@Override
	public boolean onCloseSubMenu(MenuBuilder subMenu, MenuItemImpl item) {
		return false;
	}

	public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

	@Override
	public void initForMenu(Context context, MenuBuilder menu) {
	}

	/**
	 * Measures the items of the adapter and returns the widest width, or maxWidth as soon as an item
	 * reaches it.
	 */
	public static int measureContentWidth(ListAdapter adapter, ViewGroup parent, Context context,
			int cachedMaxWidth) {
		int maxWidth = cachedMaxWidth;
		int width;
		int itemWidth = 0;
		View itemView = null;
		int itemType = 0;

		// UNSPECIFIED specs let each item measure at its natural size, so the measured width is
		// the width it wants.
		final int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		final int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

		final int count = adapter.getCount();
		for (int i = 0; i < count; i++) {
			final int positionType = adapter.getItemViewType(i);
			// Drops the reusable view when the view type changes, so getView never converts a view
			// of another type.
			if (positionType != itemType) {
				itemType = positionType;
				itemView = null;
			}

			// When the caller gives no parent, one FrameLayout is made on the first item and kept
			// for the rest.
			if (parent == null) {
				parent = new FrameLayout(context);
			}

			itemView = adapter.getView(i, itemView, parent);
			itemView.measure(widthMeasureSpec, heightMeasureSpec);

			width = itemView.getMeasuredWidth();
			// Example: item widths 80, 120 and 90 with cachedMaxWidth 100 return 100 at the second
			// item. With cachedMaxWidth 200 the loop ends and returns 120, and an empty adapter
			// returns 0.
			if (width >= maxWidth) {
				return maxWidth;
			} else if (width > itemWidth) {
				itemWidth = width;
			}
		}

		return itemWidth;
	}

	public static MenuPopupAdapter toMenuAdapter(ListAdapter adapter) {
		// Unwraps a header/footer adapter to reach the MenuPopupAdapter inside; any other adapter
		// must itself be a MenuPopupAdapter or the cast throws.
		if (adapter instanceof HeaderViewListAdapter) {
			return (MenuPopupAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		} else {
			return (MenuPopupAdapter) adapter;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ListAdapter listAdapter = (ListAdapter) parent.getAdapter();
		// The item is fetched through the parent's adapter, so positions resolve through any
		// header wrapper; the flag passed is 0 when start aligned and 4 otherwise.
		toMenuAdapter(listAdapter).menu.performItemAction((MenuItem) listAdapter.getItem(position), MenuPopupBase.this,
				isStartAligned() ? 0 : 4);
	}

	@Override
	public int getId() {
		return 0;
	}

	public void setAnchorBounds(Rect bounds) {
		anchorBounds = bounds;
	}

	public Rect getAnchorBounds() {
		return anchorBounds;
	}
}
