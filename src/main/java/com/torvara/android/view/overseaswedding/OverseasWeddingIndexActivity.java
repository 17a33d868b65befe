/*
 * Shows a two-column grid of overseas wedding packages under two header views: an ad banner roller
 * and a fixed three-step image that opens the order flow. initView builds the headers, configures
 * the grid and then starts two requests: index data for the banner, and the first page of packages
 * through DetailLoader. Handler and listener classes update the models, the page, loadedCount and
 * the refresh flags through the static accessors at the end. They then call refreshAdapter, which
 * creates the adapter once and afterwards only notifies it. Pull-to-refresh and load-more come
 * from separate listener classes bound in initListView.
 */
package com.torvara.android.view.overseaswedding;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.AdMasModel;
import com.torvara.android.model.overseaswedding.OverseasWeddingIndexModel;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlImageRollView;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.loadmorerecycleview.DxlLoadMoreRecycleView;
import com.torvara.android.widget.swiperefresh.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Map;

import unnamed.AdImageRoller;
import unnamed.ApiRequest;
import unnamed.BannerClickListener;
import unnamed.BaseListAdapter;
import unnamed.DetailLoader;
import unnamed.DisplayUtils;
import unnamed.GridSpacingItemDecoration;
import unnamed.HeaderSpanSizeLookup;
import unnamed.ImageUrlUtils;
import unnamed.OverseasIndexClickListener;
import unnamed.OverseasIndexDataHandler;
import unnamed.OverseasIndexRefreshListener;
import unnamed.OverseasOrderClickListener;
import unnamed.OverseasWeddingHandler;
import unnamed.OverseasWeddingLoadMoreListener;
import unnamed.OverseasWeddingPageListener;
import unnamed.RequestConfig;

public class OverseasWeddingIndexActivity extends BaseActivity {

    //List
    public int loadedCount = 0;
    /**
     * Created lazily by refreshAdapter the first time models holds at least one item.
     */
    public BizAdapter adapter;
    /**
     * Next page number for load-more; fetchPage ignores it while refreshing is true and requests
     * page 1.
     */
    public int page = 1;
    public boolean refreshing;
    public ArrayList<OverseasWeddingIndexModel> models = new ArrayList<>();
    /**
     * Set back to true every time refreshAdapter notifies an existing adapter; other classes read
     * and clear it through the static accessors.
     */
    public boolean needsRefresh = true;

    //Views
    public SwipeRefreshLayout swipeRefresh;
    public DxlLoadingLayout loadingLayout;
    public DxlLoadMoreRecycleView listView;
    public DxlImageRollView rollView;
    public LinearLayout bannerContainer;
    public ImageView threeStepImage;

    /**
     * Keeps the banner at a 370:180 width-to-height ratio. For example, a 1080 px wide screen
     * gives 1080 / 370 * 180 = 525.4, truncated to 525.
     */
    public int bannerHeight = (int) (DisplayUtils.getScreenWidth() / 370.0f * 180.0f);

    @Override
    public Object initAnalyticsScreenName() {
        return "OverseasWeddingIndexActivity";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(false);
        setContentView(R.layout.overseas_wedding_index_layout);
        loadingLayout = (DxlLoadingLayout) findViewById(R.id.loadingLayout);
        listView = (DxlLoadMoreRecycleView) findViewById(R.id.water_wall_listView);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_container);

