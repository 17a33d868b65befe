/*
 * Shows a city picker: a header with the located city and a grid of hot cities sits above an
 * expandable list of all stored cities grouped by first letter, with a tappable letter bar beside
 * it. initView builds the header first, then starts the hot-city and city-version requests and a
 * background waiter thread, and fills the list last, so the header fields exist before anything
 * uses them. Request callbacks go to helper objects built with this activity, and the static
 * methods at the bottom expose its fields and actions to holders of an instance. selectCity stores
 * the chosen city, resets search state, navigates according to the launch extras and posts the
 * change on the event bus.
 */
package com.torvara.android.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.City;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.widget.DxlTitleView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsHelper;
import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.CacheManager;
import unnamed.CityIndexAdapter;
import unnamed.CityItemClickListener;
import unnamed.CityListBackListener;
import unnamed.CityListHandler;
import unnamed.CityListWaiter;
import unnamed.CitySelectionState;
import unnamed.CityVersionListener;
import unnamed.ClassRegistry;
import unnamed.DatabaseManager;
import unnamed.DisplayUtils;
import unnamed.EventBus;
import unnamed.HotCityItemClickListener;
import unnamed.HotelFilterState;
import unnamed.HotelListFragment;
import unnamed.HttpRequest2;
import unnamed.IndexTouchListener;
import unnamed.ListGroupClickListener;
import unnamed.PrefsStore;
import unnamed.TrackingPage;
import unnamed.UserSession;

public class CityListActivity extends BaseActivity {
    public GridView hotCityGrid;
    public TextView locationNameView;
    public ExpandableListView cityListView;
    public LinearLayout indexLayout;
    /**
     * Pixel height for the letter bar: screen height minus the status bar and title height,
     * computed in buildIndexBar and also writable through setIndexHeight.
     */
    public int indexHeight;
    public View headerView, locationView;
    /**
     * Fallback city name that onKeyDown applies when the configured city has no English name.
     */
    public String currentCity = "上海";
    /**
     * Shared selection state taken from ClassRegistry in initView; it supplies the load status,
     * the hot-city list used by HotCityAdapter and the selected city.
     */
    public CitySelectionState locator;
    public CityIndexAdapter cityAdapter;
    /**
     * Read from the "flag" extra; only when true does the title bar get a back button.
     */
    public boolean hasTitleBack=false;
    public List<String> indexLetters = new ArrayList<String>();
    /**
     * These two launch flags choose the branch selectCity takes after a city is picked.
     */
    public boolean fromMarriage = false;
    public boolean fromCardDetail = false;
    @Override
    public void initView(final Bundle savedInstanceState) {
        setContentView(R.layout.city_select_activity);
        indexLayout=(LinearLayout)findViewById(R.id.list_view_index);
        cityListView=(ExpandableListView)findViewById(R.id.city_listview);
        cityListView.setOnGroupClickListener(groupClickListener);
        Bundle extras=getIntent().getExtras();
        if(extras!=null){
            hasTitleBack=extras.getBoolean("flag");
            if(hasTitleBack){
                final DxlTitleView titleView = (DxlTitleView) findViewById(R.id.titleView);
                titleView.showLeftBackBtn(true);
                titleView.setOnTitleClickListener(new CityListBackListener(this));
            }
            fromCardDetail=extras.getBoolean("isFromCarddetail", false);
            fromMarriage=extras.getBoolean("fromMarriage", false);
        }
        // Must be assigned before the isLoaded check just below and before any adapter reads hot
        // cities.
        locator = (CitySelectionState) ClassRegistry.forCode("31");
        // The header must exist before setLocatingState, which looks up the progress bar inside
        // headerView, and before initList adds it to the list.
        headerView = createHeaderView();
        // The spinner and waiting text appear only while no location has loaded yet;
        // setLocationNameFor and setCurrentLocationFor hide the spinner later.
        if (!locator.isLoaded()) {
            setLocatingState("正在定位，请稍候", View.VISIBLE);
        }
        loadHotCities();
        loadCityVersion();
        new Thread(new CityListWaiter(this)).start();
        EventBus.channel("activity").post((Object) null);
        initList();

    }

