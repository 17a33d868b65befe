/*
 * Shows one wedding business's photo album: initView finds the views and then calls initEvent,
 * initData and initConfig in that order. initConfig sends an album-detail request with
 * WeddingAlbumHandler2. notifyChange reads the shared detailModel into imagePaths, which
 * AlbumAdapter reads on every call, and sets the score rating. The two text links open the
 * business detail page or a fragment hosted by FragmentContainerActivity. The static helpers give
 * code that holds only an activity reference access to sharing, refresh and the loaded state.
 */
package com.torvara.android.view.wedding;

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
import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlLoadMoreListView;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.DxlTitleView;
import com.torvara.library.widget.DxlBaseLoadingLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

import unnamed.PhotoHolder;
import unnamed.AlbumImageClickListener;
import unnamed.AlbumTitleListener;
import unnamed.ClassRegistry;
import unnamed.DisplayUtils;
import unnamed.LoadMoreOwner;
import unnamed.RequestConfig;
import unnamed.ShareItemClickListener4;
import unnamed.ShareManager;
import unnamed.BizDetailRequest;
import unnamed.WeddingAlbumHandler2;
import unnamed.WeddingBizAlbumImageListener;

public class WeddingBizDetailAlbumActivity extends BaseActivity implements View.OnClickListener {

    public DxlLoadingLayout loadingLayout;
    /**
     * Taken from ClassRegistry in initView rather than constructed here; notifyChange and the
     * series click both call detailModel.getData(), so it must hold data by the time either runs.
     */
    public PhotoHolder detailModel;
    public DxlLoadMoreListView imageListView;
    /**
     * Starts empty and is replaced as a whole by notifyChange; AlbumAdapter reads this field on
     * every call rather than keeping its own copy.
     */
    public List<String> imagePaths = new ArrayList<>();
    public int pageSize;

    public DxlTitleView titleView;
    public TextView goBizView;
    public TextView seriesView;

    public AlbumAdapter albumAdapter;
    public String albumName;
    /**
     * Empty-string defaults are overwritten by initData with getStringExtra, which yields null for
     * any extra the Intent lacks.
     */
    public String albumId = "";
    public String bizId = "";
    public String bizName = "";
    public String pageType = "";

    public TextView bizNameView;
    public RatingBar ratingBar;
    public TextView commentLabel;

    public static void invokeShowShare(WeddingBizDetailAlbumActivity activity) {
        activity.showShare();
    }

    public static void invokeNotifyChange(WeddingBizDetailAlbumActivity activity) {
        activity.notifyChange();
    }

    public static List getImagePaths(WeddingBizDetailAlbumActivity activity) {
        return activity.imagePaths;
    }

    public static int getPageSize(WeddingBizDetailAlbumActivity activity) {
        return activity.pageSize;
    }

    public static PhotoHolder getDetailModel(WeddingBizDetailAlbumActivity activity) {
        return activity.detailModel;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.wedding_biz_detail_album_layout);
        // The loading, empty-URI and failure states all show the same default drawable; RGB_565
        // with in-sample scaling keeps decoded bitmaps small, and disk caching is enabled.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.image_load_default)
                .showImageForEmptyUri(R.drawable.image_load_default)
                .showImageOnFail(R.drawable.image_load_default)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        detailModel = (PhotoHolder) ClassRegistry.forCode("85");
        loadingLayout = (DxlLoadingLayout) findViewById(R.id.loadingLayout);
        imageListView = (DxlLoadMoreListView) findViewById(R.id.image_listView);
        titleView = (DxlTitleView) findViewById(R.id.titleView);
        goBizView = (TextView)findViewById(R.id.go_biz);
        seriesView = (TextView)findViewById(R.id.series);
        bizNameView = (TextView)findViewById(R.id.biz_name);
        ratingBar = (RatingBar)findViewById(R.id.rating_bar);
        commentLabel = (TextView)findViewById(R.id.comment_label);

