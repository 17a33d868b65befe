/*
 * Turns the result of the hotel image request into a photo grid on HotelImageGridActivity, or into
 * the loading layout's no-photo or error state. onSuccess normalises the result with toImages,
 * stores the list on the activity, and passes it to showGrid. showGrid builds a three-column
 * GridView sized from the screen width and swaps it into the given container. Tapping a cell
 * starts ImagePagerActivity with the whole list and the tapped index.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.hotel.Image;
import com.torvara.android.view.hotel.HotelImageGridActivity;
import com.torvara.android.view.hotel.ImagePagerActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of the hotel image request: the images become a three-column grid of thumbnails; a tap
 * opens ImagePagerActivity at that image (extras "image" and "position").
 */
public class HotelImagesCallback extends BusinessHandler {
    public final HotelImageGridActivity activity;

    public HotelImagesCallback(HotelImageGridActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // The list is stored on the activity even when it is empty; the empty check then shows the
        // no-photo message and leaves the container untouched.
        ArrayList<Image> images = toImages(result);
        activity.images = images;
        if (images.isEmpty()) {
            activity.loadingLayout.showNoPhotoData("暂无图片");
            return;
        }
        showGrid(activity, activity.imageContainer, images);
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        activity.loadingLayout.showErrorLoadFail();
    }

    /**
     * The image parser gives a list of images; a hotel or list model holding them is also
     * accepted.
     */
    @SuppressWarnings("unchecked")
    public static ArrayList<Image> toImages(Object result) {
        ArrayList<Image> images = new ArrayList<Image>();
        // A HotelDetail is unwrapped first, then any List is filtered down to its Image items.
        // Anything else, including null, yields an empty list, never null.
        if (result instanceof HotelDetail) {
            result = ((HotelDetail) result).getImages();
        }
        if (result instanceof List) {
            for (Object item : (List<Object>) result) {
                if (item instanceof Image) {
                    images.add((Image) item);
                }
            }
        }
        return images;
    }

    public static void showGrid(final Activity activity, FrameLayout container, final ArrayList<Image> images) {
        final int spacing = DisplayUtils.dpToPx(activity, 4);
        final int columns = 3;
        // Cell edge is the screen width minus four gaps (two outer edges and two between columns),
        // split three ways with integer division. Example: width 1080 and a spacing that converts
        // to 12 px give (1080 - 48) / 3 = 344 px.
        final int cell = (DisplayUtils.getScreenWidth() - spacing * (columns + 1)) / columns;
        final DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.image_load_h).showImageForEmptyUri(R.drawable.image_load_h)
                .showImageOnFail(R.drawable.image_load_h).cacheInMemory(true).cacheOnDisk(true).build();
        GridView grid = new GridView(activity);
        grid.setNumColumns(columns);
        grid.setHorizontalSpacing(spacing);
        grid.setVerticalSpacing(spacing);
        grid.setPadding(spacing, spacing, spacing, spacing);
        // Lets rows scroll through the padding instead of being cut off at it.
        grid.setClipToPadding(false);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView imageView = (ImageView) convertView;
                // A recycled view already has its scale type and square size, so only a new view
                // is set up here. The image is rebound on every call because a reused view may
                // still hold another position's picture.
                if (imageView == null) {
                    imageView = new ImageView(activity);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setLayoutParams(new AbsListView.LayoutParams(cell, cell));
                }
                // Cells load the small-size variant of each path. The options show the same
                // placeholder while loading, for an empty URL and on failure, and cache in memory
                // and on disk.
                String url = ImageUrlHelper.buildUrl(ImageUrlHelper.ImageSize2.small, images.get(position).getPath());
                ImageLoader.getInstance().displayImage(url, imageView, options);
                return imageView;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(activity, ImagePagerActivity.class);
                Bundle bundle = new Bundle();
                // The pager gets the whole list plus the tapped index, so it can page through
                // every image starting from that one.
                bundle.putSerializable("image", images);
                bundle.putInt("position", position);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });
        // Clearing first replaces whatever the container held, so a repeated success leaves a
        // single grid.
        container.removeAllViews();
        container.addView(grid, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }
}
