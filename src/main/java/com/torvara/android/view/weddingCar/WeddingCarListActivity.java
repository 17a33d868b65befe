/*
 * Shows a paged list of wedding cars under a banner of rolling images, with a brand and tag filter
 * bar above it. initView builds the views and asks for the first page. loadCars requests 15 cars
 * from an offset with the current filter values and passes a WeddingCarHandler built from this
 * activity. updateCarList redraws from the cars list and totalCount, which the static setters let
 * other classes fill. Scrolling to the end requests the next offset, and onFilterChanged stores
 * the four filter values and, when any of them differs, drops the list and reloads from offset 0.
 */
package com.torvara.android.view.weddingCar;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.model.weddingCar.WeddingCar;
import com.torvara.android.model.weddingCar.WeddingCarFilterTag;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlImageRollView;
import com.torvara.android.widget.DxlLoadMoreListView;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.DxlTitleView;
import com.torvara.library.widget.DxlBaseLoadingLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdClickHandler;
import unnamed.ApiClient;
import unnamed.CarBrandFilterAdapter;
import unnamed.CarListTitleListener;
import unnamed.DisplayUtils;
import unnamed.FragmentNavigator;
import unnamed.ImageRollPageListener;
import unnamed.TrackingPage;
import unnamed.WeddingCarAdClickListener;
import unnamed.WeddingCarApi;
import unnamed.WeddingCarHandler;
import unnamed.WeddingCarListCallback;

public class WeddingCarListActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        DxlLoadMoreListView.LoadMoreListener, CarBrandFilterAdapter.OnFilterChangeListener {
    public DxlLoadingLayout loadingLayout;
    public DxlLoadMoreListView listView;
    public DxlImageRollView imageRollView;
    public CarListAdapter adapter;

    /**
     * Its size is the offset of the next page request, and a filter change sets it back to null.
     */
    public List<WeddingCar> cars;
    /**
     * Total number of matching cars; updateCarList compares the loaded count with it to decide
     * whether more pages exist.
     */
    public int totalCount;
    /**
     * These four filter values are sent with every page request; null means that filter is unset.
     */
    public String tagUrl = null;
    public String tagId = null;
    public String tagId2 = null;
    public String brandId = null;
    public CarBrandFilterAdapter filterFragment;
    public DxlTitleView titleView;

    // Accessors used by the listener and callback classes
    public static int setTotalCount(WeddingCarListActivity activity, int totalCount) {
        activity.totalCount = totalCount;
        return totalCount;
    }

    /**
     * Lets another class redraw the list after it has set cars or totalCount.
     */
    public static void refreshCarList(WeddingCarListActivity activity) {
        activity.updateCarList();
    }

    public static DxlImageRollView getImageRollView(WeddingCarListActivity activity) {
        return activity.imageRollView;
    }

    public static List<WeddingCar> getCars(WeddingCarListActivity activity) {
        return activity.cars;
    }

    public static List<WeddingCar> setCars(WeddingCarListActivity activity, List<WeddingCar> cars) {
        activity.cars = cars;
        return cars;
    }

    @Override
    public Object initAnalyticsScreenName() {
        return new StatModel(TrackingPage.P_HunChe_List);
    }

    @Override
    public void initView(Bundle bundle) {
        setContentView(R.layout.activity_wedding_car_list);
        loadingLayout = (DxlLoadingLayout) findViewById(R.id.loading_layout);
        listView = (DxlLoadMoreListView) findViewById(R.id.list_view);
        titleView = (DxlTitleView) findViewById(R.id.title_view);
        titleView.addRight1Image(R.drawable.hs_home_icon_search, 20, 20);

        adapter = new CarListAdapter();
        listView.setAdapter(adapter);

        imageRollView = new DxlImageRollView(this);
        imageRollView.setInfinite(false);
        // The banner is wrapped in a LinearLayout and added as a list header, so it scrolls with
        // the cars and takes list position 0.
        LinearLayout header = new LinearLayout(this);

        // The height is 100dp converted to pixels for the device's screen density.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DisplayUtils.dipToPx(this, 100.0F));
        imageRollView.setLayoutParams(params);
        imageRollView.addOnPageChangListener(new ImageRollPageListener(this));
        header.addView(imageRollView);
        listView.addHeaderView(header);

        // Listeners are bound and the filter fragment is shown before the first page is requested
        // at offset 0.
        bindListeners();
        initFilterBar();
        loadCars(0);
    }

