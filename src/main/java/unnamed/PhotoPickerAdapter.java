/*
 * Grid adapter that shows one thumbnail per file path and marks the selected ones. Each row view
 * is inflated once, and its three image views are cached in a PhotoViewHolder kept as the view's
 * tag for later binds. Selection is read from the static SelectPicsActivity.selectedPaths list, so
 * every adapter instance reads the same list. A new PhotoItemClickListener2 built on each bind
 * handles taps, and thumbnails load asynchronously through the ImageLoader singleton.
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
import com.torvara.android.widget.album.SelectPicsActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.util.List;

public class PhotoPickerAdapter extends BaseAdapter {


    public BaseActivity activity;

    /**
     * The default of 9 is always replaced by the constructor argument.
     */
    public int maxSelect = 9;

    public List<String> paths;
    public List<String> selectedPaths;


    public ImageLoader imageLoader;
    public DisplayImageOptions displayOptions;
    public PhotoSelectListener listener;

    public PhotoPickerAdapter(BaseActivity context, List<String> paths, List<String> selectedPath, PhotoSelectListener onSelectedListener, int mMaxSelect) {
        this.activity = context;
        this.paths = paths;
        this.selectedPaths = SelectPicsActivity.selectedPaths;
        this.listener = onSelectedListener;
        this.maxSelect = mMaxSelect;


        // One placeholder covers loading, an empty URI and failure; images are scaled to fill the
        // target exactly, cached on disk and decoded as RGB_565, which uses two bytes per pixel
        // and has no alpha.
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
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        PhotoViewHolder holder = null;

        final String path = paths.get(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_image_album_new, null);
            holder = new PhotoViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.iv_image_item_image_album);
            holder.selectedIcon = (ImageView) convertView.findViewById(R.id.iv_selected_item_image_album);
            holder.maskView = (ImageView) convertView.findViewById(R.id.mask);

            convertView.setTag(holder);
        } else {
            holder = (PhotoViewHolder) convertView.getTag();
        }

        final ImageView selectedIcon = holder.selectedIcon;
        final ImageView image = holder.image;
        final ImageView mask = holder.maskView;

        // A recycled view may still show the previous path's bitmap, so it is cleared before the
        // new load; the tag records which path the view now shows.
        image.setTag(path);
        image.setImageBitmap(null);

        image.setOnClickListener(new PhotoItemClickListener2(
                this, mask, selectedIcon, path));

        // Both branches set the icon and the mask, because a recycled view keeps the state of the
        // path it showed before.
        if (selectedPaths.contains(path)) {
            selectedIcon.setBackgroundResource(R.drawable.community_photo_checkbox_press);
            mask.setVisibility(View.VISIBLE);

        } else {
            selectedIcon.setBackgroundResource(R.drawable.community_photo_checkbox_nomal);
            mask.setVisibility(View.GONE);
        }

        // The path becomes a file URI and is then percent-decoded, so an encoded %20 turns back
        // into a space before the loader sees it.
        String path1 = "" + Uri.fromFile(new File(paths.get(position)));
        path1 = Uri.decode(path1);
        imageLoader.displayImage(path1, holder.image, displayOptions);
        return convertView;
    }


    static class PhotoViewHolder {
        public ImageView image;
        public ImageView selectedIcon;
        public ImageView maskView;

        public PhotoViewHolder() {}
    }

    public interface PhotoSelectListener {
        void onSelectChanged();
    }
}
