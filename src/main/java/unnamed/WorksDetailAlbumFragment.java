/*
 * Drives one page of a swipeable case album. onBindView finds the page views and adds a header and
 * footer to the list once, storing them in the list's tags so a later bind reuses them. It then
 * calls loadImages to request the case detail for caseId. bindCaseDetail fills the style rows,
 * image list, series footer and shop badge from caseDetail, and returns at once while caseDetail
 * is null. The page's share data is copied into the host activity on selection or after binding
 * while selected. onUnbindView empties the image list so that the next bind starts fresh.
 * setCaseId and setBizId must be called before binding.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationCaseDetailModel;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationSeriesDetailActivity;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationWorksDetailActivity;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 作品集详情页
 */
public class WorksDetailAlbumFragment extends WorkItem implements View.OnClickListener {
    public RoundedImageView bizLogo;
    public TextView bizNameView;
    public TextView bizEntranceView;
    public View styleLayout;
    public TextView styleTag1;
    public TextView styleTag2;
    public TextView styleTag3;
    public ImageView styleLine1;
    public ImageView styleLine2;
    public View addressLayout;
    public TextView addressView;
    public View subjectLayout;
    public TextView subjectView;
    public View priceLayout;
    public TextView priceView;
    public DxlLoadMoreListView listView;
    public DxlLoadingLayout loadingLayout;

    public int screenWidth;
    /**
     * Backs AlbumAdapter. bindCaseDetail appends to it and onUnbindView clears it, so each bind
     * shows one case's images rather than an accumulation.
     */
    public List<String> images = new ArrayList<String>();
    public TextView seriesNameView;
    public TextView seriesPriceView;
    public TextView marketPriceView;
    public TextView saleNumView;
    public TextView seriesButton;
    /**
     * Set only by attachContext when the context is the works detail activity. Inflation, clicks
     * and sharing read it without a null check, so they expect that activity as the host.
     */
    public WeddingCelebrationWorksDetailActivity activity;
    public AlbumAdapter albumAdapter;
    public ImageView shareFriendsButton;
    public ImageView shareWechatButton;
    /**
     * Sent as the request key by loadImages and copied to the activity as albumId by
     * updateShareData.
     */
    public String caseId;
    public String bizId;
    public String bizName;
    public String worksName;
    public String thirdCallPhone;
    public WeddingCelebrationCaseDetailModel caseDetail;
    public ImageView bizTagView;


