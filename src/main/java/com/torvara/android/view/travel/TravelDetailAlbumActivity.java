/*
 * Shows one album's photos for a business, together with its name, rating, and links to the
 * business page and its package list. initView sets the shared image options and fetches the
 * presenter from ClassRegistry. It then finds the views and reads the intent extras before
 * requesting the album, because the request needs albumId, bizId and pageType. bindAlbumData reads
 * the loaded model from albumPresenter and fills the list through AlbumAdapter, which reads
 * imagePaths directly on every call. The static methods expose members to listener classes that
 * hold only a reference to this activity.
 */
package com.torvara.android.view.travel;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.wedding.WeddingBizDetailAlbumModel;
import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.android.view.wedding.WeddingBizDetailActivity;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlLoadMoreListView;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.DxlTitleView;
import com.torvara.library.widget.DxlBaseLoadingLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlbumImageLoadListener;
import unnamed.AlbumLoadListener;
import unnamed.PhotoHolder;
import unnamed.AlbumShareSheetListener;
import unnamed.ApiClient;
import unnamed.BizDetailRequest;
import unnamed.ClassRegistry;
import unnamed.DisplayUtils;
import unnamed.ShareManager;
import unnamed.TravelAlbumTitleListener;
import unnamed.TravelAlbumImageClickListener;
import unnamed.TravelSeriesListFragment;

