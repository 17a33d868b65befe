/*
 * Wraps a ListAdapter so that each row sits in a SwipeMenuLayout, pairing the wrapped adapter's
 * row view with a swipe menu. Every ListAdapter query is passed straight to the wrapped adapter,
 * and only getView differs. The parent view must be a SwipeMenuListView, whose interpolators the
 * layout uses, and the menu contents come from createMenu.
 */
package unnamed;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import com.baoyz.swipemenulistview.SwipeMenuLayout;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.baoyz.swipemenulistview.SwipeMenuView;

public class SwipeMenuAdapter2 implements WrapperListAdapter, SwipeMenuView.a {

	public ListAdapter wrappedAdapter;
	public Context context;

	public SwipeMenuAdapter2(Context context, ListAdapter adapter) {
		wrappedAdapter = adapter;
		this.context = context;
	}

	public boolean areAllItemsEnabled() {
		return wrappedAdapter.areAllItemsEnabled();
	}

	public boolean isEnabled(int position) {
		return wrappedAdapter.isEnabled(position);
	}

	public void registerDataSetObserver(DataSetObserver observer) {
		wrappedAdapter.registerDataSetObserver(observer);
	}

	public void unregisterDataSetObserver(DataSetObserver observer) {
		wrappedAdapter.unregisterDataSetObserver(observer);
	}

	public int getCount() {
		return wrappedAdapter.getCount();
	}

	public Object getItem(int position) {
		return wrappedAdapter.getItem(position);
	}

	public long getItemId(int position) {
		return wrappedAdapter.getItemId(position);
	}

	public boolean hasStableIds() {
		return wrappedAdapter.hasStableIds();
	}

	/**
	 * A new row gets its content view, a menu and a layout, and the layout records the position. A
	 * recycled row is cast to SwipeMenuLayout, its menu is closed and its position updated, and
	 * the wrapped adapter rebinds the existing content view. The wrapped adapter's return value is
	 * ignored in that case, and the menu is not rebuilt.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		SwipeMenuLayout layout = null;
		if (convertView == null) {
			View contentView = wrappedAdapter.getView(position, convertView, parent);
			ContextHolder menu = new ContextHolder(context);
			// The menu is given the row's view type before createMenu fills it.
			menu.setCount(wrappedAdapter.getItemViewType(position));
			createMenu(menu);
			SwipeMenuView menuView = new SwipeMenuView(menu,
					(SwipeMenuListView) parent);
			menuView.setOnSwipeItemClickListener(this);
			SwipeMenuListView listView = (SwipeMenuListView) parent;
			layout = new SwipeMenuLayout(contentView, menuView,
					listView.getCloseInterpolator(),
					listView.getOpenInterpolator());
			layout.setPosition(position);
		} else {
			layout = (SwipeMenuLayout) convertView;
			layout.closeMenu();
			layout.setPosition(position);
			wrappedAdapter.getView(position, layout.getContentView(),
					parent);
		}
		return layout;
	}

	public int getItemViewType(int position) {
		return wrappedAdapter.getItemViewType(position);
	}

	public int getViewTypeCount() {
		return wrappedAdapter.getViewTypeCount();
	}

	public boolean isEmpty() {
		return wrappedAdapter.isEmpty();
	}

	public ListAdapter getWrappedAdapter() {
		return wrappedAdapter;
	}

	public void createMenu(ContextHolder menu) {
		throw null;
	}
	
}
