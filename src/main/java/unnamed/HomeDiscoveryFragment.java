/*
 * Discovery home screen: a staggered product grid topped by up to four header views (tag grid,
 * subject strip, banners, categories), filled from two data sources looked up in ClassRegistry.
 * createView builds the views and starts two requests, one for the home sections and one for a
 * page of products; loadHomeData and refreshProducts copy the data sources' current contents into
 * the fragment's lists and refresh the adapters. Pull-to-refresh reloads products from offset 0,
 * scrolling to the end pages on from the loaded count, and a tapped product opens either through
 * DeepLinkRouter or the product detail screen. A city-change listener stays registered on the
 * event bus from createView until onDestroy.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.TagModel;
import com.torvara.android.model.discovery.Product;
import com.torvara.android.model.discovery.Tag;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.view.discovery.DiscoveryProductDetailActivity;
import com.torvara.android.widget.DxlGridView;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.swiperefresh.VerticalSwipeRefreshLayout;
import com.torvara.android.widget.waterfall.DxlStaggeredGrid;
import com.torvara.library.widget.DxlBaseLoadingLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

public class HomeDiscoveryFragment extends BaseFragment implements DxlStaggeredGrid.XListViewListener, AdapterView.OnItemClickListener {

    public View rootView;
    public DxlStaggeredGrid staggeredGrid;
    public VerticalSwipeRefreshLayout refreshLayout;
    public DxlLoadingLayout loadingLayout;

    public View categoriesHeader;
    public View bannerHeader;
    public View subjectHeader;
    public View gridHeader;

    public DxlGridView categoryGrid;
    public CategoryAdapter categoryAdapter;

    public DxlGridView bannerGrid;
    public DxlGridView gridView;
    public LinearLayout subjectContainer;

    public ProductAdapter productAdapter;

    /**
     * Backing lists for the adapters; each adapter holds the same list instance, so loadHomeData
     * and refreshProducts refill them in place with clear plus addAll instead of replacing them.
     */
    public List<Tag> tags = new ArrayList<>();
    public List<Product> products = new ArrayList<>();
    public List<TagModel> banners = new ArrayList<>();
    public List<TagModel> gridTags = new ArrayList<>();
    public List<TagModel> subjectTags = new ArrayList<>();

    /**
     * Data sources looked up by code and cast; loadHomeData reads the home sections from
     * homeDataSource, and refreshProducts and loadMoreProducts read productDataSource, whose
     * product count is also the paging offset.
     */
    public DiscoveryHomeData homeDataSource = (DiscoveryHomeData) ClassRegistry.forCode("d1");
    public ProductDataSource productDataSource = (ProductDataSource) ClassRegistry.forCode("d3");


    public ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Loading, empty-URI and failure states all show the same placeholder; IN_SAMPLE_INT
     * subsamples images by a whole-number factor and RGB_565 stores two bytes per pixel, trading
     * colour depth for memory.
     */
    public DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.image_load_m) // 设置图片下载期间显示的图片
            .showImageForEmptyUri(R.drawable.image_load_m) // 设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.drawable.image_load_m) // 设置图片加载或解码过程中发生错误显示的图片
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build(); //构建完成

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.discovery_home_fragment, null);
        staggeredGrid = (DxlStaggeredGrid) rootView.findViewById(R.id.recyclerview);
        refreshLayout = (VerticalSwipeRefreshLayout) rootView.findViewById(R.id.swipeRefresh);

        categoriesHeader = LayoutInflater.from(getActivity()).inflate(R.layout.discovery_home_catgories_tag, null);
        gridHeader = LayoutInflater.from(getActivity()).inflate(R.layout.discovery_home_grid_header, null);
        bannerHeader = LayoutInflater.from(getActivity()).inflate(R.layout.discovery_home_banner_header, null);
        subjectHeader = LayoutInflater.from(getActivity()).inflate(R.layout.discovery_home_subject_header, null);

        loadingLayout = (DxlLoadingLayout) rootView.findViewById(R.id.loadingLayout);
        gridView = (DxlGridView) gridHeader.findViewById(R.id.discovery_home_grid_gv);
        subjectContainer = (LinearLayout) subjectHeader.findViewById(R.id.ll_subect_header);
        categoryGrid = (DxlGridView) categoriesHeader.findViewById(R.id.discovery_home_categories_gridview);
        bannerGrid = (DxlGridView) bannerHeader.findViewById(R.id.discovery_home_banner_gv);

        // Headers are added in the order grid, subject, banner, categories; loadHomeData may
        // remove the first three when their sections are empty, but it never removes the
        // categories header.
        staggeredGrid.setPullLoadEnable(true);
        staggeredGrid.addHeaderView(gridHeader);
        staggeredGrid.addHeaderView(subjectHeader);
        staggeredGrid.addHeaderView(bannerHeader);
        staggeredGrid.addHeaderView(categoriesHeader);
        staggeredGrid.setXListViewListener(this);
        staggeredGrid.setOnItemClickListener(this);
        staggeredGrid.setSelector(R.color.transparent);

        // The adapter starts with an empty list and shows products once refreshProducts fills the
        // list and calls notifyDataSetChanged.
        productAdapter = new ProductAdapter();
        staggeredGrid.setAdapter(productAdapter);

        refreshLayout.setOnRefreshListener(new VerticalSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads from offset 0; the spinner is cleared as soon as the request is sent,
                // not when its response arrives.
                loadMoreProducts(true);
                refreshLayout.setRefreshing(false);
            }
        });

        loadingLayout.setOnReLoadClickListener(new DiscoveryReloadListener(this));

        // The home sections request registers loadingLayout; the first product request starts at
        // the data source's current count, not at 0.
        requestHomeData(true);

        loadMoreProducts(false);

        // The listener field is declared further down but is set at construction, so it is
        // non-null here; onDestroy unregisters this same instance.
        EventBus.get("change_city").register(cityChangeListener);
        return rootView;
    }

    @Override
    public Object getStatisticsData() {
        return new StatModel(TrackingPage.P_Faxian);
    }

    public EventListener cityChangeListener = new CityChangeHandler(this);

    @Override
    public void onDestroy() {
        EventBus.get("change_city").unregister(cityChangeListener);
        super.onDestroy();
    }

    /**
     * Rebuilds the horizontal subject strip. It removes the old children first so that repeated
     * calls don't stack duplicates, then adds one 150x90 dp image per subject tag with a 6 dp
     * right gap. Each image shows the tag's first entry, so every tag needs at least one image or
     * get(0) throws.
     */
    public final void populateSubjectBanners() {
        subjectContainer.removeAllViews();
        for (int i = 0; i < subjectTags.size(); i++) {
            final TagModel model = subjectTags.get(i);
            DxlImageLayout imageLayout = new DxlImageLayout(activity);
            imageLayout.displayImage(model.getImgs().get(0));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.dipToPx(activity, 150.0F), DisplayUtils.dipToPx(activity, 90.0F));
            params.rightMargin = DisplayUtils.dipToPx(activity, 6.0F);
            subjectContainer.addView(imageLayout, params);
            final int finalI = i;
            // The listener keeps the tag and its index for the click.
            imageLayout.setOnClickListener(new SubjectClickListener(this, model, finalI));
        }
    }


    /**
     * Binds products to the waterfall rows with the view-holder pattern: a row is inflated and its
     * child views are cached in its tag only when convertView is null, and a recycled row reuses
     * that holder.
     */
    private class ProductAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return products.size();
        }

        @Override
        public Object getItem(int position) {
            return products.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id comes from converting the product's id with NumberUtils; onItemClick
            // turns the id it receives back into a string for the detail screen.
            return NumberUtils.toLong(products.get(position).getId());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ProductViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_wedding_goods, null);
                holder = new ProductViewHolder();
                holder.image = (DxlImageLayout) convertView.findViewById(R.id.imageview_goods);
                holder.description = (TextView) convertView.findViewById(R.id.tv_description);
                holder.price = (TextView) convertView.findViewById(R.id.tv_price);
                holder.favorite = (TextView) convertView.findViewById(R.id.tv_fav);

                convertView.setTag(holder);
            } else {
                holder = (ProductViewHolder) convertView.getTag();
            }

            Product model = products.get(position);
            holder.image.displayImage(model.getCoverPath());
            holder.favorite.setText(model.getCollectionCount() + "");
            // The price gets a ¥ prefix, so a price of 299 shows as ¥299.
            holder.price.setText("¥" + model.getPrice());
            holder.description.setText(model.getName());
            return convertView;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        private class ProductViewHolder {
            public DxlImageLayout image;
            public TextView favorite;
            public TextView price;
            public TextView description;
        }
    }

    /**
     * Grid of category tags; a null list is replaced by an empty one, so getCount returns 0
     * instead of throwing.
     */
    class CategoryAdapter extends BaseAdapter {
        public final HomeDiscoveryFragment outer = HomeDiscoveryFragment.this;
        public List<Tag> tags;
        public int columnCount;

        public CategoryAdapter(List<Tag> tags) {
            this.tags = tags == null ? new ArrayList<Tag>() : tags;
        }


        @Override
        public int getCount() {
            return tags.size();
        }

        @Override
        public Object getItem(int position) {
            return tags.get(position);
        }

        @Override
        public long getItemId(int position) {
            return NumberUtils.toLong(tags.get(position).getId());
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            CategoryViewHolder holder = null;
            final Tag model = tags.get(position);

            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.discovery_home_categories_item, null);
                holder = new CategoryViewHolder();
                holder.label = (TextView) convertView.findViewById(R.id.tv_item);
                holder.dividerBottom = convertView.findViewById(R.id.h_divider_bottom);
                holder.dividerRight = convertView.findViewById(R.id.v_divider_right);
                holder.container = (RelativeLayout) convertView.findViewById(R.id.rl_tag_gridview);

                convertView.setTag(holder);

            } else {
                holder = (CategoryViewHolder) convertView.getTag();
            }

            // (position + 1) % 3 == 0 hides the right divider of cells 2, 5, 8 and so on, the last
            // cell of each group of three.
            if ((position + 1) % 3 == 0) {
                holder.dividerRight.setVisibility(View.INVISIBLE);
            }

            // A new listener is set on every bind, so a recycled cell acts on its current position
            // and tag, not on those of the cell it replaced.
            holder.container.setOnClickListener(new CategoryClickListener(this, position, model));
            holder.label.setText(model.getName());
            return convertView;
        }

        private class CategoryViewHolder {
            public TextView label;
            public View dividerRight;
            public View dividerBottom;
            public RelativeLayout container;
        }
    }

    /**
     * Image tiles for the grid header; a null list becomes empty, and each tile shows its tag's
     * first image and opens through TagGridClickListener with its position.
     */
    class TagGridAdapter extends BaseAdapter {
        public List<TagModel> items;

        public TagGridAdapter(List<TagModel> items) {
            this.items = items == null ? new ArrayList<TagModel>() : items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return NumberUtils.toLong(items.get(i).getId());
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            TagViewHolder holder = null;
            final TagModel model = items.get(position);
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.discovery_home_grid_item, null);
                holder = new TagViewHolder();
                holder.imageView = (DxlImageLayout) convertView.findViewById(R.id.gv_subject);
                convertView.setTag(holder);
            } else {
                holder = (TagViewHolder) convertView.getTag();
            }
            // Needs at least one image per tag, as with the subject strip.
            holder.imageView.displayImage(model.getImgs().get(0));
            holder.imageView.setOnClickListener(new TagGridClickListener(HomeDiscoveryFragment.this, model, position));
            return convertView;
        }

        private class TagViewHolder {
            public DxlImageLayout imageView;
        }
    }

    /**
     * Banner images for the banner header, built the same way as the tag grid: null becomes an
     * empty list, each item shows its first image, and clicks go to DiscoveryBannerClickListener
     * with the position.
     */
    class BannerAdapter extends BaseAdapter {
        public List<TagModel> banners;

        public BannerAdapter(List<TagModel> banners) {
            this.banners = banners == null ? new ArrayList<TagModel>() : banners;
        }

        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public Object getItem(int position) {
            return banners.get(position);
        }

        @Override
        public long getItemId(int position) {
            return NumberUtils.toLong(banners.get(position).getId());
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            BannerViewHolder holder = null;
            final TagModel model = banners.get(position);
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.discovery_home_banner_item, null);
                holder = new BannerViewHolder();
                holder.imageView = (DxlImageLayout) convertView.findViewById(R.id.lv_banner);
                convertView.setTag(holder);
            } else {
                holder = (BannerViewHolder) convertView.getTag();
            }
            holder.imageView.displayImage(model.getImgs().get(0));
            holder.imageView.setOnClickListener(new DiscoveryBannerClickListener(HomeDiscoveryFragment.this, model, position));
            return convertView;
        }

        private class BannerViewHolder {
            public DxlImageLayout imageView;
        }
    }

    /**
     * Copies the four home sections from homeDataSource into the fragment's lists, removes the
     * subject, grid and banner headers whose sections came back empty, then binds new adapters
     * over those same lists and rebuilds the subject strip.
     */
    public void loadHomeData() {
        tags.clear();
        banners.clear();
        gridTags.clear();
        subjectTags.clear();

        tags.addAll(homeDataSource.getCategoryTags());
        banners.addAll(homeDataSource.getBanners());
        gridTags.addAll(homeDataSource.getGridTags());
        subjectTags.addAll(homeDataSource.getSubjectTags());

        if (subjectTags.size() == 0) {
            staggeredGrid.removeHeaderView(subjectHeader);
        }

        if (gridTags.size() == 0) {
            staggeredGrid.removeHeaderView(gridHeader);
        }

        if (banners.size() == 0) {
            staggeredGrid.removeHeaderView(bannerHeader);
        }
        categoryAdapter = new CategoryAdapter(tags);
        categoryGrid.setAdapter(categoryAdapter);

        TagGridAdapter gridAdapter = new TagGridAdapter(gridTags);
        gridView.setAdapter(gridAdapter);

        BannerAdapter bannerAdapter = new BannerAdapter(banners);
        bannerGrid.setAdapter(bannerAdapter);

        populateSubjectBanners();
    }

    /**
     * Replaces the product list with productDataSource's current contents and updates the footer.
     * When the loaded count reaches getTotalCount, for example 40 of 40, loadCompleted ends
     * paging; with 20 of 40, stopLoadMore ends only this load, so more pages can follow. An empty
     * source only stops the load and does not notify the adapter.
     */
    public void refreshProducts() {
        products.clear();
        products.addAll(productDataSource.getProducts());

        List<Product> productss = productDataSource.getProducts();
        if (productss != null && productss.size() > 0) {
            if (productss.size() >= productDataSource.getTotalCount()) {
                staggeredGrid.loadCompleted();
            } else {
                staggeredGrid.stopLoadMore();
            }
            productAdapter.notifyDataSetChanged();
        } else {
            staggeredGrid.stopLoadMore();
        }
    }

    /**
     * Requests one page of DisplayUtils.PAGE_SIZE products. The offset is 0 for a refresh and
     * otherwise the number of products the data source already holds, so 20 loaded products give
     * offset 20. The response goes to ReloadResponseHandler.
     */
    public void loadMoreProducts(final boolean isRefresh) {
        DiscoveryApiHelper apiHelper = new DiscoveryApiHelper();
        apiHelper.requestProductList(new ReloadResponseHandler(this, activity), isRefresh ? 0 : productDataSource.getProducts().size(), DisplayUtils.PAGE_SIZE);
    }

    @Override
    public void onLoadMore() {
        // Grid callback for paging; continues from the loaded count.
        loadMoreProducts(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AnalyticsHelper.logEvent(activity, "发现首页", "Faxian_Hothunpin", "热门新品");
        // position counts the grid's header views before the products.
        Product product = products.get(position - staggeredGrid.getHeaderViewsCount());
        // A URL containing "torvara:" is opened through DeepLinkRouter; any other product opens
        // the detail screen with the row id.
        if (product.getUrl().contains("torvara:")) {
            DeepLinkRouter.openUri(activity, activity, Uri.parse(product.getUrl()), null);
        } else {
            openProductDetail(id + "");
        }
    }


    public void openProductDetail(String id) {
        Intent intent = new Intent(getActivity(), DiscoveryProductDetailActivity.class);
        intent.putExtra("product_id", id);
        // SINGLE_TOP reuses a detail activity already at the top of the stack instead of stacking
        // a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        jumpActivity(intent);
    }

    /**
     * isLoading decides only whether loadingLayout is added to the request config; both branches
     * build the config before DiscoveryApiHelper gets it, and the reply goes to HomeDataCallback.
     */
    public void requestHomeData(final boolean isLoading) {
        ApiClient.RequestConfig config;
        if (isLoading) {
            config = new ApiClient.RequestConfig();
            config.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
            config.build();
        } else {
            config = new ApiClient.RequestConfig();
            config.build();
        }

        DiscoveryApiHelper apiHelper = new DiscoveryApiHelper(config);
        apiHelper.requestDiscoveryHomeInfo(new HomeDataCallback(this, activity));
    }
}