    /**
     * Built when the activity is constructed, and attached by buildIndexBar only once letters
     * exist.
     */
    public View.OnTouchListener indexTouchListener = new IndexTouchListener(this);

    /**
     * The header is added before setAdapter because older ListView versions reject headers added
     * afterwards. Every group is then expanded, so all cities show at once.
     */
    public final void initList() {
        buildIndexBar();
        locationView.setBackgroundResource(R.drawable.bg_comm_item_selector);
        cityListView.addHeaderView(headerView);
        cityAdapter = new CityIndexAdapter(DatabaseManager.getInstance().getAllCities(), this);
        cityAdapter.setClickListener(new CityItemClickListener(this));
        cityListView.setAdapter(cityAdapter);
        for (int i = 0; i < cityAdapter.getGroupCount(); i++) {// 通知加载二级列表
            cityListView.expandGroup(i);
        }
    }

    public ExpandableListView.OnGroupClickListener groupClickListener = new ListGroupClickListener(this);

    /**
     * Inflated without a parent, and sets the three header fields that setLocatingState,
     * setLocationName, setCurrentLocation and initList depend on.
     */
    public View createHeaderView() {
        View v = getLayoutInflater().inflate(R.layout.city_header_layout, null);
        locationNameView = (TextView) v.findViewById(R.id.city_header_view_location_name);
        locationView = v.findViewById(R.id.city_header_view_location);
        hotCityGrid = (GridView) v.findViewById(R.id.city_header_view_gridview);
        hotCityGrid.setOnItemClickListener(new HotCityItemClickListener(this));
        return v;
    }

    /**
     * Sends the stored "cityVersion" setting so the server can compare versions; the reply goes to
     * CityVersionListener.
     */
    public final void loadCityVersion() {
        HttpRequest2 request = new HttpRequest2();
        String query = DatabaseManager.getInstance().getSetting("cityVersion");
        request.checkCityVersion(new CityVersionListener(this, this), query);
    }

    public final void loadHotCities() {

        // The config gets enableForceNetwork and is built before the request object takes it.
        final ApiClient.RequestConfig config = new ApiClient.RequestConfig();
        config.enableForceNetwork();
        config.build();
        new HttpRequest2(config).requestHotCities(new CityListHandler(
                this,
                this
        ));
    }