    public final void initFilterBar() {
        filterFragment = new CarBrandFilterAdapter();
        filterFragment.setFilterListener(this);
        // The filter fragment is placed in the sort_bar container, and its callbacks arrive in
        // onFilterChanged.
        FragmentNavigator.showFragmentInManager(this.getSupportFragmentManager(), filterFragment, R.id.sort_bar);
    }

    public final void bindListeners() {
        listView.setOnLoadMoreListener(this);
        listView.setOnItemClickListener(this);
        titleView.setOnTitleClickListener(new CarListTitleListener(this));
    }

    /**
     * Sets up the banner loader with no auto-scroll and a default placeholder image. Load results
     * go to WeddingCarListCallback and taps go to WeddingCarAdClickListener, and then the slot
     * given as the last argument is loaded into the roll view.
     */
    public final void initImageRollLoader() {
        AdClickHandler.AdsOptionsBuilder builder = new AdClickHandler.AdsOptionsBuilder();
        builder.setLoadCallback(new WeddingCarListCallback(this));
        builder.setAutoScroll(false);
        builder.setDefaultImage(R.drawable.image_load_default);
        builder.setOnAdClickListener(new WeddingCarAdClickListener(this));
        builder.build().load(this, imageRollView, "66");
    }

    public final void loadCars(int offset) {
        // The banner loader runs again for every page, load-more pages included.
        initImageRollLoader();

        WeddingCarApi api;
        // Only the first page shows the full-screen loading layout and forces a network request; a
        // later page, such as offset 30, uses a plain WeddingCarApi().
        if (offset == 0) {
            ApiClient.RequestConfig config = new ApiClient.RequestConfig();
            config.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
            config.enableForceNetwork();
            config.build();
            api = new WeddingCarApi(config);
        } else {
            api = new WeddingCarApi();
        }
        // The page size is fixed at 15. The filter fields are read at call time, so values set in
        // onFilterChanged just before this call apply to the request.
        api.loadCarList(new WeddingCarHandler(this, this), offset, 15, tagUrl, tagId, tagId2,
                brandId);
    }

    public final void updateCarList() {
        // A null or empty list, such as a first page with no matches, replaces the list with the
        // no-data view and leaves the load-more state untouched.
        if (cars == null || cars.isEmpty()) {
            // 暂无数据
            loadingLayout.showNoDataView(R.drawable.ic_hunche_no_data, "很抱歉", "没有找到相关内容哦");
            return;
        }

        listView.onLoadMoreComplete();

        // With totalCount 40, pages of 15 give sizes 15 and 30, which keep load-more on. The third
        // page brings the size to 40, which marks everything loaded.
        if (cars.size() >= totalCount) {
            listView.onAllLoaded();
        } else {
            listView.setIsAllLoaded(false);
        }

        // The adapter gets the same list reference, so after the notify it shows exactly what cars
        // holds.
        adapter.setCars(cars);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the banner header, so a tap there is ignored.
        if (position <= 0) {
            return;
        }
        // 数据的真实position
        position -= listView.getHeaderViewsCount();

        // After the header count is subtracted, position 3 with one header maps to adapter index
        // 2. That car's id is passed to the detail screen as car_id.
        String itemId = adapter.getCars().get(position).getId();
        Intent intent = new Intent(WeddingCarListActivity.this, WeddingCarDetailActivity.class);
        intent.putExtra("car_id", itemId);
        jumpActivity(intent);
    }

    @Override
    public void onLoadMore() {
        // The number of cars already loaded is the next offset: with 30 loaded, the request starts
        // at 30. A null list starts over at 0.
        loadCars(cars == null ? 0 : cars.size());
    }