    public WorksDetailAlbumFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.wedding_works_detail_album_sub_layout;
    }

    @Override
    public void attachContext(Context activity) {
        super.attachContext(activity);
        if (activity instanceof WeddingCelebrationWorksDetailActivity) {
            this.activity = (WeddingCelebrationWorksDetailActivity) activity;
        }
    }

    public boolean firstLoad = true;

    /**
     * When the page becomes selected, pushes its share data to the host. If the detail has not
     * arrived yet, this does nothing, and bindCaseDetail repeats the push once it has.
     */
    @Override
    public void onSelected(int position, View contentView, PullToNextView pullToNextView) {
        updateShareData();
    }
    
    /**
     * Detaches the adapter and empties the list so the content view can be bound again. The
     * headers and footers stay on the list and are found again through its tags.
     */
    @Override
    public void onUnbindView(int position, View contentView, PullToNextView pullToNextView) {
        images.clear();
        listView.setAdapter(null);
    }

    @Override
    public void onBindView(int position, View contentView, PullToNextView pullToNextView) {

        screenWidth = DisplayUtils.getScreenWidth();

        listView = (DxlLoadMoreListView) contentView.findViewById(R.id.listView_layout);
        loadingLayout = (DxlLoadingLayout) contentView.findViewById(R.id.loadingLayout);

        bizLogo = (RoundedImageView) contentView.findViewById(R.id.biz_logo);
        bizNameView = (TextView) contentView.findViewById(R.id.biz_name);
        bizEntranceView = (TextView) contentView.findViewById(R.id.biz_entrance);
        bizTagView = (ImageView) contentView.findViewById(R.id.biz_tag);
        bizEntranceView.setOnClickListener(this);

        // 已有分享头尾时只重新绑定其中的控件
        View shareHeader = (View) listView.getTag(R.id.wedding_works_album_share_header);
        View shareFooter = (View) listView.getTag(R.id.wedding_works_album_share_footer);
        // Header and footer are added and tagged together, so if either tag is missing the list is
        // treated as new and all four extra views are added.
        if (shareFooter != null && shareHeader != null) {
            initStyleViews(shareHeader);
            initSeriesViews(shareFooter);
        } else {
            // Order of what the list shows: a plain header, then the style header, then the series
            // and share footer, then the plain layout again as the last footer.
            listView.addHeaderView(createFallbackHeader());
            shareHeader = createAlbumHeader();
            listView.addHeaderView(shareHeader);
            shareFooter = createFooter();
            listView.addFooterView(shareFooter);
            listView.addFooterView(createDefaultHeader());
            // Without these tags, binding the same content view again would add a second set of
            // headers and footers.
            listView.setTag(R.id.wedding_works_album_share_header, shareHeader);
            listView.setTag(R.id.wedding_works_album_share_footer, shareFooter);
            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
            // Fixes the list height to the screen height minus 48, 64 and 50 dp converted by
            // dip2px. For example, on a 1920-pixel screen where the three come to 144, 192 and 150
            // pixels, the list gets 1434 pixels.
            layoutParams.height = (DisplayUtils.getScreenHeight()
                    - DisplayUtils.dip2px(activity, 48.0F)
                    - DisplayUtils.dip2px(activity, 64.0F)
                    - DisplayUtils.dip2px(activity, 50.0F));
            listView.setLayoutParams(layoutParams);
        }
        loadImages();
    }

    /**
     * Inflates the style, address, subject and price header and points the style fields at its
     * views.
     */
    public final View createAlbumHeader() {
        View headerView = LayoutInflater.from(activity).inflate(
                R.layout.celebration_works_detail_album_sub_header_layout, null);
        initStyleViews(headerView);
        return headerView;
    }

    public final View createDefaultHeader() {
        return LayoutInflater.from(activity).inflate(
                R.layout.wedding_works_detail_album_sub_header_layout, null);
    }

    public final View createFallbackHeader() {
        return LayoutInflater.from(activity).inflate(
                R.layout.wedding_works_detail_album_sub_header_layout, null);
    }

    /**
     * The share buttons are wired only here. On a rebind, initSeriesViews re-finds the series
     * views but not these buttons, whose listeners stay attached to this footer.
     */
    public final View createFooter() {
        View v = LayoutInflater.from(activity).inflate(
                R.layout.celebration_works_detail_album_sub_footer_layout, null);
        shareWechatButton = (ImageView) v.findViewById(R.id.share_wechat);
        shareFriendsButton = (ImageView) v.findViewById(R.id.share_friends);
        shareFriendsButton.setOnClickListener(this);
        shareWechatButton.setOnClickListener(this);
        initSeriesViews(v);
        return v;
    }

    public final void initStyleViews(View view) {
        styleLayout = view.findViewById(R.id.style_layout);
        styleTag1 = (TextView) view.findViewById(R.id.style_1);
        styleTag2 = (TextView) view.findViewById(R.id.style_2);
        styleTag3 = (TextView) view.findViewById(R.id.style_3);
        styleLine1 = (ImageView) view.findViewById(R.id.style_line_1);
        styleLine2 = (ImageView) view.findViewById(R.id.style_line_2);
        addressLayout = view.findViewById(R.id.addr_layout);
        addressView = (TextView) view.findViewById(R.id.addr_view);
        subjectLayout = view.findViewById(R.id.subject_layout);
        subjectView = (TextView) view.findViewById(R.id.subject_view);
        priceLayout = view.findViewById(R.id.price_layout);
        priceView = (TextView) view.findViewById(R.id.price_view);
    }

    /**
     * Re-registering the click handler on every call points the series button at the fragment
     * doing the current bind.
     */
    public final void initSeriesViews(View view) {
        seriesNameView = (TextView) view.findViewById(R.id.series_name);
        seriesPriceView = (TextView) view.findViewById(R.id.wedding_price);
        marketPriceView = (TextView) view.findViewById(R.id.market_price);
        saleNumView = (TextView) view.findViewById(R.id.sale_num);
        seriesButton = (TextView) view.findViewById(R.id.btn_series);
        seriesButton.setOnClickListener(this);
    }

    /**
     * Requests the case detail for caseId with the network forced and loadingLayout shown
     * meanwhile. The reply goes to a CaseDetailCallback given this fragment and the activity.
     */
    public final void loadImages() {
        RequestConfig.Builder requestConfig = new RequestConfig.Builder();
        requestConfig.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
        requestConfig.enableForceNetwork();
        requestConfig.build();
        HunqingRequester service = new HunqingRequester(requestConfig);
        service.requestAnliDetail(new CaseDetailCallback(WorksDetailAlbumFragment.this, activity), caseId);
    }

    /**
     * Must run after onBindView, since it writes into the views found there.
     */
    public final void bindCaseDetail() {
        if (caseDetail == null) {
            return;
        }

        List<String> styles = caseDetail.getStyleTags();
        // All optional style views are hidden first, so a case with fewer tags does not keep tags
        // shown for an earlier case.
        if (styles.size() > 0) {
            styleLayout.setVisibility(View.VISIBLE);
            styleLine1.setVisibility(View.GONE);
            styleTag2.setVisibility(View.GONE);
            styleLine2.setVisibility(View.GONE);
            styleTag3.setVisibility(View.GONE);
            // Example with two tags: the first fills styleTag1; the second shows styleLine1 and
            // styleTag2; styleLine2 and styleTag3 stay hidden. Tags after the third are ignored.
            for (int i = 0; i < styles.size(); i++) {
                if (i == 0) {
                    styleTag1.setText(styles.get(i));
                    styleTag1.setVisibility(View.VISIBLE);
                    continue;
                } else if (i == 1) {
                    styleLine1.setVisibility(View.VISIBLE);
                    styleTag2.setVisibility(View.VISIBLE);
                    styleTag2.setText(styles.get(i));
                } else if (i == 2) {
                    styleLine2.setVisibility(View.VISIBLE);
                    styleTag3.setVisibility(View.VISIBLE);
                    styleTag3.setText(styles.get(i));
                }
            }
        } else {
            styleLayout.setVisibility(View.GONE);
        }

        // The text is set before the check, and the row is hidden when the value is null or empty.
        // Subject and price below follow the same pattern.
        addressView.setText(caseDetail.getAddress());
        if (TextUtils.isEmpty(caseDetail.getAddress())) {
            addressLayout.setVisibility(View.GONE);
        } else {
            addressLayout.setVisibility(View.VISIBLE);
        }

        subjectView.setText(caseDetail.getSubject());
        if (TextUtils.isEmpty(caseDetail.getSubject())) {
            subjectLayout.setVisibility(View.GONE);
        } else {
            subjectLayout.setVisibility(View.VISIBLE);
        }

        // The currency sign is prepended even when there is no price, in which case the
        // concatenation reads as a bare sign or ends in "null". Hiding priceLayout keeps that text
        // out of view.
        priceView.setText("¥" + caseDetail.getPriceMin());
        if (TextUtils.isEmpty(caseDetail.getPriceMin())) {
            priceLayout.setVisibility(View.GONE);
        } else {
            priceLayout.setVisibility(View.VISIBLE);
        }

        //绑定婚礼案列图片
        images.addAll(caseDetail.getImages());
        // The adapter is created once and reused, and it is attached even when the case has no
        // image, as the list shows its headers and footers only once it has one.
        if (albumAdapter == null) {
            albumAdapter = new AlbumAdapter();
        }
        // Setting the adapter again makes the list re-read images, including after onUnbindView
        // detached it.
        listView.setAdapter(albumAdapter);

        seriesNameView.setText(caseDetail.getSeriesName());
        seriesPriceView.setText("¥" + caseDetail.getSeriesPriceDxl());
        // Only the sale count hides when its value is empty; the series name and price are always
        // shown.
        saleNumView.setText("已售：" + caseDetail.getSeriesNum());
        if (TextUtils.isEmpty(caseDetail.getSeriesNum())) {
            saleNumView.setVisibility(View.GONE);
        } else {
            saleNumView.setVisibility(View.VISIBLE);
        }

        bizName = caseDetail.getBizName();
        worksName = caseDetail.getName();
        thirdCallPhone = caseDetail.getThirdCall();

        // The launcher icon stands in while loading, for an empty URL and on failure. RGB_565
        // stores 2 bytes per pixel instead of 4, at the cost of transparency.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_launcher)
                .showImageForEmptyUri(R.drawable.ic_launcher)
                .showImageOnFail(R.drawable.ic_launcher).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        ImageLoader.getInstance().displayImage(caseDetail.getBizLogo(), bizLogo, options);

        bizNameView.setText(bizName);
        // Layer "1" and "2" each pick a badge drawable and any other non-empty value hides the
        // badge. An empty layer leaves its visibility as the last bind set it.
        if (!TextUtils.isEmpty(caseDetail.getLayer())) {
            bizTagView.setVisibility(View.VISIBLE);
            if (caseDetail.getLayer().equals("1")) {
                bizTagView.setVisibility(View.VISIBLE);
                bizTagView.setBackgroundResource(R.drawable.hs_shoplist_icon_jinpai);
            } else if (caseDetail.getLayer().equals("2")) {
                bizTagView.setVisibility(View.VISIBLE);
                bizTagView.setBackgroundResource(R.drawable.hs_shoplist_icon_youxuan);
            } else {
                bizTagView.setVisibility(View.GONE);
            }
        }
        // Covers a page that was selected before its detail arrived, when onSelected found
        // caseDetail still null.
        if (isSelected()) {
            updateShareData();
        }
    }
    
    /**
     * Copies the fields the host activity uses for sharing, calling and favoriting. Does nothing
     * until both activity and detail exist.
     */
    public final void updateShareData() {
        if(activity != null && caseDetail != null) {
            activity.albumNameView.setText(caseDetail.getName());
            activity.albumId = caseId;
            activity.bizId = bizId;
            activity.subtitle = caseDetail.getBizName();
            activity.phone = thirdCallPhone;
            // The share link is the case's web URL with a fixed tracking query appended.
            activity.remark = caseDetail.getWapUrl() + "?utm_source=SNS&utm_medium=share";
            // A null or empty favorite flag defaults to "0" before the activity refreshes its
            // icon.
            if (caseDetail.getIsFavorite() != null && !caseDetail.getIsFavorite().isEmpty()) {
                activity.favoriteState = caseDetail.getIsFavorite();
            } else {
                activity.favoriteState = "0";
            }
            activity.updateFavorIcon();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // The friends button shares with type 0 and the other share button with type 1. The shop
        // entrance and series button log an analytics event and then open another screen.
        switch (v.getId()) {
            case R.id.share_friends:
                shareTo(0);
                break;
            case R.id.share_wechat:
                shareTo(1);
                break;
            case R.id.biz_entrance:
                AnalyticsHelper.logEvent(activity,
                        "婚庆作品底板页",
                        "B_HunQing_DetailZP_QuDianPu",
                        "去店铺");
                intent = new Intent(activity, WeddingCelebrationDetailActivity.class);
                // Opens the shop using the bizId given through setBizId, not the id in caseDetail.
                intent.putExtra("biz_id", bizId);
                activity.jumpActivity(intent);
                break;
            case R.id.btn_series:
                Map<String, String> map = new HashMap<String, String>();
                map.put("itemId", bizId);
                AnalyticsHelper.logEventWithScore(activity, "婚庆作品底板页", "B_HunQing_DetailZP_XiangGuanTaoXi", "相关套系", map);
                intent = new Intent(activity, WeddingCelebrationSeriesDetailActivity.class);
                // Unlike the shop entrance, this reads both ids from caseDetail. The analytics map
                // still reports the fragment's bizId as itemId.
                intent.putExtra("cases_id", caseDetail.getSeriesId());
                intent.putExtra("biz_id", caseDetail.getBizId());
                activity.jumpActivity(intent);
                break;
        }
    }

    /**
     * One row per image URL in images; item ids are simply positions.
     */
    class AlbumAdapter extends BaseAdapter {
        public final WorksDetailAlbumFragment fragment = WorksDetailAlbumFragment.this;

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
            ViewHolder holder;
            // Rows are recycled through a holder stored in the view's tag, so findViewById runs
            // only when a row is first inflated.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(activity)
                        .inflate(R.layout.wedding_works_detail_album_sub_item_layout, null);
                holder.coverImage = (DxlImageLayout) convertView.findViewById(R.id.coverImage);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // A null entry skips both the image and the listener.
            if (images.get(position) != null) {
                holder.coverImage.displayImage(images.get(position));
                // A new listener is created on each call, so a recycled row reports its current
                // position when tapped.
                holder.coverImage.setOnClickListener(new WeddingWorkPhotoClickListener(this, position));
            }
            return convertView;
        }

        class ViewHolder {
            public DxlImageLayout coverImage;
        }
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    /**
     * Type 0 asks the activity to load the cover image for "weixin_friend" and type 1 for
     * "weixin_timeline"; any other type does nothing.
     */
    public final void shareTo(int type) {

        switch (type) {
            case 0:
                activity.loadCoverImage("weixin_friend");
                break;
            case 1:
                activity.loadCoverImage("weixin_timeline");
                break;
        }
    }
}