        // Order matters. Headers are added in call order, so the banner sits above the three-step
        // image. initListView must come after initThreeStepHeader, because it sets a click
        // listener on threeStepImage.
        initBannerHeader();
        initThreeStepHeader();
        initListView();
        requestIndexData();
        fetchPage(true);
    }

    public final void initThreeStepHeader() {
        View header = LayoutInflater.from(this).inflate(R.layout.overseas_wedding_index_threestep_layout, null);
        threeStepImage = (ImageView) header.findViewById(R.id.image_view);
        // Fixed height of 76 converted by DisplayUtils.dpToPx; FIT_XY below stretches the image to fill
        // it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(this, 76.0f));
        // The height comes from DisplayUtils.dpToPx with this activity as context, so it scales
        // with screen density.
        threeStepImage.setLayoutParams(params);
        threeStepImage.setImageResource(R.drawable.img_haiwaihunli);
        threeStepImage.setScaleType(ImageView.ScaleType.FIT_XY);
        listView.addHeaderView(header);

    }

    public final void requestIndexData() {
        // The handler receives the index data for the request code "85", the same key that showAds
        // looks up in the ad map.
        new ApiRequest(new RequestConfig.LoadingBuilder().build()).request(new OverseasIndexDataHandler(this, this), "85");
    }

    public final void refreshAdapter() {
        if (models != null && models.size() > 0) {
            // When loadedCount is at most the number of models held, the list is marked fully
            // loaded. For example, loadedCount 20 with 12 models re-enables load-more instead.
            if (loadedCount <= models.size()) {
                listView.onAllLoaded();
            } else {
                listView.onLoadMoreComplete();
                listView.setIsAllLoaded(false);
            }
            if (adapter == null) {
                adapter = new BizAdapter(this);
                listView.setAdapter(adapter);
            } else {
                needsRefresh = true;
                adapter.notifyDataSetChanged();
            }
        }

        // This check is independent of the branch above: a zero or negative loadedCount shows the
        // empty view even when models is non-empty.
        if (loadedCount <= 0) {
            loadingLayout.showNoDataView(R.drawable.hs_search_pic_none2, "宝宝已经尽力了，\n没有搜到贵人想要的内容哎", "");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 适配器
     */
    public class BizAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final OverseasWeddingIndexActivity activity = OverseasWeddingIndexActivity.this;

        /**
         * The context argument is ignored; inflation uses the enclosing activity.
         */
        public BizAdapter(Context context) {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(OverseasWeddingIndexActivity.this).inflate(R.layout.item_overseaswedding_biz_view, null);
            return new BizViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BizViewHolder bizViewHolder = (BizViewHolder) holder;
            // position is used directly as the index into models.
            OverseasWeddingIndexModel model = models.get(position);
            if (model != null) {
                bizViewHolder.nameText.setText(model.getName());
                // The price is shown with a currency prefix and a suffix. For example, a price of
                // 9999 becomes "¥ 9999起".
                bizViewHolder.priceText.setText("¥ " + model.getPrice() + "起");
                // Asks for the 600x371 image variant of the background URL through ImageUrlUtils.
                String imageUrl = ImageUrlUtils.withImageSuffix(model.getBackground(), ImageUrlUtils.ImageSize2.APP_600_371);
                bizViewHolder.imageLayout.displayImage(imageUrl);
                // A new click listener is bound on every bind, so a recycled row always opens the
                // model currently shown in it.
                bizViewHolder.itemView.setOnClickListener(new OverseasIndexClickListener(this, model));
            }
        }

        @Override
        public int getItemCount() {
            return models.size();
        }

        class BizViewHolder extends RecyclerView.ViewHolder {

            public TextView nameText;
            public TextView priceText;
            public DxlImageLayout imageLayout;

            public BizViewHolder(View itemView) {
                super(itemView);
                nameText = (TextView) itemView.findViewById(R.id.tv_item_name);
                priceText = (TextView) itemView.findViewById(R.id.tv_item_price);
                imageLayout = (DxlImageLayout) itemView.findViewById(R.id.dl_item_img);
            }
        }

    }

    public final void initBannerHeader() {
        View header = LayoutInflater.from(this).inflate(R.layout.overseas_wedding_index_banner_layout, null);
        bannerContainer = (LinearLayout) header.findViewById(R.id.banner_container);
        rollView = (DxlImageRollView) header.findViewById(R.id.rollview_banner);
        // Replaces the layout height from XML with the computed bannerHeight before the header is
        // added to the list.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight);
        rollView.setLayoutParams(params);
        rollView.addOnPageChangListener(new OverseasWeddingPageListener(this));
        listView.addHeaderView(header);
    }

    /**
     * 刷新监听- 下拉刷新
     */
    public android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener refreshListener = new OverseasIndexRefreshListener(this);

    /**
     * 初始化ListView
     */
    public final void initListView() {
        // Two spans per row; HeaderSpanSizeLookup, built with this activity, decides how many
        // spans each position takes.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(this));
        listView.setLayoutManager(gridLayoutManager);
        // Arguments are passed in this order to GridSpacingItemDecoration; the meaning of each is set
        // by that class.
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(30, 2, 2, 1);
        listView.addItemDecoration(decoration);
        listView.setOnLoadMoreListener(new OverseasWeddingLoadMoreListener(this));
        // Relies on initThreeStepHeader having run first; otherwise threeStepImage is still null
        // here.
        threeStepImage.setOnClickListener(new OverseasOrderClickListener(this));
        swipeRefresh.setOnRefreshListener(refreshListener);
    }

    /**
     * 分页请求数据
     */
    public final void fetchPage(boolean isFirst) {
        DetailLoader loader = null;
        if (isFirst) {
            // Only the first load forces the network and attaches loadingLayout as its loading
            // view; later pages use a plain DetailLoader.
            loader = new DetailLoader(new RequestConfig.LoadingBuilder()
                    .enableForceNetwork()
                    .addLoadingLayouts(loadingLayout)
                    .build());
        } else {
            loader = new DetailLoader();
        }

        // Runs before every request, including the first.
        loadingLayout.cancleProgress();
        // A pull-to-refresh always asks for page 1, whatever page holds; otherwise the stored page
        // is requested.
        loader.loadOverseasList(new OverseasWeddingHandler(this, this), refreshing ? 1 : page);
    }

    /**
     * 显示广告Banner
     */
    public final void showAds(Map<String, AdMasModel> maps) {
        int height = bannerHeight;
        // maps must not be null; a missing "85" entry takes the hidden branch below.
        AdMasModel adMasModel = maps.get("85");

        // Adjust AdContainer
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rollView.getLayoutParams();
        if (adMasModel != null) {
            rollView.setVisibility(View.VISIBLE);
            bannerContainer.setVisibility(View.VISIBLE);
            // The roller is bound with "0" and the ad list of the "85" entry; each call builds a
            // new roller for the same rollView.
            AdImageRoller roller = new AdImageRoller.Builder().setClickListener(new BannerClickListener(this)).build();
            roller.bind(this, rollView, "0", adMasModel.getAdMasModels());
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            rollView.setLayoutParams(params);
        } else {
            // INVISIBLE still takes layout space, so the height on the roll view's current params
            // is cut to 1 instead.
            rollView.setVisibility(View.INVISIBLE);
            bannerContainer.setVisibility(View.INVISIBLE);
            params.height = 1;
        }

    }

    // Static accessors used by this screen's listener and handler classes.
    public static DxlLoadMoreRecycleView getListView(OverseasWeddingIndexActivity f) {
        return f.listView;
    }

    public static DxlLoadingLayout getLoadingLayout(OverseasWeddingIndexActivity f) {
        return f.loadingLayout;
    }

    public static ArrayList<OverseasWeddingIndexModel> getModels(OverseasWeddingIndexActivity f) {
        return f.models;
    }

    public static boolean getNeedsRefresh(OverseasWeddingIndexActivity f) {
        return f.needsRefresh;
    }

    public static void setNeedsRefresh(OverseasWeddingIndexActivity f, boolean needsRefresh) {
        f.needsRefresh = needsRefresh;
    }

    public static boolean getRefreshing(OverseasWeddingIndexActivity f) {
        return f.refreshing;
    }

    public static void setRefreshing(OverseasWeddingIndexActivity f, boolean refreshing) {
        f.refreshing = refreshing;
    }

    public static SwipeRefreshLayout getSwipeRefresh(OverseasWeddingIndexActivity f) {
        return f.swipeRefresh;
    }

    /**
     * loadData and triggerFetchPage both forward to fetchPage unchanged.
     */
    public static void loadData(OverseasWeddingIndexActivity f, boolean isFirst) {
        f.fetchPage(isFirst);
    }

    public static void triggerFetchPage(OverseasWeddingIndexActivity f, boolean isFirst) {
        f.fetchPage(isFirst);
    }

    public static void loadIndexViewData(OverseasWeddingIndexActivity f) {
        f.requestIndexData();
    }

    /**
     * Sets the total count that refreshAdapter compares with models.size() to decide between
     * all-loaded and load-more.
     */
    public static void setLoadedCount(OverseasWeddingIndexActivity f, int count) {
        f.loadedCount = count;
    }

    public static void setPage(OverseasWeddingIndexActivity f, int page) {
        f.page = page;
    }

    public static void triggerRefreshAdapter(OverseasWeddingIndexActivity f) {
        f.refreshAdapter();
    }
}
