/*
 * Lets the user choose which photo of a story is its cover, showing the avatar and current cover
 * above a grid of every photo. The story comes from the "story" intent extra, and the grid's
 * CoverAdapter marks the cell whose position equals story.getCoverIndex(). The adapter keeps the
 * mark view of each cell it inflates so hideSelectedMarks can clear every mark at once, and each
 * cover tap goes to CoverItemClickListener with the cell's position and mark. Cover bitmaps arrive
 * through loader listeners rather than being bound straight to an ImageView, and loadCoverImage
 * requests the cover URL again with a second listener.
 */
package com.torvara.android.view.story;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.story.Story;
import com.torvara.android.model.story.StoryPhoto;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

import unnamed.CoverItemClickListener;
import unnamed.StoryCoverImageLoadingListener;
import unnamed.StoryCoverLoadingListener;
import unnamed.StoryCoverSettingHandler;

/**
 * 封面设置界面
 * 
 */

public class StoryCoverSettingActivity extends BaseActivity {

    public ImageView coverImage;
    public ImageView avatar;

    public CoverAdapter adapter;
    public GridView gridView;

    /**
     * ImageLoader.getInstance() returns the library's single shared loader, so both fields are the
     * same object, and onDestroy's clearMemoryCache empties the memory cache for the whole app.
     */
    public ImageLoader avatarLoader;
    public ImageLoader coverLoader;

    public Story story;
    public Handler handler = new StoryCoverSettingHandler(this);

    @Override
    public Object initAnalyticsScreenName() {
        return StoryCoverSettingActivity.class.getSimpleName();
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        this.setContentView(R.layout.story_cover_setting_fragment);
        coverImage = (ImageView) findViewById(R.id.coverImage);
        avatar = (ImageView) findViewById(R.id.avatar);
        gridView = (GridView) findViewById(R.id.gridView);
        story = (Story) getIntent().getSerializableExtra("story");
        // The grid shows the story's own photo list, in order.
        adapter = new CoverAdapter(this, story.getStoryPhotos());

        avatarLoader = ImageLoader.getInstance();
        coverLoader = ImageLoader.getInstance();
        avatarLoader.displayImage(story.getAvatar(), avatar, options);
        // loadImage hands the decoded bitmap to StoryCoverLoadingListener instead of binding it to
        // coverImage directly.
        coverLoader.loadImage(story.getCoverUrl(), options, new StoryCoverLoadingListener(this));

        gridView.setAdapter(adapter);
    }

    public class CoverAdapter extends BaseAdapter {
        public final StoryCoverSettingActivity activity = StoryCoverSettingActivity.this;
        public Context context;
        public List<StoryPhoto> photos;

        public DisplayImageOptions options;
        public ImageLoader imageLoader;
        /**
         * Gets one mark per newly inflated cell and is never trimmed, so it covers every cell the
         * grid recycles and hideSelectedMarks can clear them all.
         */
        public List<ImageView> selectedViews = new ArrayList<ImageView>();

        public CoverAdapter(Context context, List<StoryPhoto> photos) {
            this.context = context;
            this.photos = photos;
            imageLoader = ImageLoader.getInstance();
            // Shows the same placeholder while loading, for an empty URI and on failure, and
            // decodes as RGB_565 at 2 bytes per pixel instead of 4; inside the adapter this field
            // hides the activity's options.
            options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.image_load_m)
                    .showImageForEmptyUri(R.drawable.image_load_m).showImageOnFail(R.drawable.image_load_m)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT).cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565).build();

        }
        
        public void hideSelectedMarks() {
            for (ImageView image : selectedViews) {
                image.setVisibility(View.GONE);
            }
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
            // The position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A fresh cell builds a holder and registers its mark; a recycled cell reuses the
            // holder kept in its tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_story_cover, null);
                holder.cover = (ImageView) convertView.findViewById(R.id.cover);
                holder.selected = (ImageView) convertView.findViewById(R.id.selected);
                convertView.setTag(holder);
                if (!selectedViews.contains(holder.selected)) {
                    selectedViews.add(holder.selected);
                }
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            StoryPhoto photo = photos.get(position);
            ImageView selected = holder.selected;
            imageLoader.displayImage(photo.getDisplayUrl(), holder.cover, options);
            // The mark follows the story's cover index on every bind, so a recycled cell never
            // keeps a mark from an earlier position.
            holder.selected.setVisibility(story.getCoverIndex() == position ? View.VISIBLE : View.GONE);
            // A new listener is set on each bind so it carries this position and this cell's mark
            // rather than those of an earlier position.
            holder.cover.setOnClickListener(new CoverItemClickListener(this, position, selected));
            return convertView;
        }
        public class ViewHolder {
            public ImageView cover;
            public ImageView selected;
        }
    }

    public void loadCoverImage() {
        coverLoader.loadImage(story.getCoverUrl(), options, new StoryCoverImageLoadingListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        avatarLoader.clearMemoryCache();
    }
}