        // Order matters: initData must fill albumId, bizId and pageType before initConfig passes
        // them to the request.
        initEvent();
        initData();
        initConfig();
    }

    public final void initEvent(){
        goBizView.setOnClickListener(this);
        seriesView.setOnClickListener(this);
        titleView.setOnTitleClickListener(new AlbumTitleListener(this));
    }

    public final void initData(){
        pageSize = DisplayUtils.getPageSize();
        if (getIntent()!=null){
            albumName = getIntent().getStringExtra("album_name");
            albumId = getIntent().getStringExtra("album_id");
            bizId = getIntent().getStringExtra("biz_id");
            bizName = getIntent().getStringExtra("biz_name");
            pageType = getIntent().getStringExtra("page_type");
            // If the biz_name extra is missing, the name view is set to null text.
            bizNameView.setText(bizName);
        }
        // Runs even without an Intent, so the title may be set to a null albumName.
        titleView.setTitle(albumName);
    }

    public final void initConfig(){
        RequestConfig.Builder builder = new RequestConfig.Builder();
        // Attaches loadingLayout to the request configuration and enables the force-network option
        // before the builder is built and handed to BizDetailRequest.
        builder.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
        builder.enableForceNetwork();
        builder.build();
        BizDetailRequest request = new BizDetailRequest(builder);
        // The handler gets this activity both as context and as owner; the request is sent once
        // per initView call.
        request.getAlbumDetail(new WeddingAlbumHandler2(this, this), albumId, bizId, pageType);
    }

    public final void notifyChange(){
        imagePaths = detailModel.getData().getImg_paths();
        // A non-empty path list gets a fresh adapter each time; a null or empty list shows the
        // no-photo message and leaves the list view without a new adapter.
        if (imagePaths!=null && imagePaths.size() > 0){
            albumAdapter = new AlbumAdapter();
            imageListView.setAdapter(albumAdapter);
        }else{
            loadingLayout.showNoPhotoData("暂无照片");
        }

        // Example: a score of "4.5" sets the bar to 4.5 and shows "4.5" in the highlighted style;
        // "0" sets the bar to 0 and leaves the label untouched; an empty score changes neither.
        String comment = detailModel.getData().getTotal_main_score();
        if (!TextUtils.isEmpty(comment)){
            ratingBar.setRating(Float.parseFloat(detailModel.getData().getTotal_main_score()));
            if (Float.parseFloat(comment)>0){
                commentLabel.setText(comment);
                commentLabel.setTextAppearance(this, R.style.text_14_ff608e);
            }
        }
    }

    public class AlbumAdapter extends BaseAdapter{
        /**
         * Explicit reference to the enclosing activity, kept as a public field of the adapter.
         */
        public final WeddingBizDetailAlbumActivity outerActivity = WeddingBizDetailAlbumActivity.this;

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
            ViewHolder holder = null;
            if (convertView == null){
                holder = new ViewHolder();
                convertView = LayoutInflater.from(WeddingBizDetailAlbumActivity.this).inflate(R.layout.wedding_biz_detail_album_item_layout,null);
                holder.imageLayout = (DxlImageLayout) convertView.findViewById(R.id.image);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }

            DxlImageLayout imageLayout = holder.imageLayout;

            // Rebuilt on every bind because a recycled row can show a different position; the
            // adapter, not the activity, is passed to the listener.
            imageLayout.setOnClickListener(new AlbumImageClickListener(this, position));
            imageLayout.displayImage(imagePaths.get(position),new WeddingBizAlbumImageListener(this, imageLayout));
            return convertView;
        }

        class ViewHolder{
            public DxlImageLayout imageLayout;

            public ViewHolder() {}
        }
    }

    @Override
    public String initAnalyticsScreenName() {
        return "WeddingBizDetailAlbumActivity";
    }

    @Override
    public void onClick(View v) {
        // Only the business link and the series link are handled; other ids are ignored.
        switch (v.getId()){
            case R.id.go_biz:
                Intent intent = new Intent(this, WeddingBizDetailActivity.class);
                intent.putExtra("biz_id", bizId);
                jumpActivity(intent);
                break;
            case R.id.series:
                LoadMoreOwner listFragment = new LoadMoreOwner();
                listFragment.setBizId(bizId);
                listFragment.setCooperatingFlag(detailModel.getData().getCooperating_flag());
                // The fragment travels through a static field, so it must be set before
                // jumpActivity starts the container.
                FragmentContainerActivity.pendingFragment = listFragment;
                jumpActivity(FragmentContainerActivity.class);
                break;
            default:
                break;
        }
    }

    public final void showShare(){
        // Opens the WeChat share sheet with a click listener bound to this activity.
        ShareManager.getInstance().showWeChatShareSheet(this, new ShareItemClickListener4(this));
    }

}
