/*
 * Backs a list of story photos by inflating one row per photo, each with an image area and a
 * description line. Rows are recycled through a holder kept in the view tag. Each image is sized
 * to the row width and to a height derived from the photo's width-to-height ratio. Taps on either
 * part go to one PhotoClickListener built from the adapter and position, which can reach the
 * callback through getListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.story.StoryPhoto;
import com.torvara.android.widget.ProgressImageLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class StoryPhotoAdapter extends BaseAdapter {

	public Context context;
	public List<StoryPhoto> photos;
	public ImageLoader imageLoader;
	public DisplayImageOptions displayOptions;
	public int itemWidth;
	/**
	 * The click callback that getListener returns to other classes.
	 */
	public OnPhotoClickListener listener;
	
	public class ViewHolder {
        public ProgressImageLayout photoView;
        public TextView descriptionView;
   }
	
	public interface OnPhotoClickListener {
		public void onPhotoClick(int position);
		public void onDescriptionClick(int position);
	}
	
	public StoryPhotoAdapter(Context context, List<StoryPhoto> photos, OnPhotoClickListener listener) {
		this.photos = photos;
		this.context = context;
		this.listener = listener;
		
		imageLoader = ImageLoader.getInstance();
		// One placeholder drawable covers loading, empty URI and failure; images are cached on
		// disk and decoded as RGB_565 with in-sample scaling.
		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.image_load_h)
		.showImageForEmptyUri(R.drawable.image_load_h)
		.showImageOnFail(R.drawable.image_load_h)
		.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
		.cacheOnDisk(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
		
	}
	
	public static OnPhotoClickListener getListener(StoryPhotoAdapter adapter) {
		return adapter.listener;
	}
	
	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public Object getItem(int position) {
		return photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder = null;
		
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_story_photo, null);
			holder = new ViewHolder();
			holder.photoView = (ProgressImageLayout) convertView.findViewById(R.id.photo_item_story_photo);
			holder.descriptionView = (TextView) convertView.findViewById(R.id.description_item_story_photo);	
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		StoryPhoto photo = photos.get(position);
		
		// Worked out once from the screen width minus the first inflated row's horizontal padding,
		// then reused for every later row.
		if (itemWidth <= 0)	{
			itemWidth = DisplayUtils.getScreenWidth() - convertView.getPaddingLeft() - convertView.getPaddingRight();
		}
		
		// A new listener on each bind ties a recycled row to its current position instead of the
		// one it showed before.
		PhotoClickListener photoClickListener = new PhotoClickListener(this, position);
		holder.descriptionView.setOnClickListener(photoClickListener);
		holder.photoView.setImageLayoutOnClickListener(photoClickListener);
		
		// An empty description shows a light-grey prompt text instead, so the line is never blank.
		if (TextUtils.isEmpty(photo.getDescription())) {
			holder.descriptionView.setTextColor(Color.rgb(225, 225, 225));
			holder.descriptionView.setText("说点什么吧");
		} else {
			holder.descriptionView.setTextColor(Color.rgb(102, 102, 102));
			holder.descriptionView.setText(photo.getDescription());
		}
		
		int imageHeight = 0;
		
		// Example: a row width of 1080 and a ratio of 1.5 give a height of 720, so the ratio is
		// width over height.
		if (photo.getRatio() != 0) {
			imageHeight = (int) (itemWidth / photo.getRatio());
		} else {
			// 拍摄的照片 如果没有宽高
			if (photo.getDisplayUrl().startsWith("file://")) {
				// Decoding only the bounds fills outWidth and outHeight without loading pixels,
				// and storing them on the photo lets the ratio be checked again below.
				BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(photo.getUrl(), opts);
                
                photo.setWidth(opts.outWidth);
                photo.setHeight(opts.outHeight);
			}
			// If the ratio is still 0, as for a non-file photo or a file whose bounds could not be
			// read, the height falls back to WRAP_CONTENT.
			imageHeight = photo.getRatio() == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT :
				(int)(itemWidth / photo.getRatio());
		}
		
		holder.photoView.setImageSize(itemWidth, imageHeight);
		holder.photoView.displayImage(photo.getDisplayUrl(), imageLoader);
		
		return convertView;
	}
	
	
}
