/*
 * Backs a drag-sortable photo grid for a story, with one cell per photo plus a trailing add cell,
 * multi-selection, and the move, remove and hide hooks from DragGridAdapter. Selection is stored
 * as grid positions. getView reads those positions, the story's cover index and the hidden drag
 * position each time it binds a cell, so toggleSelection, deleteSelected, removeItem and
 * setHiddenPosition call notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.story.Story;
import com.torvara.android.model.story.StoryPhoto;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StoryPhotoGridAdapter extends BaseAdapter implements DragGridAdapter {

	public List<StoryPhoto> photos;

	public DisplayImageOptions displayOptions;
	public ImageLoader imageLoader;

	public LayoutInflater layoutInflater;

	public Context context;

	public Story story;

	/**
	 * Position of the cell being dragged, where −1 means none; getView makes that cell INVISIBLE
	 * so it leaves a gap.
	 */
	public int selectedPosition = -1;

	/**
	 * Upper bound on the number of grid cells, counting the add cell.
	 */
	public int maxCount = 99;
	/**
	 * Holds grid positions, not photos, so an entry refers to whatever photo currently sits at
	 * that position.
	 */
	public List<Integer> selectedIndices = new ArrayList<Integer>();

	public StoryPhotoGridAdapter(Context context, Story story) {

		photos = story.getStoryPhotos();

		layoutInflater = LayoutInflater.from(context);
		imageLoader = ImageLoader.getInstance();

		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.image_load_m)
				.showImageForEmptyUri(R.drawable.image_load_m)
				.showImageOnFail(R.drawable.image_load_m).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();

		this.context = context;
		this.story = story;

	}

	public void clearSelection() {

		selectedIndices.clear();
	}

	public int getSelectedCount() {

		return selectedIndices.size();
	}

	public void deleteSelected() {

		List<StoryPhoto> photosToRemove = new ArrayList<StoryPhoto>();

		// If the cover photo is among those being deleted, the cover falls back to position 0.
		if (selectedIndices.contains(story.getCoverIndex())) {
			story.setCoverIndex(0);
		}

		// Photos are collected first and removed by identity afterwards, so no removal shifts a
		// position that has yet to be looked up.
		for (Integer position : selectedIndices) {
			photosToRemove.add(photos.get(position));
		}

		story.removeStoryPhoto(photosToRemove);
		photos.removeAll(photosToRemove);

		notifyDataSetChanged();
	}

	@Override
	public int getCount() {

		// One extra cell holds the add tile; for example, 5 photos give 6 cells, capped at
		// maxCount.
		return Math.min(maxCount, photos.size() + 1);
	}

	@Override
	public Object getItem(int position) {

		if (position >= 0 && position < photos.size()) {
			return photos.get(position);
		}

		return null;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {

			convertView = layoutInflater.inflate(R.layout.grid_item, null);
			holder = new ViewHolder();

			holder.image = (ImageView) convertView.findViewById(R.id.item_image);
			holder.selectedMark = (ImageView) convertView.findViewById(R.id.selected);
			holder.coverLabel = (TextView) convertView.findViewById(R.id.tv_cover);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		StoryPhoto photo = (StoryPhoto) getItem(position);

		// Clears any bitmap left on a recycled view before the new image loads.
		holder.image.setImageBitmap(null);

		// The last cell, or any position with no photo, shows the centred add icon instead of a
		// photo.
		if (photo == null || position == getCount() - 1) {

			holder.image.setScaleType(ImageView.ScaleType.CENTER);
			holder.selectedMark.setVisibility(View.GONE);
			holder.coverLabel.setVisibility(View.GONE);

			holder.image.setImageResource(R.drawable.icon_add_big);

		} else {
			holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageLoader.displayImage(photo.getDisplayUrl(), holder.image, displayOptions);

			holder.coverLabel.setVisibility(story.getCoverIndex() == position ? View.VISIBLE
					: View.GONE);
		}

		// This runs for every cell, so it overrides the GONE set above whenever the position is
		// selected.
		if (selectedIndices.contains(position)) {
			holder.selectedMark.setVisibility(View.VISIBLE);
		} else {
			holder.selectedMark.setVisibility(View.GONE);
		}

		if (position == selectedPosition) {
			convertView.setVisibility(View.INVISIBLE);
		} else {
			convertView.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	public static class ViewHolder {

		public ImageView image;
		public ImageView selectedMark;
		public TextView coverLabel;
	}

	@Override
	public void removeItem(int position) {

		photos.remove(position);
		notifyDataSetChanged();
	}

	@Override
	public void moveItem(int from, int to) {

		StoryPhoto photo = photos.get(from);

		if (from < to) {
			// The photo moves by swapping adjacent neighbours one step at a time, and on each swap
			// the cover index follows whichever of the two photos it was on. For example, moving
			// from 1 to 3 with the cover at 3, the swap at i = 2 moves the cover to 2.
			for (int i = from; i < to; i++) {
				Collections.swap(photos, i, i + 1);

				if (story.getCoverIndex() == i) {
					story.setCoverIndex(i + 1);
				} else if (story.getCoverIndex() == i + 1) {
					story.setCoverIndex(i);
				}
			}
		} else if (from > to) {
			for (int i = from; i > to; i--) {
				Collections.swap(photos, i, i - 1);

				if (story.getCoverIndex() == i) {
					story.setCoverIndex(i - 1);
				} else if (story.getCoverIndex() == i - 1) {
					story.setCoverIndex(i);
				}
			}
		}

		photos.set(to, photo);
	}

	public void toggleSelection(int position) {

		if (selectedIndices.contains(position)) {
			// Boxing to Integer selects List.remove(Object), which removes the value rather than
			// the element at that index.
			selectedIndices.remove((Integer) position);
		} else {
			selectedIndices.add(position);
		}

		notifyDataSetChanged();
	}

	@Override
	public void setHiddenPosition(int position) {

		selectedPosition = position;
		notifyDataSetChanged();
	}

}
