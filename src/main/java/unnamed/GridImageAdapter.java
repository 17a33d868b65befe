/*
 * Backs a photo-picking grid of local image paths. Position 0 is always a separate tile with its
 * own layout and click listener, so the path at index 0 is never drawn. Every other position shows
 * the image at its path with a checkbox and a mask, both drawn as selected when the path is in
 * selectedPaths. Taps go to ImageSelectListener with the row's views, path and position. Images
 * load through the shared Universal Image Loader with one placeholder for loading, empty and
 * failed states.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.util.List;

public class GridImageAdapter extends BaseAdapter {

    public BaseActivity activity;
    public List<String> imagePaths;
    public List<String> selectedPaths;
    public OnImageSelectListener selectListener;
    /**
     * The constructor always overwrites this initial 9 with its argument.
     */
    public int maxSelectCount = 9;
    public ImageLoader imageLoader;
    public DisplayImageOptions displayOptions;

    public interface OnImageSelectListener {
        void onImageToggled(int item);
    }

    public GridImageAdapter(BaseActivity activity, List<String> imagePaths, List<String> selectedPaths, OnImageSelectListener selectListener, int maxSelectCount) {
        this.activity = activity;
        this.imagePaths = imagePaths;
        this.selectedPaths = selectedPaths;
        this.selectListener = selectListener;
        this.maxSelectCount = maxSelectCount;
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.image_load_default)
                .showImageForEmptyUri(R.drawable.image_load_default)
                .showImageOnFail(R.drawable.image_load_default)
                .imageScaleType(ImageScaleType.EXACTLY)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return imagePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // This tile is inflated anew on each call and never reuses convertView, so it carries no
        // view holder tag.
        if (position == 0) {
            final View v = LayoutInflater.from(activity).inflate(R.layout.grid_image_item_photo, null);

            v.setOnClickListener(new PhotoClickListener3(this, position));

            return v;
        } else {
            final String path = imagePaths.get(position);
            ViewHolder viewHolder = null;
            // A recycled view may be the position-0 tile, which has no tag; the null-tag check
            // swaps it for a freshly inflated item view.
            if (convertView == null || (viewHolder = (ViewHolder) convertView.getTag()) == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_image_album_new, null);
                viewHolder = new ViewHolder();

                viewHolder.imageView = (ImageView) convertView.findViewById(R.id.iv_image_item_image_album);
                viewHolder.selectedView = (ImageView) convertView.findViewById(R.id.iv_selected_item_image_album);
                viewHolder.maskView = (ImageView) convertView.findViewById(R.id.mask);
                convertView.setTag(viewHolder);
            }

            final ImageView selectedView = viewHolder.selectedView;
            final ImageView imageView = viewHolder.imageView;
            final ImageView maskView = viewHolder.maskView;

            imageView.setTag(path);
            // Clearing the bitmap keeps a recycled view from showing the previous item's image
            // until the new one arrives.
            imageView.setImageBitmap(null);
            // A new listener is made on each bind so it captures this row's views, path and
            // position, replacing the one from the view's earlier use.
            imageView.setOnClickListener(new ImageSelectListener(this, maskView, selectedView, path, position));

            // Selection is looked up by path with String equality, not by position, so duplicate
            // paths share one selected state.
            if (selectedPaths.contains(path)) {
                selectedView.setBackgroundResource(R.drawable.community_photo_checkbox_press);
                maskView.setVisibility(View.VISIBLE);
            } else {
                selectedView.setBackgroundResource(R.drawable.community_photo_checkbox_nomal);
                maskView.setVisibility(View.GONE);
            }
            String uri = "" + Uri.fromFile(new File(imagePaths.get(position)));
            uri = Uri.decode(uri);

            imageLoader.displayImage(uri, imageView, displayOptions);
            return convertView;
        }
    }

    /**
     * Holds an item's three image views so a recycled view skips findViewById.
     */
    static class ViewHolder {
        public ImageView imageView;
        public ImageView selectedView;
        public ImageView maskView;

        public ViewHolder() {}
    }
}