    /**
     * Letters come from the database; when that is null or empty the method returns before
     * clearing, so any existing bar and listener stay unchanged.
     */
    public final void buildIndexBar() {
        indexLetters = DatabaseManager.getInstance().getFirstLetters();
        if (indexLetters == null || indexLetters.isEmpty()) {
            return;
        }
        indexLayout.removeAllViews();
        int w = 0, h = 0;
        indexLayout.measure(w, h);
        indexHeight = (int) (DisplayUtils.getScreenHeight() - DisplayUtils.getStatusBarHeight() - getResources().getDimension(
                R.dimen.title_view_height));
        // Each letter gets an equal share of the full screen height, e.g. 1920 px over 24 letters
        // gives 80 px per letter.
        int textHeight = DisplayUtils.getScreenHeight() / indexLetters.size();
        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 0, 1);
        textParam.height = textHeight;
        for (int i = 0, size = indexLetters.size(); i < size; i++) {
            TextView t = new TextView(this);
            t.setText(indexLetters.get(i));
            t.setGravity(Gravity.CENTER);
            t.setTextColor(Color.parseColor("#1094fc"));
            t.setTextSize(getResources().getDimension(R.dimen.text_size_city_list_index));
            t.setLayoutParams(textParam);
            indexLayout.addView(t);
        }
        indexLayout.setOnTouchListener(indexTouchListener);
    }

    //处理Header的定位
    public final void setLocatingState(String message, int visible) {
        // Toggles the header spinner, then shows the message through setLocationName.
        final View v = headerView;
        final View progressBar = v.findViewById(R.id.progressbar);
        progressBar.setVisibility(visible);
        setLocationName(message);
    }

    /**
     * The whole text takes the red style, and tapping the name view tries to pick a city with this
     * same text as its name.
     */
    public final void setLocationName(String name) {
        SpannableString text = new SpannableString(name);
        text.setSpan(new TextAppearanceSpan(this, R.style.text_14_ff6e6e), 0, name.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        locationNameView.setText(text);
        locationNameView.setOnClickListener(new CityClickListener(name));
    }

    /**
     * An empty or null city is replaced by the "not located" message, so the span and the click
     * listener both use that message instead.
     */
    public final void setCurrentLocation(String city) {
        SpannableString text = null;
        if (TextUtils.isEmpty(city)) {
            city = " 没有定位到您所在的城市，请选择城市";
            text = new SpannableString(" 没有定位到您所在的城市，请选择城市");
        } else {
            text = new SpannableString(city + "   （当前定位城市）");
        }
        // The span covers only the city's own characters: for a two-character city only those two
        // are styled, and the appended suffix stays plain.
        text.setSpan(new TextAppearanceSpan(this, R.style.text_14_ff6e6e), 0, city.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        locationNameView.setText(text);
        // The listener goes on the whole location row, not just the name text.
        locationView.setOnClickListener(new CityClickListener(city));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, if the configured city has no English name, currentCity is looked up and set as
        // the city and announced on "change_city" before the normal back handling.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (TextUtils.isEmpty(AppConfig.getCity().getNameEn())) {
                AppConfig.setCity(DatabaseManager.getInstance().getCityByName(currentCity));
                EventBus.channel("change_city").post((Object) currentCity);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public Object initAnalyticsScreenName() {
        return new StatModel(TrackingPage.P_Sys_City);
    }

    /**
     * Turns a tap on the header into a city pick by its name.
     */
    class CityClickListener implements View.OnClickListener {
        public String cityName = "";

        public CityClickListener(String name) {
            cityName = name;
        }

        @Override
        public void onClick(View v) {
            // One trailing "市" is stripped so the name matches the database, e.g. "X市" becomes
            // "X". The field itself is changed, so later taps reuse the stripped name; when no
            // city matches, nothing happens.
            if (cityName.endsWith("市")) {
                cityName = cityName.substring(0, cityName.length() - 1);
            }
            City city = DatabaseManager.getInstance().getCityByName(cityName);
            if (city != null) {
                selectCity(city);
            }

        }
    }

    /**
     * Backs the hot-city grid straight from locator's hot-city list, read again on every call.
     */
    public class HotCityAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (locator.getHotCities().isEmpty()) {
                return 0;
            }
            return locator.getHotCities().size();
        }

        @Override
        public Object getItem(int index) {
            return null;
        }

        @Override
        public long getItemId(int index) {
            return 0;
        }

        @Override
        public View getView(int index, View v, ViewGroup parent) {
            // Recycled views keep their TextView in a holder tag, so inflation and lookup happen
            // only for new views.
            HotCityViewHolder holder = null;
            City c = locator.getHotCities().get(index);
            if (v == null) {
                holder = new HotCityViewHolder();
                v = getLayoutInflater().inflate(R.layout.hot_city_grid_item, parent, false);
                holder.nameView = (TextView) v.findViewById(R.id.hot_city_item_text);
                v.setTag(holder);
            } else {
                holder = (HotCityViewHolder) v.getTag();
            }
            holder.nameView.setText(c.getNameCn());
            return v;
        }

        class HotCityViewHolder {
            public TextView nameView;
        }
    }

    /**
     * The single path for applying a chosen city: state is reset and saved in every case, but
     * where the screen goes depends on fromMarriage and fromCardDetail.
     */
    public final void selectCity(City city) {
        // Old hotel search parameters and filter state are cleared first, so no results from the
        // previous city carry over.
        CacheManager cacheManager = (CacheManager) ClassRegistry.forCode("12");
        cacheManager.clean("clean_hotel_allparams");
        ((HotelFilterState) ClassRegistry.forCode("21")).reset("clean_search_params");
        ((HotelFilterState) ClassRegistry.forCode("21")).reset("clear_smart");

        // Persists the choice: the city id, and "T" to mark that a city has been picked.
        DatabaseManager.getInstance().saveSetting("selected_city_id", city.getId());
        DatabaseManager.getInstance().saveSetting("is_city_selected", "T");
        // The home keeps the selected city on the app's first open (BaseHomeActivity.initCity).
        locator.setSelectedCity(city);
        AppConfig.setCity(city);
        Intent mIntent = new Intent(CityListActivity.this, GotoHomeActivity.class);
        mIntent.putExtra("is_from_citylist", "1");

        // Default launch goes home through GotoHomeActivity with is_from_citylist set; card-detail
        // launches open a hotel list instead; marriage launches only log an event.
        if (!fromMarriage) {
            if (!fromCardDetail) {
                jumpActivity(mIntent);
            } else{
				// Sets the per-user "show" flag to false in the "user_order_flag" store before the
				// hotel list opens.
				PrefsStore.get("user_order_flag").putBoolean( UserSession.getUserId() + "show", false);

                HotelListFragment mHotelListFragment = new HotelListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", "婚宴酒店");
                mHotelListFragment.setArguments(bundle);

                // Must be set before starting the container, whose initView takes this fragment
                // and clears the field.
                FragmentContainerActivity.pendingFragment = mHotelListFragment;
                jumpActivity(FragmentContainerActivity.class);
                finish();
            }


        }else{
            AnalyticsHelper.logEvent(this, "结婚登记", "dengji_ChangeCity_Check", "点击");

        }
        // Posted in every branch, so listeners learn of the new city no matter where navigation
        // goes.
        EventBus.channel("change_city").post(city);

        finishActivity();
    }

    /**
     * Static helpers that read or write this activity's fields, or call its methods, for code
     * holding an instance.
     */
    public static int setIndexHeight(final CityListActivity instance, int indexHeight) {
        instance.indexHeight = indexHeight;
        return indexHeight;
    }

    public static int getIndexHeight(final CityListActivity instance) {
        return instance.indexHeight;
    }

    public static LinearLayout getIndexLayout(final CityListActivity instance) {
        return instance.indexLayout;
    }

    public static List getIndexLetters(final CityListActivity instance) {
        return instance.indexLetters;
    }

    public static CityIndexAdapter getCityAdapter(final CityListActivity instance) {
        return instance.cityAdapter;
    }

    public static String getCurrentCity(final CityListActivity instance) {
        return instance.currentCity;
    }

    public static ExpandableListView getCityListView(final CityListActivity instance) {
        return instance.cityListView;
    }

    public static CitySelectionState getLocator(final CityListActivity instance) {
        return instance.locator;
    }

    public static GridView getHotCityGrid(final CityListActivity instance) {
        return instance.hotCityGrid;
    }

    /**
     * Shows the given text as the location with the spinner hidden.
     */
    public static void setLocationNameFor(final CityListActivity instance, final String name) {
        instance.setLocatingState(name, View.GONE);
    }

    /**
     * Hides the spinner, then shows the located city or the fallback message.
     */
    public static void setCurrentLocationFor(final CityListActivity instance, final String city) {
        instance.headerView.findViewById(R.id.progressbar).setVisibility(View.GONE);
        instance.setCurrentLocation(city);
    }

    public static void selectCityFor(final CityListActivity instance, final City city) {
        instance.selectCity(city);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
