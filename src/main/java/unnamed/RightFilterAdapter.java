/*
 * List adapter that shows search tag names with a single highlighted choice. getView reuses rows
 * through a ViewHolder kept in the row's tag, fills in the name and styles the row by comparing
 * its position with the selected position. A click unhighlights the previously stored row, records
 * the new position and highlights the clicked row; highlighting is what stores that row as
 * selectedView. bind swaps in a new list and drops the stored highlighted row before redrawing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.hotel.SearchTag;

import java.util.ArrayList;
import java.util.List;

public class RightFilterAdapter extends SelectableAdapter {

	public Context context;
	public List<SearchTag> tags;

	public RightFilterAdapter(Context context, List<SearchTag> tags) {
		this.context = context;
		this.setTags(tags);
	}

	public void setTags(List<SearchTag> tags) {
		// Null becomes an empty list, so getCount gives 0 instead of failing.
		if (null == tags) {
			this.tags = new ArrayList<SearchTag>();
		} else {
			this.tags = tags;
		}
	}

	@Override
	public int getCount() {
		return tags.size();
	}

	@Override
	public Object getItem(int position) {
		return tags.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		View filterChildView;

		if (convertView == null) {
			viewHolder = new ViewHolder();
			filterChildView = LayoutInflater.from(context).inflate(
					R.layout.hotel_relation_child_item, null);
			viewHolder.nameView = (TextView) filterChildView
					.findViewById(R.id.text_name);
			filterChildView.setTag(viewHolder);
		} else {
			filterChildView = convertView;
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.nameView.setText(tags.get(position).getName());

		// Both branches are needed, because a recycled row may still carry another row's
		// highlight.
		if (position == getSelectedPosition()) {
			highlightItem(filterChildView, true);
		} else {
			highlightItem(filterChildView, false);
		}

		return filterChildView;
	}

	@Override
	public void bind(Object o) {
		// Anything that is not a List is ignored and the current data stays.
		if (o != null && o instanceof List<?>) {
			setTags((List<SearchTag>) o);

			if (selectedView != null) {
				highlightItem(selectedView, false);
				selectedView = null;
			}

			this.notifyDataSetChanged();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (selectedView != null) {
			highlightItem(selectedView, false);
		}
		setSelectedPosition(position);
		highlightItem(view, true);
	}

	public void highlightItem(View convertView, boolean isClick) {

		// Views without a ViewHolder tag are left unchanged.
		if(convertView.getTag() == null){
			return;
		}
		ViewHolder holder = (ViewHolder) convertView.getTag();

		if (isClick) {
			holder.nameView
					.setTextAppearance(context, R.style.text_14_e83123);
			holder.nameView.setTypeface(Typeface.DEFAULT_BOLD);
			selectedView = convertView;
		} else {
			holder.nameView.setTextAppearance(context, R.style.text_14_000000);
			holder.nameView.setTypeface(Typeface.DEFAULT);
		}
	}

	static class ViewHolder {
		public TextView nameView;
	}

}
