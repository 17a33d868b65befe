/*
 * Supplies the rows of the album picker's folder list from a list of string maps, one map per
 * folder. getView builds each row in code the first time it is needed, with a 64dp cover, a name
 * filling the spare width and a count on the right. The row's views are kept in a Holder tag so
 * recycled rows reuse them. Each row reads the "filename", "filecount" and "imgpath" keys, and the
 * cover is loaded from the image path by the shared ImageLoader.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * Rows of the album picker's folder list: the folder's first image as cover, its name and its
 * image count (keys "imgpath", "filename" and "filecount" of each row map).
 */
public class FolderAdapter extends BaseAdapter {

    public final BaseActivity activity;
    public final List<HashMap<String, String>> rows;
    public final ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Loading, empty uri and failure all show the same default image. RGB_565 uses two bytes per
     * pixel instead of four, and images are cached on disk.
     */
    public final DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.image_load_default)
            .showImageForEmptyUri(R.drawable.image_load_default)
            .showImageOnFail(R.drawable.image_load_default)
            .imageScaleType(ImageScaleType.EXACTLY).cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565).build();

    public FolderAdapter(BaseActivity activity, List<HashMap<String, String>> rows) {
        this.activity = activity;
        this.rows = rows;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the rows' order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            int cover = DisplayUtils.dpToPx(activity, 64);
            int padding = DisplayUtils.dpToPx(activity, 8);
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            holder = new Holder();
            holder.cover = new ImageView(activity);
            holder.cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(holder.cover, new LinearLayout.LayoutParams(cover, cover));
            holder.name = new TextView(activity);
            holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            holder.name.setPadding(padding * 2, 0, padding, 0);
            // Width 0 with weight 1 lets the name fill whatever space the cover and count leave,
            // which pushes the count to the right edge.
            row.addView(holder.name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            holder.count = new TextView(activity);
            holder.count.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            row.addView(holder.count, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (Holder) convertView.getTag();
        }
        HashMap<String, String> map = rows.get(position);
        holder.name.setText(map.get("filename"));
        // The count gets the 张 unit appended, e.g. "12" shows as "12张".
        holder.count.setText(map.get("filecount") + "张");
        // The cover is cleared first, so a recycled row does not keep the previous folder's
        // picture while the new one loads, or when there is no path.
        holder.cover.setImageBitmap(null);
        String path = map.get("imgpath");
        if (path != null) {
            // The path is turned into a file URI and decoded back, so escaped characters reach the
            // loader as plain text.
            imageLoader.displayImage(Uri.decode("" + Uri.fromFile(new File(path))), holder.cover, displayOptions);
        }
        return convertView;
    }

    static class Holder {
        public ImageView cover;
        public TextView name;
        public TextView count;
    }
}
