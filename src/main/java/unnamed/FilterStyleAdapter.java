/*
 * Grid adapter that shows FilterStyleModel items as image cells and tracks which ones are
 * selected. getView inflates or reuses a cell through its ViewHolder tag, paints the item's
 * resource as the image background, toggles the selected marker from the selected list, and
 * attaches a FilterStyleClickListener that receives this adapter, the marker view and the item.
 * The selected list is shared state: getSelected, getSelectedItems and setSelected expose or
 * replace the same list that each bind reads.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.wedding.FilterStyleModel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

public class FilterStyleAdapter extends BaseAdapter {

	/**
	 * ViewHolder class for containing views of each item in grid
	 */
	static class ViewHolder {

		public ImageView imageView;
		public ImageView selectedView;
		public ImageView maskView;

		public ViewHolder() {}
	}

	public interface SelectionListener {
	}


	public BaseActivity activity;
	public List<FilterStyleModel> items;
	public SelectionListener listener;
	/**
	 * The constructor overwrites this, so the 9 only holds until construction finishes.
	 */
	public int columnCount = 9;
	/**
	 * Starts empty; setSelected swaps in the caller's list by reference, so later changes to that
	 * list appear on the next bind.
	 */
	public ArrayList<FilterStyleModel> selected = new ArrayList<FilterStyleModel>();

	public ImageLoader imageLoader;
	public DisplayImageOptions displayOptions;

	/**
	 * Constructor
	 * 
	 * @param activity
	 * @param listener
	 */
	public FilterStyleAdapter(BaseActivity activity, List<FilterStyleModel> itemList, SelectionListener listener,
			int columnCount) {
		this.activity = activity;
		this.items = itemList;
		this.listener = listener;
		this.columnCount = columnCount;

		// Loading, empty-URI and failure states all show the same default drawable; RGB_565 stores
		// two bytes per pixel, half of ARGB_8888.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.image_load_default)
				.showImageForEmptyUri(R.drawable.image_load_default)
				.showImageOnFail(R.drawable.image_load_default)
				.imageScaleType(ImageScaleType.EXACTLY).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		imageLoader = ImageLoader.getInstance();
	}

	/**
	 * Static accessor that returns the live selected list itself as a raw ArrayList, the same
	 * object getSelectedItems returns.
	 */
	public static ArrayList getSelected(FilterStyleAdapter adapter) {
		return adapter.selected;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so an id follows the slot rather than the model when items
		// changes.
		return position;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final FilterStyleModel item = items.get(position);
		final ViewHolder holder;
		// A null convertView means no recycled cell: a new one is inflated and its three views
		// cached in a ViewHolder set as the tag; a recycled cell reads the holder back and skips
		// findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.threestep_image_item, null);

			holder = new ViewHolder();

			holder.imageView = (ImageView) convertView
					.findViewById(R.id.iv_image_item_image_album);
			holder.selectedView = (ImageView) convertView
					.findViewById(R.id.iv_selected_item_image_album);
			holder.maskView = (ImageView) convertView
					.findViewById(R.id.mask);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		final ImageView selectedView = holder.selectedView;
		holder.imageView.setBackgroundResource(item.getResId());

		// Membership uses the models' equals. The marker is shown or hidden on every bind.
		if (selected.contains(item))
		{
			selectedView.setVisibility(View.VISIBLE);
		}
		else
		{
			selectedView.setVisibility(View.GONE);
		}

		// A new listener is made on every bind, so a recycled cell's tap always acts on its
		// current item and marker.
		holder.imageView.setOnClickListener(new FilterStyleClickListener(this,selectedView,item));
		return convertView;
	}

	public ArrayList<FilterStyleModel> getSelectedItems() {
		return selected;
	}

	public void setSelected(ArrayList<FilterStyleModel> selected) {
		this.selected = selected;
	}
}
