/*
 * Shows one product's detail screen: a header with cover, name, price, counts and summary, a list
 * of the product's photos, a footer with up to two recommended products, a reply bar, and
 * favourite and share actions. initView builds the header, binds listeners, starts the detail and
 * recommendation requests with this activity handed to their handlers, and registers on an event
 * bus channel; onDestroy undoes the registration and the layout listener. The comment and
 * favourite counts appear twice, in the scrolling header and in a pinned bar, and onScroll decides
 * which copy is visible. bindProduct, refreshFavState, submitReply, toggleFav and shareProduct all
 * read the product field and need it already set; of the methods here, only openPhotoViewer checks
 * it for null.
 */
package com.torvara.android.view.discovery;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.discovery.Product;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.view.common.SimpleImageActivity;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.DxlTitleView;
import com.torvara.library.widget.DxlBaseLoadingLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityHolder;
import unnamed.ApiClient;
import unnamed.CommentRequest;
import unnamed.DebouncedClickListener;
import unnamed.DiscoveryProductDetailHandler;
import unnamed.DiscoveryProductFragment;
import unnamed.DisplayUtils;
import unnamed.EventBus;
import unnamed.EventListener;
import unnamed.ProductFavHandler;
import unnamed.ProductItemClickListener;
import unnamed.ProductLoadHandler;
import unnamed.ProductRefreshListener;
import unnamed.RecommendationLoadHandler;
import unnamed.CoverLoadedListener;
import unnamed.ReplyTextWatcher;
import unnamed.ProductPhotoClickListener;
import unnamed.LayoutChangedListener;
import unnamed.ProductShareLoginCallback;
import unnamed.ShareManager;
import unnamed.TrackingPage;
import unnamed.UserSession;

