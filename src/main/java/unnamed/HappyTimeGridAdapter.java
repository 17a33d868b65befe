/*
 * Feeds a photo grid in which image cells are followed by one trailing cell, capping the grid at
 * maxCount + 1 cells. Each getView call inflates a cell and loads its picture through Universal
 * Image Loader, from a URL or from a local file path. The trailing cell is an add-photo button, or
 * a blank cell once the cap is reached. The drag methods remove, swap or hide cells by position,
 * and selectedPosition links setHiddenPosition to getView.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HappyTimeGridAdapter extends BaseAdapter implements DragGridAdapter{

	public BaseActivity activity;
	public LayoutInflater inflater;
	public List<ImageModel> items;
	public ImageLoader imageLoader;
	public DisplayImageOptions displayOptions;
	/**
	 * -1 hides no cell; setHiddenPosition stores the dragged position here and getView hides that
	 * cell.
	 */
	public int selectedPosition = -1;
	public List<Integer> indices = new ArrayList<Integer>();
	public int maxCount = 10;

	public HappyTimeGridAdapter(BaseActivity activity, List<ImageModel> items) {
		this.items = items;
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.imageLoader = ImageLoader.getInstance();

		// The same placeholder covers loading, empty URI and failure; RGB_565 uses two bytes per
		// pixel instead of four.
		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.image_load_m)
		.showImageForEmptyUri(R.drawable.image_load_m)
		.showImageOnFail(R.drawable.image_load_m)
		.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
		.cacheOnDisk(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();

	}

	public static List getItems(HappyTimeGridAdapter adapter) {
		return adapter.items;
	}

	public static BaseActivity getActivity(HappyTimeGridAdapter adapter) {
		return adapter.activity;
	}

	@Override
	public int getCount() {
		// Counts one cell past the items, capped: 3 items give 4 cells, 10 give 11, and 12 also
		// give 11, so items past index 9 get no cell.
		return Math.min(maxCount + 1, items.size() + 1);
	}

	@Override
	public Object getItem(int position) {
		// Positions outside the list, such as the trailing add cell, yield null.
		if (position < 0 || position >= items.size()) {
			return null;
		} else {
			return items.get(position);
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = inflater.inflate(R.layout.happy_time_grid_item, null);
		GridViewHolder holder = new GridViewHolder();

		holder.image = (ImageView) view.findViewById(R.id.iv_image);
		holder.deleteButton = (ImageView) view.findViewById(R.id.del_button);
		holder.coverText = (TextView) view.findViewById(R.id.iv_cover);
		holder.uploadFailIcon = (ImageView) view.findViewById(R.id.iv_upload_fail);

		// Only reached when items.size() >= maxCount; then the last cell, index maxCount, is left
		// blank with no add button.
		if (position == maxCount) {
			holder.image.setVisibility(View.GONE);
			holder.deleteButton.setVisibility(View.GONE);
			holder.uploadFailIcon.setVisibility(View.GONE);
		} else {
			holder.image.setVisibility(View.VISIBLE);
			holder.deleteButton.setVisibility(View.VISIBLE);

			// With fewer than maxCount items the last cell is the add button: 3 items put it at
			// position 3.
			if (position == getCount() - 1) {
				holder.image.setImageResource(R.drawable.add_photo);
				holder.deleteButton.setVisibility(View.GONE);
				holder.uploadFailIcon.setVisibility(View.GONE);
				holder.image.setOnClickListener(new AddPhotoClickListener(this));
			} else {
				// URLs go to the loader directly; any other path is turned into a file URI string
				// and decoded first.
				if (items.get(position).getImageOriginalPath().startsWith("http")) {
					imageLoader.displayImage(items.get(position).getImageOriginalPath(),
							holder.image, displayOptions, new FadeInImageListener());
				} else {
					imageLoader.displayImage(Uri.decode(""+Uri.fromFile(new File(items.get(position).getImageOriginalPath()))), holder.image, displayOptions, new FadeInImageListener());
				}

				// The delete listener captures this cell's position at bind time.
				holder.deleteButton.setOnClickListener(new PhotoPickerHolder(this, position));

				// The failure marker shows only when the item's status equals DownloadStatus.FAIL.
				holder.uploadFailIcon.setVisibility(DownloadStatus.FAIL.equals(items.get(position).getStatus()) ? View.VISIBLE : View.GONE);
			}

		}
		// Only the first cell is marked as cover, and only when an item exists, so an empty grid's
		// add cell gets no label.
		holder.coverText.setVisibility((position == 0 && items.size() > 0) ? View.VISIBLE : View.GONE);

		// Hides the cell being dragged while the grid keeps its slot.
		view.setVisibility(position == selectedPosition ? View.GONE : View.VISIBLE);

		return view;

	}

	public static class GridViewHolder
	{
		public ImageView image;
		public ImageView deleteButton;
		public TextView coverText;
		public ImageView uploadFailIcon;
	}

	@Override
	public void removeItem(int position) {
		// Removes from the list passed to the constructor, which the caller shares, then redraws.
		items.remove(position);
		this.notifyDataSetChanged();
	}

	@Override
	public void moveItem(int currentPosition, int targetPosition) {
		// Exchanges the two entries, so moving 0 to 3 swaps items 0 and 3 and leaves 1 and 2 in
		// place; no redraw is requested here, so setHiddenPosition or a caller must trigger one.
		Collections.swap(items, currentPosition, targetPosition);

	}

	@Override
	public void setHiddenPosition(int i) {
		selectedPosition = i;
		this.notifyDataSetChanged();
	}

}
