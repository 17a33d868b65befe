/*
 * Backs a grid with the camera cell first and one cell per entry of imagePaths after it, so list
 * index and grid position always differ by one. getView reuses cells through a Holder kept in the
 * view's tag, marks a cell as selected when its path is in selectedPaths, and gives each image a
 * new click listener that gets this adapter, the cell's two selection views, the path and the
 * position. Both lists are held by reference, not copied, so changes made to them elsewhere show
 * up on the next getView.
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

/**
 * Grid of every image for ImageAllActivity. Cell 0 is the camera; cell n shows image n-1 and a tap
 * toggles it in the selection (up to maxSize). The listener hears every tap with its position.
 */
public class ImageAllAdapter extends BaseAdapter {

    public interface OnChangedListener {
        void onChanged(int position);
    }

    public final BaseActivity activity;
    public final List<String> imagePaths;
    public final List<String> selectedPaths;
    public final OnChangedListener listener;
    /**
     * Stored for the click listeners, which get this adapter; getView itself never checks it.
     */
    public final int maxSize;
    public final ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Loading, empty and failed images all show the same placeholder; RGB_565 takes 2 bytes per
     * pixel instead of 4, halving the memory of each thumbnail.
     */
    public final DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.image_load_default)
            .showImageForEmptyUri(R.drawable.image_load_default)
            .showImageOnFail(R.drawable.image_load_default)
            .imageScaleType(ImageScaleType.EXACTLY).cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565).build();

    public ImageAllAdapter(BaseActivity activity, List<String> imagePaths, List<String> selectedPaths,
                           OnChangedListener listener, int maxSize) {
        this.activity = activity;
        this.imagePaths = imagePaths;
        this.selectedPaths = selectedPaths;
        this.listener = listener;
        this.maxSize = maxSize;
    }

    @Override
    public int getCount() {
        // One extra cell for the camera, so an empty imagePaths still gives a count of 1.
        return imagePaths.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 has no item; position 3 returns imagePaths.get(2).
        return position == 0 ? null : imagePaths.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_image_album, null);
            holder = new Holder();
            holder.image = (ImageView) convertView.findViewById(R.id.iv_image_item_image_album);
            holder.selectedIcon = (ImageView) convertView.findViewById(R.id.iv_selected_item_image_album);
            holder.maskView = (ImageView) convertView.findViewById(R.id.mask);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final ImageView selectedIcon = holder.selectedIcon;
        final ImageView maskView = holder.maskView;
        // Clears the bitmap so a reused cell does not show its previous image while the new one
        // loads.
        holder.image.setImageBitmap(null);
        if (position == 0) {
            // The tag holds the cell's path; the camera cell clears it so a reused view carries no
            // stale path.
            holder.image.setTag(null);
            // Both branches set the scale type, because a reused view may come from the other kind
            // of cell.
            holder.image.setScaleType(ImageView.ScaleType.CENTER);
            holder.image.setImageResource(R.drawable.icon_coupon_detail_camera);
            selectedIcon.setVisibility(View.GONE);
            maskView.setVisibility(View.GONE);
            // Listeners are set on every bind, since a reused view may have served another
            // position.
            holder.image.setOnClickListener(new CameraCellClickListener(this));
            return convertView;
        }
        final String path = imagePaths.get(position - 1);
        holder.image.setTag(path);
        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The same state drives the check icon and the mask, so they always show or hide together.
        int state = selectedPaths.contains(path) ? View.VISIBLE : View.GONE;
        selectedIcon.setVisibility(state);
        maskView.setVisibility(state);
        // For position 5 the path is imagePaths.get(4), but the listener gets the grid position 5.
        holder.image.setOnClickListener(new AllImageSelectClickListener(this, selectedIcon, maskView, path, position));
        imageLoader.displayImage(Uri.decode("" + Uri.fromFile(new File(path))), holder.image, displayOptions);
        return convertView;
    }

    /**
     * Caches the three child views, found once per inflated cell.
     */
    static class Holder {
        public ImageView image;
        public ImageView selectedIcon;
        public ImageView maskView;
    }
}