public class DiscoveryProductDetailActivity extends BaseActivity implements
        AbsListView.OnScrollListener, DxlTitleView.TitleClickListener {

    public DxlTitleView titleView;
    public ListView productListView;
    public DxlLoadingLayout loadingLayout;

    public DxlImageLayout coverImage;
    public TextView productName, productPrice, reasonTitle, reasonContent;
    public TextView replyCountView, favCountView;
    public View replyLayout;
    public EditText replyEdit;
    public TextView wordCountView;
    public Button replySendButton;
    public TextView topReplyCountView, topFavCountView;

    public Button sellerButton;
    public String productId;
    public String tagId;
    public Product product;
    public String recommendId1;
    public String recommendId2;

    public View interactionLayout;
    public View topInteractionLayout;

    /**
     * One debounced listener serves the cover, seller button, both count bars, the send button and
     * the recommendation items, so it has to tell them apart by the clicked view.
     */
    public DebouncedClickListener clickListener = new DiscoveryProductFragment(this);

    public int imageWidth;

    /**
     * Added to replyLayout's tree observer in bindListeners and removed in onDestroy; the two
     * calls must stay paired.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new LayoutChangedListener(this);

    /**
     * Filled once, on the first openPhotoViewer call, with the cover first and then each photo
     * URL; later calls reuse it as it is.
     */
    public ArrayList<String> photoUrls = new ArrayList<String>();
    public View.OnClickListener photoClickListener = new ProductPhotoClickListener(this);
    public EventListener refreshListener = new ProductRefreshListener(this);

    /**
     * Passed as the image for the WeChat and Weibo shares in shareProduct; nothing in this class
     * assigns it.
     */
    public Bitmap coverBitmap;

    @Override
    public Object initAnalyticsScreenName() {
        return new StatModel(TrackingPage.P_Faxian_Hunpin_Detail);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Either extra may be absent, leaving the field null; productId is sent with the detail,
        // recommendation and adapter-side requests as is.
        productId = getIntent().getStringExtra("product_id");
        tagId = getIntent().getStringExtra("tag_id");
        setContentView(R.layout.activity_discovery_product_detail);

        titleView = (DxlTitleView) findViewById(R.id.title_view);
        loadingLayout = (DxlLoadingLayout) findViewById(R.id.loading_layout);
        productListView = (ListView) findViewById(R.id.product_listview);

        topInteractionLayout = findViewById(R.id.top_interaction_layout);
        topReplyCountView = (TextView) topInteractionLayout.findViewById(R.id.top_product_reply_count);
        topFavCountView = (TextView) topInteractionLayout.findViewById(R.id.top_product_fav_count);

        LayoutInflater inflater = LayoutInflater.from(this);
        View headerView = inflater.inflate(R.layout.layout_discovery_product_detail_header, null);
        coverImage = (DxlImageLayout) headerView.findViewById(R.id.product_cover);
        productName = (TextView) headerView.findViewById(R.id.product_name);
        productPrice = (TextView) headerView.findViewById(R.id.product_price);
        sellerButton = (Button) headerView.findViewById(R.id.go_seller);
        interactionLayout = headerView.findViewById(R.id.interaction_layout);
        replyCountView = (TextView) interactionLayout.findViewById(R.id.product_reply_count);
        favCountView = (TextView) interactionLayout.findViewById(R.id.product_fav_count);
        reasonTitle = (TextView) headerView.findViewById(R.id.reason_title);
        reasonContent = (TextView) headerView.findViewById(R.id.reason_content);
        // The header is added here, before bindProduct sets the adapter; older ListView versions
        // require headers to be added before setAdapter.
        productListView.addHeaderView(headerView);

        replyLayout = findViewById(R.id.reply_layout);
        replyEdit = (EditText) findViewById(R.id.reply_edit);
        replySendButton = (Button) findViewById(R.id.reply_send);
        wordCountView = (TextView) findViewById(R.id.word_count);

        bindListeners();
        // true attaches loadingLayout to this first request so the screen shows its loading state
        // while the detail arrives.
        loadProductDetail(true);
        loadRecommendations();

        // Paired with the unregister in onDestroy; without that, the channel would keep a
        // reference to this finished activity.
        EventBus.channel("discovery_refresh_product").register(refreshListener);

    }

    @Override
    public void onDestroy() {
        replyLayout.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);

        EventBus.channel("discovery_refresh_product").unregister(refreshListener);
        super.onDestroy();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // y is the screen position of the title bar's bottom edge, e.g. a title at 50 with height
        // 100 gives 150.
        int[] location = new int[2];
        titleView.getLocationOnScreen(location);
        int y = location[1] + titleView.getMeasuredHeight();
        interactionLayout.getLocationOnScreen(location);
        // The inline bar stays visible while its top is still below the title's bottom and the
        // header (position 0) is the first visible row; y <= 0 covers a title not yet measured.
        // With y = 150, an inline bar at 400 stays inline, and at 140 the pinned copy takes over.
        if ((location[1] > y || y <= 0) && firstVisibleItem <= 0) {
            topInteractionLayout.setVisibility(View.GONE);
            interactionLayout.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the header's height, so swapping bars does not
            // shift the list.
            interactionLayout.setVisibility(View.INVISIBLE);
            topInteractionLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both the count labels and their "part_" containers get the same listener, so a tap anywhere
     * in either region of either bar is handled.
     */
    public final void bindListeners() {
        coverImage.setOnClickListener(clickListener);
        sellerButton.setOnClickListener(clickListener);

        topReplyCountView.setOnClickListener(clickListener);
        topFavCountView.setOnClickListener(clickListener);
        topInteractionLayout.findViewById(R.id.part_top_product_reply_count).setOnClickListener(clickListener);
        topInteractionLayout.findViewById(R.id.part_top_product_fav_count).setOnClickListener(clickListener);

        replyCountView.setOnClickListener(clickListener);
        favCountView.setOnClickListener(clickListener);

        interactionLayout.findViewById(R.id.part_product_reply_count).setOnClickListener(clickListener);
        interactionLayout.findViewById(R.id.part_product_fav_count).setOnClickListener(clickListener);
        replySendButton.setOnClickListener(clickListener);
        replyEdit.addTextChangedListener(new ReplyTextWatcher(this));

        replyLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        productListView.setOnScrollListener(this);
    }


    /**
     * With showLocalRet true the request carries a config naming loadingLayout, so that layout
     * reflects the request; false sends a default request with no loading layout attached.
     */
    public final void loadProductDetail(boolean showLocalRet) {
        CommentRequest request;
        if (showLocalRet) {
            ApiClient.RequestConfig config = new ApiClient.RequestConfig();
            config.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
            request = new CommentRequest(config);
        } else {
            request = new CommentRequest();
        }

        request.loadDetail(new ProductLoadHandler(this, this), productId);
    }

    /**
     * Does nothing for a null or empty list; otherwise the footer is added once with the first
     * item filled, and the second slot is filled and made clickable only when a second product
     * exists, otherwise keeping its layout defaults.
     */
    public final void showRecommendations(List<Product> recommendations) {
        if (recommendations == null || recommendations.size() <= 0) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        View footerView = inflater.inflate(R.layout.layout_discovery_product_detail_footer, null);

        //底部第1个
        View item1 = footerView.findViewById(R.id.recommend_layout_1);
        DxlImageLayout imageView1 = (DxlImageLayout) item1.findViewById(R.id.image);
        TextView nameView1 = (TextView) item1.findViewById(R.id.name);
        TextView priceView1 = (TextView) item1.findViewById(R.id.price);
        TextView favCountView1 = (TextView) item1.findViewById(R.id.fav_count);

        //底部第2个
        View item2 = footerView.findViewById(R.id.recommend_layout_2);
        DxlImageLayout imageView2 = (DxlImageLayout) item2.findViewById(R.id.image);
        TextView nameView2 = (TextView) item2.findViewById(R.id.name);
        TextView priceView2 = (TextView) item2.findViewById(R.id.price);
        TextView favCountView2 = (TextView) item2.findViewById(R.id.fav_count);

        Product product = recommendations.get(0);
        imageView1.displayImage(product.getCoverPath());
        // The ids are kept on fields so the shared click listener, which receives only the clicked
        // view, can read which recommendation was chosen.
        recommendId1 = product.getId();
        nameView1.setText(product.getName());
        priceView1.setText("￥" + product.getPrice());
        favCountView1.setText("" + product.getCollectionCount());
        item1.setOnClickListener(clickListener);
        productListView.addFooterView(footerView);

        if (recommendations.size() > 1) {
            product = recommendations.get(1);
            imageView2.displayImage(product.getCoverPath());
            recommendId2 = product.getId();
            nameView2.setText(product.getName());
            priceView2.setText("￥" + product.getPrice());
            favCountView2.setText("" + product.getCollectionCount());
            item2.setOnClickListener(clickListener);
        }
    }

    public final void loadRecommendations() {
        // A default config with no loading layouts, so this request runs beside the detail load
        // without driving the loading screen.
        CommentRequest request = new CommentRequest(new ApiClient.RequestConfig());
        request.loadRecommend(new RecommendationLoadHandler(this,
                this), productId, tagId);
    }

    // 打开大图浏览，封面在前，其后是各图片
    public final void openPhotoViewer(int startIndex) {
        // Index 0 of the viewer list is the cover, so photo i of the product sits at startIndex i
        // + 1.
        if (product == null) {
            return;
        }
        List<Product.Photo> photos = product.getPhotos();
        // Built only while empty; if product changes after the first call, the old URLs are still
        // shown.
        if (photoUrls.isEmpty()) {
            photoUrls.add(product.getCoverPath());
            for (Product.Photo photo : photos) {
                photoUrls.add(photo.getUrl());
            }
        }
        Intent intent = new Intent(this, SimpleImageActivity.class);
        intent.putStringArrayListExtra("urls", photoUrls);
        intent.putExtra("startIndex", startIndex);
        jumpActivity(intent);
    }

    /**
     * Needs product and its summary to be non-null, since both are read without checks.
     */
    public final void bindProduct() {
        coverImage.displayImage(product.getCoverPath(), new CoverLoadedListener(this));
        productName.setText(product.getName());
        productPrice.setText("参考价 ￥" + product.getPrice());
        replyCountView.setText("" + product.getCommentCount());
        topReplyCountView.setText("" + product.getCommentCount());
        refreshFavState();

        String text = product.getSummary().trim();
        reasonContent.setText(text);
        // A blank or whitespace-only summary hides both the reason title and its text.
        reasonTitle.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
        reasonContent.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);

        // 工具栏
        replyLayout.setVisibility(View.VISIBLE);

        // The adapter is set only here, after product exists, because PhotoAdapter reads product
        // on every call.
        productListView.setAdapter(new PhotoAdapter());
        productListView.setVisibility(View.VISIBLE);

        // The share button appears only when both the id and the wap URL are non-empty, since
        // shareProduct builds its link from the wap URL.
        if (!TextUtils.isEmpty(product.getId()) && !TextUtils.isEmpty(product.getWapUrl())) {
            titleView.setRightBtnIcon(R.drawable.btn_share);
            titleView.showRightButton(true);
            titleView.setOnTitleClickListener(this);
        }
    }

    /**
     * Writes the same icon and count to both bars so the inline and pinned copies never disagree.
     */
    public final void refreshFavState() {
        Resources resources = getResources();
        Drawable drawable = resources.getDrawable(product.isFav() ? R.drawable.ic_discovery_fav : R.drawable.ic_discovery_unfav);
        favCountView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        favCountView.setText("" + product.getCollectionCount());
        topFavCountView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        topFavCountView.setText("" + product.getCollectionCount());
    }

    public final void submitReply() {
        String text = replyEdit.getText().toString();
        // At least five characters are required: "hello" is sent, "hi" only shows a toast.
        if (text == null || text.length() < 5) {
            showToast("内容过短");
            return;
        }
        // Cache enabled, ActivityHolder as loading listener, and build() called before the config
        // is handed to the request; toggleFav prepares its config the same way.
        ApiClient.RequestConfig config = new ApiClient.RequestConfig();
        config.enableCache(true);
        config.setLoadingListener(new ActivityHolder(this));
        config.build();

        CommentRequest request = new CommentRequest(config);
        request.saveComment(new DiscoveryProductDetailHandler(this,
                this), product.getId(), text);
    }

    public final void checkLogin() {
        // Opens the basic share sheet with a ProductItemClickListener bound to this activity for
        // the chosen item.
        ShareManager.getInstance().showBasicShareSheet(this, new ProductItemClickListener(this));
    }

    public final void toggleFav() {
        ApiClient.RequestConfig config = new ApiClient.RequestConfig();
        config.enableCache(true);
        config.setLoadingListener(new ActivityHolder(this));
        config.build();
        CommentRequest request = new CommentRequest(config);
        // enable is the opposite of the current state and goes to both the handler and the
        // request; product's own flag is not changed here.
        boolean enable = !product.isFav();
        request.setFavorite(new ProductFavHandler(this,
                this, enable), product.getId(), enable);
    }

    @Override
    public boolean onLeftButtonClick() {
        //处理点击左侧按钮事件
        return false;
    }

    @Override
    public void onRightButton1Click() {
        //处理点击第一个右侧按钮事件
        UserSession.requireLogin(this, new ProductShareLoginCallback(this));
    }

    @Override
    public void onRightButton2Click() {
        //处理点击第二个右侧按钮事件
    }

    public final void shareProduct(String channel) {
        // Appends the query with "?", which assumes the wap URL has no query string of its own.
        String shareUrl = product.getWapUrl() + "?utm_source=SNS&utm_medium=share";

        int position = -1;
        // A channel string is mapped to a position, then the position picks the share call; an
        // unknown channel leaves -1 and nothing is shared. For example "weibo" gives 2 and a Sina
        // share whose text ends with shareUrl.
        switch (channel) {
            case "weixin_friend":
                position = 0;
                break;
            case "weixin_timeline":
                position = 1;
                break;
            case "weibo":
                position = 2;
                break;
            case "qq_client":
                position = 3;
                break;
            default:
                break;
        }
        switch (position) {
            case 0: //"weixin_friend"
                ShareManager.getInstance().shareToWeChat(this, coverBitmap, product.getName(),
                        "99%的新人都从这里淘婚品" , shareUrl, false);
                break;
            case 1: //"weixin_timeline":
                ShareManager.getInstance().shareToWeChat(this, coverBitmap,
                        "福缘馆婚品推荐: " + product.getName(), "福缘馆婚品推荐: " + product.getName(), shareUrl, true);
                break;
            case 2: //"weibo":
                ShareManager
                        .getInstance()
                        .shareBitmapToSina(
                                this,
                                coverBitmap,
                                "@福缘馆 婚品推荐: " + product.getName() + " 99%的备婚新人都在关注的婚品有哪些？你都知道吗："
                                        + shareUrl);
                break;
            case 3: //"qq_client":
                ShareManager.getInstance().shareWebpageToQq(this, product.getName(),
                        "99%的新人都从这里淘婚品", shareUrl, product.getCoverPath());
                break;
            default:
                break;
        }
    }

    /**
     * One row per product photo; every method reads product.getPhotos() afresh rather than keeping
     * a copy.
     */
    private class PhotoAdapter extends BaseAdapter {
        private class PhotoViewHolder {
            public DxlImageLayout photoView;
            public TextView contentView;
        }

        public int itemWidth;

        public PhotoAdapter() {
        }

        @Override
        public int getCount() {
            return product.getPhotos().size();
        }

        @Override
        public Object getItem(int position) {
            return product.getPhotos().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PhotoViewHolder holder = null;
            // New rows are inflated once and keep their views in a holder tag; recycled rows reuse
            // that holder.
            if (convertView == null) {
                convertView = LayoutInflater.from(DiscoveryProductDetailActivity.this).inflate(R.layout.layout_discovery_product_detail_item, null);
                holder = new PhotoViewHolder();
                holder.photoView = (DxlImageLayout) convertView.findViewById(R.id.product_photo);
                holder.photoView.setOnClickListener(photoClickListener);
                holder.contentView = (TextView) convertView.findViewById(R.id.product_content);
                convertView.setTag(holder);
            } else {
                holder = (PhotoViewHolder) convertView.getTag();
            }

            // itemWidth is worked out once from the first row: screen width minus item_layout's
            // side margins, e.g. 1080 - 30 - 30 = 1020.
            if (itemWidth <= 0) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) convertView.findViewById(R.id.item_layout).getLayoutParams();
                itemWidth = DisplayUtils.getScreenWidth() - params.leftMargin - params.rightMargin;
            }

            Product.Photo photo = product.getPhotos().get(position);
            int layoutWidth = 0;
            int itemHeight = 0;
            // The height keeps the photo's aspect ratio: a 2000x1500 photo at width 1020 gives
            // 1500 / (2000 / 1020.0) = 765. If either dimension is zero or less, both sizes stay
            // 0.
            if (photo.getWidth() > 0 && photo.getHeight() > 0) {
                layoutWidth = itemWidth;
                itemHeight = (int) (photo.getHeight() / (photo.getWidth() / (double) itemWidth));
            }
            holder.photoView.setLayoutSize(layoutWidth, itemHeight);
            holder.photoView.displayImage(photo.getUrl());
            // The row position is stored on the photo view because photoClickListener is one
            // instance shared across all rows.
            holder.photoView.setTag(Integer.valueOf(position));

            String text = photo.getContent();
            // The caption is hidden for null or blank text, but setText still runs so a recycled
            // row never keeps the previous caption.
            if (text != null && text.trim().length() > 0) {
                holder.contentView.setVisibility(View.VISIBLE);
            } else {
                holder.contentView.setVisibility(View.GONE);
            }

            holder.contentView.setText(text);
            return convertView;
        }
    }

}
