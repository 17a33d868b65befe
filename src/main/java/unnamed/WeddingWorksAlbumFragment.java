/*
 * Shows one photo album of a works page inside a pull-to-next container. On bind it looks up its
 * views, adds a header and two footers to the list once, sizes the list to the screen and requests
 * the album. bindAlbumData reads the album field and fills the image list, business logo, name and
 * tag. When the page is selected, or data is bound while it is selected, applyAlbumToActivity
 * copies the album name, ids, phone number, share url and favorite flag into the host activity.
 * Unbinding clears the images and detaches the adapter.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.wedding.WeddingBizDetailAlbumModel;
import com.torvara.android.view.travel.TravelBizDetailActivity;
import com.torvara.android.view.travel.TravelWorksDetailActivity;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlLoadMoreListView;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.pulltonextlayout.PullToNextView;
import com.torvara.android.widget.roundedimageview.RoundedImageView;
import com.torvara.library.widget.DxlBaseLoadingLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

/**
 * 作品详情-相册 Fragment
 */
public class WeddingWorksAlbumFragment extends WorkItem implements
        View.OnClickListener {
    /**
     * Set only when the attached context is a TravelWorksDetailActivity. Methods that inflate
     * views or start screens use it with no null check; only applyAlbumToActivity guards against
     * null.
     */
    public TravelWorksDetailActivity travelActivity;
    public ImageView wechatShareView;
    public ImageView friendsShareView;
    public TextView bizNameView, entranceView;
    public RoundedImageView bizLogo;
    public ImageView tagView;

    /**
     * albumId, bizId and source are given through the setters before binding, and all three are
     * sent with the album request.
     */
    public String albumId;
    public String bizId;
    public String source;
    /**
     * Filled from the album in bindAlbumData; thirdCall becomes the activity's phone number.
     */
    public String bizName, albumName, thirdCall;

    /**
     * The album for this page, null until set; bindAlbumData and applyAlbumToActivity do nothing
     * while it is null.
     */
    public WeddingBizDetailAlbumModel album;

    public AlbumAdapter adapter;
    public DxlLoadMoreListView listView;
    public DxlLoadingLayout loadingLayout;
    public boolean loaded = true;
    /**
     * Image urls the adapter shows. bindAlbumData appends to the list and onUnbindView clears it,
     * so each bind cycle starts empty.
     */
    public List<String> imagePaths = new ArrayList<String>();
    /**
     * Holds the screen width, read at each bind.
     */
    public int displayHelper;


    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public int getLayoutId() {
        return R.layout.wedding_works_detail_album_sub_layout;
    }

    @Override
    public void attachContext(Context context) {
        // The base class sees the context first; the activity reference is kept only for the
        // travel works screen.
        super.attachContext(context);
        if (context instanceof TravelWorksDetailActivity) {
            travelActivity = (TravelWorksDetailActivity) context;
        }
    }

    /**
     * Inflates the same layout as createSubHeaderView; this copy is added as the list's second
     * footer.
     */
    public final View createAlbumHeaderView() {
        return LayoutInflater.from(travelActivity).inflate(
                R.layout.wedding_works_detail_album_sub_header_layout, null);
    }

    /**
     * Added as the list's header view.
     */
    public final View createSubHeaderView() {
        return LayoutInflater.from(travelActivity).inflate(
                R.layout.wedding_works_detail_album_sub_header_layout, null);
    }

    /**
     * Inflates the share footer and routes both share icons to this fragment's onClick.
     */
    public final View createFooterView() {
        View footerView = LayoutInflater.from(travelActivity).inflate(
                R.layout.wedding_works_detail_album_sub_footer_layout, null);

        wechatShareView = (ImageView) footerView
                .findViewById(R.id.share_wechat);
        friendsShareView = (ImageView) footerView
                .findViewById(R.id.share_friends);

        friendsShareView.setOnClickListener(this);
        wechatShareView.setOnClickListener(this);

        return footerView;
    }

    @Override
    public void onBindView(int type, View parent, PullToNextView pullView) {
        displayHelper = DisplayUtils.getScreenWidth();
        listView = (DxlLoadMoreListView) parent
                .findViewById(R.id.listView_layout);

        loadingLayout = (DxlLoadingLayout) parent
                .findViewById(R.id.loadingLayout);

        bizLogo = (RoundedImageView) parent.findViewById(R.id.biz_logo);
        bizNameView = (TextView) parent.findViewById(R.id.biz_name);
        entranceView = (TextView) parent.findViewById(R.id.biz_entrance);
        tagView = (ImageView) parent.findViewById(R.id.biz_tag);
        entranceView.setOnClickListener(this);

        // Headers and footers are added only while no view with the share footer id is found in
        // the list, so a rebind after they exist adds none.
        if (listView.findViewById(R.id.wedding_works_album_share_footer) == null) {
            listView.addHeaderView(createSubHeaderView());
            listView.addFooterView(createFooterView());
            listView.addFooterView(createAlbumHeaderView());

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // List height is the screen height minus 48, 64 and 50 dp in pixels. Example: at
            // density 2 on a 1920 px screen, 1920 - 96 - 128 - 100 = 1596 px.
            params.height = DisplayUtils.getScreenHeight() - DisplayUtils.dip2px(travelActivity, 48.0F)
                    - DisplayUtils.dip2px(travelActivity, 64.0F)
                    - DisplayUtils.dip2px(travelActivity, 50.0F);
            listView.setLayoutParams(params);
        }

        // Every bind requests the album again, whether or not it was loaded before.
        loadAlbum();
    }

    @Override
    public void onSelected(int type, View parent, PullToNextView pullView) {
        // If the album has not arrived yet, this returns early, and bindAlbumData repeats the call
        // later.
        applyAlbumToActivity();
    }

    @Override
    public void onUnbindView(int type, View parent, PullToNextView pullView) {
        // bindAlbumData appends paths, so clearing them here and removing the adapter lets the
        // next bind refill from scratch.
        imagePaths.clear();
        listView.setAdapter(null);
    }

    public final void loadAlbum() {
        ApiClient.RequestConfig config = new ApiClient.RequestConfig();

        // The fragment's loading layout is handed to the request config; the handler receives this
        // fragment and the activity.
        config.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
        config.build();

        BizDetailRequest request = new BizDetailRequest(config);

        request.getAlbumDetail(new AlbumLoadHandler(this, travelActivity), albumId, bizId, source);
    }

    public final void bindAlbumData() {
        if (album != null) {
            // Paths are appended to what is already there; only onUnbindView empties the list.
            imagePaths.addAll(album.getImg_paths());

            if (imagePaths != null && imagePaths.size() > 0) {
                // The adapter is created once and reused; it reads imagePaths directly, so setting
                // it again shows the current paths.
                if (adapter == null) {
                    adapter = new AlbumAdapter();
                }
                listView.setAdapter(adapter);
            }

            bizName = album.getBiz();
            albumName = album.getAlbum_name();
            thirdCall = album.getThirdCall();

            // The launcher icon is shown while loading, for an empty url and on failure; images
            // are cached on disk and decoded as RGB_565.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.ic_launcher)
                    .showImageForEmptyUri(R.drawable.ic_launcher)
                    .showImageOnFail(R.drawable.ic_launcher)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT).cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
            ImageLoader.getInstance().displayImage(album.getBizLogo(), bizLogo, options);
            bizNameView.setText(bizName);

            // Layer "1" shows the tag icon; any other value, or none, hides it.
            if ("1".equals(album.getLayer())) {
                tagView.setVisibility(View.VISIBLE);
            } else {
                tagView.setVisibility(View.GONE);
            }

            // When the data arrives after the page was selected, onSelected has already returned
            // early with no album, so the activity is updated here.
            if (isSelected()) {
                applyAlbumToActivity();
            }
        }
    }

    public final void applyAlbumToActivity() {
        // The guard lets onSelected run before the context or the data is available.
        if (travelActivity == null || album == null) {
            return;
        }

        travelActivity.albumNameText.setText(album.getAlbum_name());

        travelActivity.albumId = this.albumId;
        travelActivity.bizId = this.bizId;
        travelActivity.extraId = album.getBiz();
        travelActivity.phoneNumber = this.thirdCall;
        // The share url is the album's wap url with fixed tracking query parameters appended.
        travelActivity.source = album.getWap_url() + "?utm_source=SNS&utm_medium=share";

        // A null or empty favorite flag is stored in the activity as "0".
        if (album.getIsFavorite() != null && !album.getIsFavorite().isEmpty()) {
            travelActivity.collectType = album.getIsFavorite();
        } else {
            travelActivity.collectType = "0";
        }
    }

    // 0: WeChat friends, 1: WeChat timeline
    public final void shareTo(int snsType) {
        // Any other snsType matches no case and does nothing.
        switch (snsType) {
            case 0:
                travelActivity.loadCoverImage("weixin_friend");
                break;
            case 1:
                travelActivity.loadCoverImage("weixin_timeline");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The store entrance logs an analytics event and opens the business detail for bizId; the
        // two share icons map to share types 0 and 1.
        switch (v.getId()) {
            case R.id.biz_entrance:
                AnalyticsHelper.logEvent(travelActivity, "旅拍作品底板页",
                        "B_LvPai_DetailZP_DianPu", "去店铺");

                Intent intent = new Intent(travelActivity,
                        TravelBizDetailActivity.class);
                intent.putExtra("biz_id", bizId);
                travelActivity.jumpActivity(intent);

                break;
            case R.id.share_friends:
                shareTo(0);
                break;
            case R.id.share_wechat:
                shareTo(1);
                break;
        }
    }

    /**
     * Lists imagePaths one image per row. It holds no copy, so it always reflects the fragment's
     * current list.
     */
    class AlbumAdapter extends BaseAdapter {
        public final WeddingWorksAlbumFragment fragment = WeddingWorksAlbumFragment.this;

        public AlbumAdapter() {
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
            // Row ids are the row positions.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Rows are recycled: a view is inflated only when convertView is null, and the
            // ViewHolder kept in its tag saves the image view lookup.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(travelActivity).inflate(
                        R.layout.wedding_works_detail_album_sub_item_layout, null);
                holder.imageView = (DxlImageLayout) convertView
                        .findViewById(R.id.coverImage);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Null paths are skipped, with no image or listener set.
            if (imagePaths.get(position) != null) {
                holder.imageView.displayImage(imagePaths.get(position));
                // Each bind attaches a new click listener that carries the current position for
                // the image tap.
                holder.imageView.setOnClickListener(new ImageClickListener4(this, position));
            }
            return convertView;
        }

        class ViewHolder {
            public DxlImageLayout imageView;

            public ViewHolder() {
            }
        }
    }
}