    @Override
    public void onFilterChanged(WeddingCarFilterTag.CarBrandInfo brandInfo, SearchTag tag1, SearchTag tag2,
            SearchTag tag3) {
        // A null brand or tag argument clears that filter by leaving its field null.
        String brandId = brandInfo != null ? brandInfo.getId() : null;

        String tagUrl = tag1 != null ? tag1.getUrl() : null;
        String tagId = tag2 != null ? tag2.getId() : null;
        String tagId2 = tag3 != null ? tag3.getId() : null;

        // Each of the four fields is compared with its new value and replaced when they differ;
        // any replacement sets hasChanged.
        boolean hasChanged = false;

        if (!(this.brandId == brandId && (this.brandId == null || this.brandId.equals(brandId)))) {
            this.brandId = brandId;
            hasChanged = true;
        }

        if (this.tagUrl != tagUrl || this.tagUrl != null && !this.tagUrl.equals(tagUrl)) {
            this.tagUrl = tagUrl;
            hasChanged = true;
        }
        if (this.tagId != tagId || this.tagId != null && !this.tagId.equals(tagId)) {
            this.tagId = tagId;
            hasChanged = true;
        }
        if (this.tagId2 != tagId2 || this.tagId2 != null && !this.tagId2.equals(tagId2)) {
            this.tagId2 = tagId2;
            hasChanged = true;
        }
        if (hasChanged) {
            // Because cars is cleared first, a load-more that fires before the new first page
            // arrives asks for offset 0 rather than continuing the old list.
            cars = null;
            loadCars(0);
        }
    }

    // 私有内部类
    private class CarListAdapter extends BaseAdapter {

        /**
         * Starts empty, so getCount is 0 until setCars hands over the activity's list.
         */
        public List<WeddingCar> cars = new ArrayList<WeddingCar>();

        public List<WeddingCar> getCars() {
            return cars;
        }

        @Override
        public int getCount() {
            return cars.size();
        }

        @Override
        public Object getItem(int position) {
            return cars.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CarListItemHolder holder = null;
            // Each row is inflated once and its views are cached in a CarListItemHolder tag. A
            // recycled row reuses that holder, so every field is set again below.
            if (convertView == null) {
                convertView = LayoutInflater.from(WeddingCarListActivity.this).inflate(R.layout.wedding_car_list_item,
                        null);
                holder = new CarListItemHolder();
                holder.image = (DxlImageLayout) convertView.findViewById(R.id.image_layout);
                holder.titleText = (TextView) convertView.findViewById(R.id.title_text);
                holder.priceText = (TextView) convertView.findViewById(R.id.price_text);
                holder.hotText = (TextView) convertView.findViewById(R.id.hot_text);
                convertView.setTag(holder);
            } else {
                holder = (CarListItemHolder) convertView.getTag();
            }
            WeddingCar car = cars.get(position);
            // A car with a null or empty image list is given an empty path instead of its first
            // image.
            if (car.getImgs() != null && !car.getImgs().isEmpty()) {
                holder.image.displayImage(car.getImgs().get(0));
            } else {
                holder.image.displayImage("");
            }
            holder.titleText.setText(car.getTitle());
            // A minimum price of 800 with unit h shows as ¥ 800/h, and an empty or null unit shows
            // ¥ 800.
            holder.priceText.setText("¥ " + car.getPriceMin()
                    + (TextUtils.isEmpty(car.getPriceUnit()) ? "" : ("/" + car.getPriceUnit())));
            holder.hotText.setText("" + car.getHot());
            return convertView;
        }

        public void setCars(List<WeddingCar> cars) {
            this.cars = cars;
        }

    }

    /**
     * Caches one row's views so getView does not repeat findViewById on recycled rows.
     */
    private static class CarListItemHolder {
        public DxlImageLayout image;
        public TextView titleText;
        public TextView priceText;
        public TextView hotText;
    }

}
