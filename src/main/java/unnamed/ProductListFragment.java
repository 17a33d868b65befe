/*
 * Shows a paged product list in a load-more list view, built entirely in code. createView reads
 * the arguments and builds the views; load requests one page of favourites, tag products or
 * category products, and ListHandler passes the answer to onPageLoaded. onPageLoaded appends only
 * the new tail of the answer's list, keeps the server total, and switches the footer between
 * loading more, all loaded and an empty-state message. Loading starts from offset 0 when the page
 * is visible, and onLoadMore asks for the next offset, equal to the count already held.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.torvara.android.model.discovery.Product;
import com.torvara.android.view.discovery.DiscoveryProductDetailActivity;
import com.torvara.android.widget.DxlLoadMoreListView;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.library.controller.BusinessHandler;
import com.torvara.library.widget.DxlBaseLoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the product list: the products of a category, of one of its tags, or the user's
 * favourite products; ten per page, more on scrolling to the end. A tap opens the product (or its
 * torvara: link).
 */
public class ProductListFragment extends BaseFragment implements DxlLoadMoreListView.LoadMoreListener,
        AdapterView.OnItemClickListener {

    /**
     * Sent as the limit of every request; the offset is the number of products already held.
     */
    public static final int PAGE_SIZE = 10;

    /**
     * Filled from the arguments in createView; load gives favOnly priority over tagId, and tagId
     * priority over catId.
     */
    public String catId;
    public String tagId;
    public boolean favOnly;

    public DxlLoadMoreListView listView;
    public DxlLoadingLayout loadingLayout;
    public ProductAdapter adapter;
    /**
     * The fragment's own copy of the shown products; total, from the last answer, decides when the
     * footer reports all loaded.
     */
    public List<Product> products = new ArrayList<Product>();
    public int total;

    /**
     * Shared by every row: images are cached on disk and decoded as RGB_565, two bytes per pixel,
     * half the memory of ARGB_8888.
     */
    public DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565).build();

    public static ProductListFragment newInstance(String catId, String tagId, boolean favOnly) {
        ProductListFragment fragment = new ProductListFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones read back in createView.
        bundle.putString("cat_id", catId);
        bundle.putString("tag_id", tagId);
        bundle.putBoolean("fav", favOnly);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object getStatisticsData() {
        return "ProductListFragment";
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            catId = args.getString("cat_id");
            tagId = args.getString("tag_id");
            favOnly = args.getBoolean("fav", false);
        }
        FrameLayout root = new FrameLayout(getActivity());
        listView = new DxlLoadMoreListView(getActivity(), null);
        listView.setDivider(null);
        listView.setOnLoadMoreListener(this);
        listView.setOnItemClickListener(this);
        adapter = new ProductAdapter();
        listView.setAdapter(adapter);
        root.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingLayout = new DxlLoadingLayout(getActivity());
        root.addView(loadingLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Only the page shown loads: pages answer into one shared data source, so the pager's
        // neighbour page must not load at the same time.
        if (getUserVisibleHint()) {
            load(0);
        }
        return root;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only when the view exists and nothing is shown yet, so returning to a filled page
        // does not reload it; if the page becomes visible before its view exists, createView's own
        // check starts the load.
        if (isVisibleToUser && listView != null && products.isEmpty()) {
            load(0);
        }
    }

    /** offset 0 is a first load (with the loading layout); later pages only drive the footer. */
    public final void load(int offset) {
        CommentRequest request;
        // The first load hands the loading layout to the request config, which shows it while
        // loading; later pages use a plain request, so the list stays visible and only the footer
        // shows progress.
        if (offset == 0) {
            ApiClient.RequestConfig config = new ApiClient.RequestConfig();
            config.addLoadingLayouts(new DxlBaseLoadingLayout[] { loadingLayout });
            config.build();
            request = new CommentRequest(config);
        } else {
            request = new CommentRequest();
        }
        // The handler remembers whether this was a first load, which tells onPageLoaded whether to
        // clear the list or append to it.
        ListHandler handler = new ListHandler(this, offset == 0);
        if (favOnly) {
            request.loadMyFavorites(handler, offset, PAGE_SIZE);
        } else if (!TextUtils.isEmpty(tagId)) {
            request.loadByTagIds(handler, offset, PAGE_SIZE, tagId);
        } else {
            request.loadByCategoryIds(handler, offset, PAGE_SIZE, catId);
        }
    }

    @Override
    public void onLoadMore() {
        // For example, with 20 products held, the next request asks for offset 20 and 10 more.
        load(products.size());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores positions outside the data, such as a footer row.
        if (position < 0 || position >= products.size()) {
            return;
        }
        Product product = products.get(position);
        // Links with the torvara: scheme go to the deep-link router instead of the detail screen.
        if (product.getUrl() != null && product.getUrl().startsWith("torvara:")) {
            DeepLinkRouter.openUri(this, getActivity(), Uri.parse(product.getUrl()));
            return;
        }
        Intent intent = new Intent(getActivity(), DiscoveryProductDetailActivity.class);
        intent.putExtra("product_id", product.getId());
        intent.putExtra("tag_id", tagId);
        jumpActivity(intent);
    }

    /** Takes a page of the answer (the parser's data source is shared, so its items are copied). */
    public final void onPageLoaded(ProductDataSource data, boolean first) {
        if (first) {
            products.clear();
        }
        List<Product> page = data.getProducts();
        if (page != null) {
            // Example: with 10 held and 20 in the answer's list, start is 10 and items 10 to 19
            // are added; if the answer holds fewer items than are shown, start equals its size and
            // nothing is added.
            int start = first ? 0 : Math.min(products.size(), page.size());
            // The shared list holds all pages loaded so far by the last caller; only the new tail
            // is added here.
            for (int i = start; i < page.size(); i++) {
                products.add(page.get(i));
            }
        }
        total = data.getTotalCount();
        adapter.notifyDataSetChanged();
        listView.onLoadMoreComplete();
        // Example: total 23 after pages of 10, 10 and 3 gives 23 >= 23, so the footer reports all
        // loaded; an empty result shows a message that depends on favOnly.
        if (products.isEmpty()) {
            loadingLayout.showSnsNoData(favOnly ? "还没有收藏婚品" : "暂无婚品");
        } else if (products.size() >= total) {
            listView.onAllLoaded();
        } else {
            listView.setIsAllLoaded(false);
        }
    }

    static class ListHandler extends BusinessHandler {
        final ProductListFragment fragment;
        final boolean first;

        ListHandler(ProductListFragment fragment, boolean first) {
            super(fragment);
            this.fragment = fragment;
            this.first = first;
        }

        @Override
        public void onSuccess(Object response) {
            // Drops answers that are not a data source, or that arrive after the fragment has lost
            // its activity.
            if (response instanceof ProductDataSource && fragment.getActivity() != null) {
                fragment.onPageLoaded((ProductDataSource) response, first);
            }
        }

        @Override
        public void onFailure(ResultCode resultCode) {
            // Only a failed later page is reported to the list footer; the first load's loading
            // layout was given to the request config instead.
            if (!first && fragment.listView != null) {
                fragment.listView.onLoadFail();
            }
        }
    }

    /**
     * Inner class that reads the fragment's products list directly, so notifyDataSetChanged after
     * onPageLoaded is enough to refresh it.
     */
    class ProductAdapter extends BaseAdapter {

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
            return position;
        }

        /**
         * Converts dp to pixels and truncates, e.g. 12 dp at density 2.0 gives 24 px.
         */
        private int dp(float value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    getResources().getDisplayMetrics());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RowHolder holder;
            // A row is built in code only once; the RowHolder kept in its tag lets recycled rows
            // skip the lookups.
            if (convertView == null) {
                LinearLayout row = new LinearLayout(getActivity());
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setPadding(dp(12), dp(8), dp(12), dp(8));
                row.setGravity(Gravity.CENTER_VERTICAL);
                holder = new RowHolder();
                holder.image = new ImageView(getActivity());
                holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                row.addView(holder.image, new LinearLayout.LayoutParams(dp(90), dp(90)));
                LinearLayout texts = new LinearLayout(getActivity());
                texts.setOrientation(LinearLayout.VERTICAL);
                texts.setPadding(dp(10), 0, 0, 0);
                holder.name = new TextView(getActivity());
                holder.name.setTextSize(15);
                holder.name.setTextColor(Color.rgb(51, 51, 51));
                holder.name.setMaxLines(2);
                holder.price = new TextView(getActivity());
                holder.price.setTextSize(14);
                holder.price.setTextColor(Color.rgb(255, 96, 142));
                holder.favCount = new TextView(getActivity());
                holder.favCount.setTextSize(12);
                holder.favCount.setTextColor(Color.rgb(153, 153, 153));
                texts.addView(holder.name);
                texts.addView(holder.price);
                texts.addView(holder.favCount);
                row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                row.setTag(holder);
                convertView = row;
            } else {
                holder = (RowHolder) convertView.getTag();
            }
            Product product = products.get(position);
            ImageLoader.getInstance().displayImage(product.getCoverPath(), holder.image, imageOptions);
            holder.name.setText(product.getName());
            // The price is shown as the text from the server after a yuan sign; the favourite
            // count gets a "人喜欢" suffix.
            holder.price.setText("￥" + product.getPrice());
            holder.favCount.setText(product.getCollectionCount() + "人喜欢");
            return convertView;
        }
    }

    static class RowHolder {
        ImageView image;
        TextView name;
        TextView price;
        TextView favCount;
    }
}