public class TravelDetailAlbumActivity extends BaseActivity
        implements View.OnClickListener {
    public DxlLoadingLayout loadingLayout;
    public DxlLoadMoreListView photoListView;
    public DxlTitleView titleView;
    public TextView goBizText, seriesText;
    /**
     * Starts empty and is replaced wholesale by bindAlbumData; AlbumAdapter reads the field on
     * each call, so it always shows whatever list the field currently holds.
     */
    public List<String> imagePaths = new ArrayList<String>();
    /**
     * Set from DisplayUtils in readIntentExtras; in this class it is read only through
     * getPageSize.
     */
    public int pageSize;
    public String bizName = "";
    public String albumName;
    public String pageType = "";
    /**
     * The id fields default to "", but readIntentExtras overwrites them with null whenever the
     * matching extra is absent, because getStringExtra returns null for missing keys.
     */
    public String albumId = "";
    public String bizId = "";
    public TextView bizNameText, commentLabel;
    public RatingBar ratingBar;
    public AlbumAdapter imageAdapter;
    public PhotoHolder albumPresenter;

    // Entry points for the listener classes outside this activity.
    public static void openSharePanel(TravelDetailAlbumActivity activity) {
        activity.showSharePanel();
    }

    public static void refreshAlbum(TravelDetailAlbumActivity activity) {
        activity.bindAlbumData();
    }

    /**
     * Returns the field itself; bindAlbumData later assigns a new list to the field, so a list
     * fetched before that is not updated.
     */
    public static List getImagePaths(TravelDetailAlbumActivity activity) {
        return activity.imagePaths;
    }

    public static int getPageSize(TravelDetailAlbumActivity activity) {
        return activity.pageSize;
    }

    public static PhotoHolder getAlbumPresenter(TravelDetailAlbumActivity activity) {
        return activity.albumPresenter;
    }

    @Override
    public String initAnalyticsScreenName() {
        return "TravelDetailAlbumActivity";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.travel_detail_album_layout);
        // Replaces the static options on BaseActivity, so any screen reading BaseActivity.options
        // afterwards gets these settings: one default drawable for loading, empty and failed
        // images, integer subsampling, disk caching, and RGB_565 at 2 bytes per pixel instead of 4
        // for ARGB_8888.
        BaseActivity.options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.image_load_default)
                .showImageForEmptyUri(R.drawable.image_load_default)
                .showImageOnFail(R.drawable.image_load_default)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        // The presenter comes from a registry by code, so the cast only holds while that code maps
        // to an PhotoHolder.
        albumPresenter = (PhotoHolder) ClassRegistry.forCode("85");
        loadingLayout = (DxlLoadingLayout) findViewById(R.id.loadingLayout);
        photoListView = (DxlLoadMoreListView) findViewById(R.id.image_listView);
        titleView = (DxlTitleView) findViewById(R.id.titleView);
        goBizText = (TextView) findViewById(R.id.go_biz);
        seriesText = (TextView) findViewById(R.id.series);
        bizNameText = (TextView) findViewById(R.id.biz_name);
        ratingBar = (RatingBar) findViewById(R.id.rating_bar);
        commentLabel = (TextView) findViewById(R.id.comment_label);
        // The order matters: the listeners need the views found above, readIntentExtras fills
        // bizNameText and the ids, and loadAlbumImages sends those ids.
        bindClickListeners();
        readIntentExtras();
        loadAlbumImages();
    }

    public final void bindClickListeners() {
        goBizText.setOnClickListener(this);
        seriesText.setOnClickListener(this);
        // Title bar clicks go to TravelAlbumTitleListener, which receives this activity.
        titleView.setOnTitleClickListener(new TravelAlbumTitleListener(this));
    }

    /**
     * Opens the share sheet with AlbumShareSheetListener bound to this activity; outside classes
     * reach it through openSharePanel.
     */
    public final void showSharePanel() {
        ShareManager.getInstance()
                .showWeChatShareSheet(this, new AlbumShareSheetListener(this));
    }

    public final void readIntentExtras() {
        // pageSize is read even when there is no intent.
        pageSize = DisplayUtils.getPageSize();
        // With no intent, every field keeps its default and albumName stays null.
        if (getIntent() != null) {
            albumName = getIntent().getStringExtra("album_name");
            albumId = getIntent().getStringExtra("album_id");
            bizId = getIntent().getStringExtra("biz_id");
            bizName = getIntent().getStringExtra("biz_name");
            pageType = getIntent().getStringExtra("page_type");
            bizNameText.setText(bizName);
        }
        // This runs outside the intent check, so the title is set to null when there is no intent
        // or no album_name extra.
        titleView.setTitle(albumName);
    }

    public final void loadAlbumImages() {
        // The config attaches loadingLayout so the request can drive its loading state, and it
        // forces a network fetch; it is built before the request uses it.
        ApiClient.RequestConfig config = new ApiClient.RequestConfig();
        config.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
        config.enableForceNetwork();
        config.build();
        // The ids sent here are null if their extras were absent; the result comes back through
        // AlbumLoadListener.
        new BizDetailRequest(config).getAlbumDetail(new AlbumLoadListener(this, this), albumId, bizId, pageType);
    }

    /**
     * Reads the model the presenter holds after loading. The list gets a new adapter only when it
     * has at least one path; otherwise the loading layout shows the no-photo message and any
     * earlier adapter stays attached.
     */
    public final void bindAlbumData() {
        WeddingBizDetailAlbumModel model = albumPresenter.getAlbumModel();
        imagePaths = model.getImg_paths();
        if (imagePaths != null && imagePaths.size() > 0) {
            imageAdapter = new AlbumAdapter();
            photoListView.setAdapter(imageAdapter);
        } else {
            loadingLayout.showNoPhotoData("暂无照片");
        }

        // The rating bar takes any non-empty score, but the label changes only for scores above
        // zero. "4.5" sets the bar to 4.5 and the label to "4.5" in the text_14_ff608e style,
        // while "0" sets the bar to 0 and leaves the label unchanged.
        String rating = model.getTotal_main_score();
        if (!TextUtils.isEmpty(rating)) {
            ratingBar.setRating(Float.parseFloat(model.getTotal_main_score()));
            if (Float.parseFloat(rating) > 0) {
                commentLabel.setText(rating);
                commentLabel.setTextAppearance(this,
                        R.style.text_14_ff608e);
            }
        }
        // bizNameText first shows the name from the intent and is overwritten here with the
        // model's name.
        bizNameText.setText(model.getBiz());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_biz:
                Intent intent = new Intent(this,
                        WeddingBizDetailActivity.class);
                // The business page receives only biz_id.
                intent.putExtra("biz_id", bizId);
                jumpActivity(intent);
                break;

            case R.id.series:
                TravelSeriesListFragment pt = new TravelSeriesListFragment();
                pt.setBizId(bizId);
                // The fragment is passed through a static field, not through the intent, so it has
                // to be stored before the container activity is started.
                FragmentContainerActivity.pendingFragment = pt;
                jumpActivity(FragmentContainerActivity.class);
                break;

            default:
                break;
        }
    }

    /**
     * An adapter is created only once imagePaths holds at least one path, so getCount and getItem
     * never receive a null list.
     */
    public class AlbumAdapter extends BaseAdapter {
        public final TravelDetailAlbumActivity activity = TravelDetailAlbumActivity.this;

        @Override
        public Object getItem(int position) {
            return imagePaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Item ids are plain positions, so they do not stay with an item if the list changes.
            return position;
        }

        @Override
        public int getCount() {
            return imagePaths.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Holder recycling: a new row is inflated with no parent and its DxlImageLayout is
            // cached in the tag, while a recycled row reuses the cached view.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(TravelDetailAlbumActivity.this) .inflate(
                        R.layout.wedding_biz_detail_album_item_layout, null);
                holder.imageLayout = (DxlImageLayout) convertView
                        .findViewById(R.id.image);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final DxlImageLayout imageLayout = holder.imageLayout;

            // The click listener and the image are set on every call because a recycled row may
            // have shown another position; here "this" is the adapter, not the activity, so the
            // listener receives AlbumAdapter.
            imageLayout.setOnClickListener(new TravelAlbumImageClickListener(this, position));

            imageLayout.displayImage(imagePaths.get(position), new AlbumImageLoadListener(this, imageLayout));
            return convertView;
        }

        class ViewHolder {
            public DxlImageLayout imageLayout;

            public ViewHolder() {
            }
        }
    }
}
