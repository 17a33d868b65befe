/*
 * Grid adapter for picking images. Each cell shows one local file path, loaded asynchronously
 * through Universal Image Loader, with a check icon and a mask that are visible when the path is
 * in the selection list. Cells are recycled through a ViewHolder stored in the view tag, and each
 * bind attaches a fresh PhotoSelectClickListener for that cell's path. Selection state is the
 * static SelectPicsActivity.selectedPaths list, shared with that activity, so changes made through
 * it show on the next getView.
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

public class ImageAdapter extends BaseAdapter {

    public BaseActivity activity;
    public List<String> selectedPaths;
    public OnChangedListener listener;
    public int columns = 9;

    public List<String> imagePaths;
    public DisplayImageOptions displayOptions;
    public ImageLoader imageLoader;

    /**
     * Builds display options that show one placeholder while loading, for an empty URI and on
     * failure, scale exactly to the view and cache on disk; the loader is the library's shared
     * instance.
     */
    public ImageAdapter(BaseActivity activity, List<String> imagePaths,
                        List<String> selectedPaths, OnChangedListener listener, int columns) {
        this.activity = activity;
        this.imagePaths = imagePaths;
        // Selection is read from the static list in SelectPicsActivity, so this adapter and that
        // class share one list object.
        this.selectedPaths = SelectPicsActivity.selectedPaths;
        this.listener = listener;
        this.columns = columns;

        // 图片加载配置
        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.image_load_default) //设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.drawable.image_load_default)//设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.image_load_default)  //设置图片加载/解码过程中错误时候显示的图片
                .imageScaleType(ImageScaleType.EXACTLY).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        //设置显示图片的质量 RGB_565比ARGB_8888要节省一半内存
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
        String path = imagePaths.get(position);
        ViewHolder holder = null;
        // On first use a cell is inflated and its three ImageViews are looked up once and kept in
        // a ViewHolder tag; recycled cells take the holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_image_album, null);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.iv_image_item_image_album);
            holder.selectedIcon = (ImageView) convertView.findViewById(R.id.iv_selected_item_image_album);
            holder.maskView = (ImageView)convertView.findViewById(R.id.mask);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ImageView selectedIcon = holder.selectedIcon;
        final ImageView image = holder.image;
        final ImageView maskView = holder.maskView;
        image.setTag(path);

        // Clears the bitmap left in a recycled cell before the new load starts.
        image.setImageBitmap(null);
        // A new listener is set on every bind, so a click acts on this cell's current path and on
        // its own icon and mask views.
        holder.image.setOnClickListener(new PhotoSelectClickListener(ImageAdapter.this, selectedIcon, maskView, path));

        // Visibility is set on every bind because a recycled cell keeps the state it had for its
        // previous path.
        if(selectedPaths.contains(path)){
            selectedIcon.setVisibility(View.VISIBLE);
            maskView.setVisibility(View.VISIBLE);
        }else {
            selectedIcon.setVisibility(View.GONE);
            maskView.setVisibility(View.GONE);
        }

        //加载图片
        String uri = "" + Uri.fromFile(new File(imagePaths.get(position)));
        uri = Uri.decode(uri);
        imageLoader.displayImage(uri, holder.image, displayOptions);

        return convertView;

    }

    /**
     * Holds a cell's image, check icon and mask views, so findViewById runs only when a cell is
     * first inflated.
     */
    static class ViewHolder {
        public ImageView image;
        public ImageView selectedIcon;
        public ImageView maskView;

        public ViewHolder() {
        }
    }

    /**
     * Single-method callback supplied through the constructor and kept in the listener field.
     */
    public interface OnChangedListener {
        void onChanged();
    }
}
