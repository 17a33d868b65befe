/*
 * Builds a screen that lists the menus of a hotel detail model as tappable rows, each showing a
 * name and a price per seat or per table, with at most one row expanded into a horizontal strip of
 * dish series and an optional remark. initView reads the "position" extra, binds views, then
 * setupViews pulls the order and detail models from ClassRegistry, derives the favourite flag and
 * the product id, and renderMenus draws the list. Every call to renderMenus rebuilds the whole
 * list, and expandedPosition makes a repeat call with the open index collapse that row. Favourite
 * requests go through HotelApiHelper, and the static accessors at the end let the handlers and
 * listeners read and change this activity's state.
 */
package com.torvara.android.view.hotel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torvara.android.BaseApplication;
import com.torvara.android.apihepler.HotelApiHelper;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.hotel.Menu;
import com.torvara.android.model.hotel.MenuItem;
import com.torvara.android.model.hotel.MenuItem1;
import com.torvara.android.model.hotel.MenuItem2;
import com.torvara.android.model.hotel.MenuItem3;
import com.torvara.android.model.hotel.MenuItemModel3;
import com.torvara.android.model.hotel.Model;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.view.more.CalendarMonthActivity;
import com.torvara.android.view.order.BaseOrderActivity;
import com.torvara.android.widget.DxlTitleView;

import java.util.ArrayList;

import unnamed.DisplayUtils;
import unnamed.ClassRegistry;
import unnamed.FavoriteMenuListener;
import unnamed.MenuRowClickListener;
import unnamed.ScrollToPositionTask;
import unnamed.WeddingMenuClickListener2;
import unnamed.DebouncedClickListener;
import unnamed.FavoriteAddHandler2;
import unnamed.WeddingMenuUnfavoriteHandler;
import unnamed.DividerView;
import unnamed.TrackingPage;
import unnamed.HotelDetail;
import unnamed.HotelListModel;
import unnamed.UserSession;

/**
 * Implements View.OnTouchListener, but onTouch always returns false, so any touch routed to it is
 * never consumed.
 */
public class WeddingMenuActivity extends BaseOrderActivity implements View.OnTouchListener {

    public DxlTitleView titleView;
    public ScrollView scrollView;
    public LinearLayout menuContainer;
    /**
     * Detail model obtained in setupViews; it supplies the menus, the category that seeds the
     * favourite flag, and the title used as productId.
     */
    public HotelDetail menuInfo;
    /**
     * Re-read from menuInfo at the start of every renderMenus call, so it always reflects the
     * model at the last render.
     */
    public ArrayList<Menu> menus;
    public boolean isFavorite = false;
    /**
     * Index of the menu row currently expanded, or -1 when none is; renderMenus both reads and
     * updates it to toggle a row open or closed.
     */
    public int expandedPosition = -1;
    /**
     * Read only through the getOrderHelper accessor in this class.
     */
    public HotelListModel orderHelper;
    /**
     * Copied from menuInfo.getTitle() and sent as the id with both the add-favourite and
     * cancel-favourite requests.
     */
    public String productId;
    /**
     * Row to expand on first render; stays -1 when the intent carries no "position", and since row
     * indices start at 0 no row opens then.
     */
    public int initialPosition = -1;

    @Override
    public Object initAnalyticsScreenName() {
        return new StatModel(TrackingPage.P_Hotel_Menu);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The layout must be set before the findViewById calls, and titleView must be bound before
        // setupViews, because updateFavoriteState ends by changing the title icon.
        setContentView(R.layout.view_wedding_menu);
        titleView = (DxlTitleView)findViewById(R.id.titleView);
        scrollView = (ScrollView) findViewById(R.id.sv_wedding_menu);
        menuContainer = (LinearLayout) findViewById(R.id.lv_wedding_menu);
        Intent intent = getIntent();
        if(intent != null) {
            initialPosition = intent.getIntExtra("position", -1);
        }
        // setupViews has to run before loadMenus, since renderMenus reads menuInfo, which is only
        // assigned inside setupViews.
        setupViews();
        loadMenus();
    }

    public final void loadMenus() {
        // The first render passes the position from the intent; because expandedPosition is still
        // -1, a valid index here always opens that row.
        renderMenus(initialPosition);
    }

    public final void setupViews() {
        // Both order buttons share one listener; the field initializer for clickListener runs when
        // the instance is constructed, so it is already set when initView reaches this line.
        findViewById(R.id.order_dangqi).setOnClickListener(clickListener);
        findViewById(R.id.order_yuyue).setOnClickListener(clickListener);
        // shared models registered under fixed keys
        orderHelper = (HotelListModel) ClassRegistry.forCode("23");
        menuInfo = (HotelDetail) ClassRegistry.forCode("22");
        // Must follow the menuInfo assignment, because updateFavoriteState reads the category from
        // it.
        updateFavoriteState();
        productId = menuInfo.getTitle();

        // Title clicks are delegated to FavoriteMenuListener, which is given this activity.
        titleView.setOnTitleClickListener(new FavoriteMenuListener(this));
    }

    /**
     * Rebuilds the full list and toggles the row at position. For example, with expandedPosition
     * at -1, renderMenus(2) expands row 2 and stores 2; calling renderMenus(2) again takes the
     * else branch, stores -1 and leaves every row collapsed; calling renderMenus(1) while row 2 is
     * open expands row 1 only, since row 2's views were removed by the rebuild.
     */
    public void renderMenus(int position ) {;
        menus = menuInfo.getMenus();
        // Clearing the container first keeps rows, dividers and earlier expansions from piling up
        // across repeated calls.
        menuContainer.removeAllViews();
        for (int i = 0; i < menus.size(); i++ ) {
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            // Each row is a fixed 50dp-high horizontal strip with 16dp padding on the left and
            // right, holding the name and then the price.
            layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    DisplayUtils.dip2px(this,50)));
            layout.setGravity(Gravity.CENTER_VERTICAL);
            int left = DisplayUtils.dip2px(this,16);
            layout.setPadding(left, 0, left, 0);
            TextView lftTv = new TextView(this);
            lftTv.setTextSize(18);
            lftTv.setText(menus.get(i).getName());
            lftTv.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            lftTv.setGravity(Gravity.CENTER_VERTICAL);
            layout.addView(lftTv);
            TextView rightTv = new TextView(this);
            rightTv.setTextSize(18);
            // Menu type "2" is priced per seat ("/位") and any other type per table ("/桌"); the
            // price is concatenated exactly as the model returns it.
            if(menus.get(i).getType().equals("2")){
                rightTv.setText("¥"  + menus.get(i).getPrice() +  "/位");
            }else{
                rightTv.setText("¥"  + menus.get(i).getPrice() +  "/桌");
            }

            rightTv.setTextColor(Color.rgb(0xff, 0x60, 0x8e));
            rightTv.setGravity(Gravity.CENTER_VERTICAL);
            // Every row starts with a down arrow; only the row that is being expanded gets it
            // replaced with an up arrow below.
            rightTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_down_arraw_small), null);
            LinearLayout.LayoutParams rLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            rLayoutParams.leftMargin = left;
            layout.addView(rightTv, rLayoutParams);
            // Each row is followed by a divider, so child indices in menuContainer do not match
            // menu indices, and an expansion is inserted after its row's divider.
            menuContainer.addView(layout);
            menuContainer.addView(DividerView.createDivider(this));
            // Stores the menu index i as a tag under the key layout.getId(), and gives each row
            // its own MenuRowClickListener built with this activity.
            layout.setTag(layout.getId(), i);
            layout.setOnClickListener(new MenuRowClickListener(this));

            if(position == i) {
                // Equality with expandedPosition means this row was open at the previous render,
                // so this call closes it instead of opening it again.
                if(position != expandedPosition) {
                    rightTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_up_arraw_small), null);

                    Menu menu = menus.get(i);
                    HorizontalScrollView seriesView = new HorizontalScrollView(this);
                    // The series strip is built separately by populateSeries and added right after
                    // this row's divider, followed by the remark if there is one.
                    populateSeries(seriesView, menu);
                    menuContainer.addView(seriesView);
                    // The remark block is added only when the remark text is non-empty, with a
                    // 20dp left margin and 25dp bottom margin, under the label "附加信息：".
                    if(!TextUtils.isEmpty(menus.get(i).getRemark())) {
                        LinearLayout.LayoutParams subParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        subParams.setMargins(DisplayUtils.dipToPx(BaseApplication.getInstance().getResources().getDisplayMetrics(), 20), 0, 0,
                                DisplayUtils.dipToPx(BaseApplication.getInstance().getResources().getDisplayMetrics(), 25));
                        TextView tvSub = new TextView(this);
                        tvSub.setTextSize(15);
                        tvSub.setText("附加信息：" + menus.get(i).getRemark());
                        tvSub.setTextColor(Color.rgb(0x66, 0x66, 0x66));
                        menuContainer.addView(tvSub, subParams);
                    }

                    expandedPosition = position;
                } else {
                    expandedPosition = -1;
                }

            }
        }
        // The scroll is posted rather than run at once, so ScrollToPositionTask runs only after
        // the rebuilt children have been queued for layout; it receives the requested position
        // even when that is -1.
        scrollView.post(new ScrollToPositionTask(this, position ));
    }

    /**
     * Shared by both order buttons; a WeddingMenuClickListener2 holding this activity, exposed
     * through the DebouncedClickListener type.
     */
    public DebouncedClickListener clickListener = new WeddingMenuClickListener2(this);

    /**
     * Category "1" sets the flag and "0" clears it; any other value keeps the current flag, which
     * is false on first use. A logged-out user always ends with false, so category "1" without a
     * login still shows the unfavoured icon.
     */
    public final void updateFavoriteState() {
        String category = menuInfo.getCategory();
        if("1".equals(category)) {
            isFavorite = true;
        } else if("0".equals(category)) {
            isFavorite = false;
        }
        if (!UserSession.isLogin()) {
            isFavorite = false;
        }

        updateFavoriteIcon(isFavorite);
    }

    public final void updateFavoriteIcon(boolean isFavorite) {
        // The icon is chosen only from the argument, so callers may show a state that differs from
        // the isFavorite field.
        titleView.setRightBtnIcon(isFavorite ? R.drawable.icon_wedding_fav_down : R.drawable.icon_wedding_fav_up );
    }

    /**
     * Shows a progress message, then sends the add request for productId with a
     * FavoriteAddHandler2 that receives this activity twice; any exception raised while building
     * or sending the request is printed and not rethrown.
     */
    public final void addFavorite() {
        try {
            showProgress("正在收藏...");
            HotelApiHelper helper = new HotelApiHelper();
            helper.addMenuFavorite(new FavoriteAddHandler2(this, this), productId);

        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same flow as addFavorite for cancelling, using a WeddingMenuUnfavoriteHandler; exceptions
     * are printed and not rethrown.
     */
    public final void removeFavorite() {
        try {
            showProgress("正在取消收藏...");
            HotelApiHelper apiHelper = new HotelApiHelper();
            apiHelper.cancelMenuFavorite(new WeddingMenuUnfavoriteHandler(this, this), productId);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens CalendarMonthActivity with the lucky-day jump disabled and the title "档期", going
     * through the base class's jumpActivity.
     */
    public final void openCalendar() {
        Intent intent = new Intent(this, CalendarMonthActivity.class);
        intent.putExtra("is_jump_Luckyday",false);
        intent.putExtra("CalendarMonthActivity_title", "档期");
        jumpActivity(intent);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Fills sv with one horizontal row that has a column per content entry: a highlighted series
     * title over its dish lines. With fewer than two entries a column spans the full screen,
     * otherwise half, so two columns show and the rest scroll sideways; on a 1080px screen with
     * three series each column is 540px and the row is 1620px wide. A type other than 0, 1 or 2
     * leaves the row empty, and a non-numeric type makes Integer.valueOf throw.
     */
    public final void populateSeries(HorizontalScrollView sv, Menu menu) {
        sv.setHorizontalScrollBarEnabled(false);
        int Len = menu.getContent().size();
        // unit is 10dp in pixels; series titles get 20dp side and 5dp vertical padding, and each
        // column gets 20dp bottom padding.
        int unit = DisplayUtils.dipToPx(this.getResources().getDisplayMetrics(), 10);

        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.HORIZONTAL);
        // The type decides which content class each entry is cast to; if an entry does not match
        // its type, the cast throws ClassCastException.
        int type = Integer.valueOf(menu.getType());
        switch (type) {
            // Type 0: each entry is a MenuItem1 whose items are plain strings, shown one TextView
            // per string at 16sp.
            case 0: {
                LinearLayout.LayoutParams ll = null;
                if (Len < 2) {
                    ll = new LinearLayout.LayoutParams(DisplayUtils.getScreenWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
                } else {
                    ll = new LinearLayout.LayoutParams(DisplayUtils.getScreenWidth() / 2, LinearLayout.LayoutParams.WRAP_CONTENT);
                }

                for (int i = 0; i < Len; i++) {
                    LinearLayout wrapper = new LinearLayout(this);
                    wrapper.setLayoutParams(ll);
                    wrapper.setOrientation(LinearLayout.VERTICAL);
                    wrapper.setGravity(Gravity.CENTER_HORIZONTAL);
                    wrapper.setPadding(0, 0, 0, 2 * unit);

                    TextView tvSeries = new TextView(this);
                    tvSeries.setPadding(2 * unit, unit / 2, 2 * unit, unit / 2);
                    LinearLayout.LayoutParams tvSeriesLL = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    tvSeriesLL.setMargins(0, unit, 0, 0);
                    tvSeries.setTextSize(18);
                    tvSeries.setTextColor(Color.rgb(0xff, 0x60, 0x8e));
                    tvSeries.setBackgroundResource(R.drawable.shape_wedding_menu_series);
                    tvSeries.setGravity(Gravity.CENTER_HORIZONTAL);
                    // Dish lines get a fixed 160dp width and are centred inside the column
                    // whatever the column width is.
                    LinearLayout.LayoutParams tv_ll = new LinearLayout.LayoutParams(DisplayUtils.dipToPx(BaseApplication.getInstance().getResources().getDisplayMetrics(), 160),
                            LinearLayout.LayoutParams.WRAP_CONTENT);

                    MenuItem1 menuItem = (MenuItem1) menu.getContent().get(i);
                    ArrayList<String> content = menuItem.getItem();
                    tvSeries.setText(menuItem.getSeries());
                    wrapper.addView(tvSeries, tvSeriesLL);
                    for (int j = 0; j < content.size(); j++) {
                        TextView tv = new TextView(this);
                        // Lines longer than 10 ems wrap within the 160dp width.
                        tv.setMaxEms(10);
                        tv.setText(content.get(j));
                        tv.setPadding(0, unit, 0, 0);
                        tv.setTextSize(16);
                        tv.setTextColor(Color.rgb(0x20, 0x20, 0x20));
                        tv.setGravity(Gravity.CENTER_HORIZONTAL);
                        wrapper.addView(tv, tv_ll);
                    }

                    container.addView(wrapper);
                }
                break;
            }
            // Type 1: each entry is a MenuItem2 holding Model groups; each group's items are
            // flattened in order into 14sp lines.
            case 1: {
                LinearLayout.LayoutParams ll = null;
                if (Len < 2) {
                    ll = new LinearLayout.LayoutParams(DisplayUtils.getScreenWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
                } else {
                    ll = new LinearLayout.LayoutParams(DisplayUtils.getScreenWidth() / 2, LinearLayout.LayoutParams.WRAP_CONTENT);
                }

                for (int i = 0; i < Len; i++) {
                    LinearLayout wrapper = new LinearLayout(this);
                    wrapper.setLayoutParams(ll);
                    wrapper.setOrientation(LinearLayout.VERTICAL);
                    wrapper.setGravity(Gravity.CENTER_HORIZONTAL);
                    wrapper.setPadding(0, 0, 0, 2 * unit);
                    TextView tvSeries = new TextView(this);
                    tvSeries.setPadding(2 * unit, unit / 2, 2 * unit, unit / 2);
                    LinearLayout.LayoutParams tvSeriesLL = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    tvSeriesLL.setMargins(0, unit, 0, 0);
                    tvSeries.setTextSize(18);
                    tvSeries.setTextColor(Color.rgb(0xff, 0x60, 0x8e));
                    tvSeries.setBackgroundResource(R.drawable.shape_wedding_menu_series);
                    tvSeries.setGravity(Gravity.CENTER_HORIZONTAL);
                    LinearLayout.LayoutParams tv_ll = new LinearLayout.LayoutParams(DisplayUtils.dipToPx(BaseApplication.getInstance().getResources().getDisplayMetrics(), 160),
                            LinearLayout.LayoutParams.WRAP_CONTENT);

                    MenuItem2 menuItem = (MenuItem2) menu.getContent().get(i);
                    final ArrayList<Model> content = menuItem.getItem();
                    tvSeries.setText(menuItem.getSeries());
                    wrapper.addView(tvSeries, tvSeriesLL);
                    for (int j = 0; j < content.size(); j++) {
                        for(int k = 0; k < content.get(j).getItem().size(); k++) {
                            TextView tv = new TextView(this);
                            tv.setMaxEms(10);
                            // The items of a Model are cast to CharSequence, so the nested lists
                            // must hold text.
                            tv.setText((CharSequence) content.get(j).getItem().get(k));
                            tv.setTextSize(14);
                            tv.setTextColor(Color.rgb(0x20, 0x20, 0x20));
                            tv.setPadding(0, unit, 0, 0);
                            tv.setGravity(Gravity.CENTER_HORIZONTAL);
                            wrapper.addView(tv, tv_ll);
                        }
                    }
                    container.addView(wrapper);
                }
                break;
            }
            // Type 2: each entry is a MenuItem3 whose MenuItemModel3 items each give a list of
            // strings from getContent_zh, flattened in order.
            case 2: {
                LinearLayout.LayoutParams ll = null;
                if (Len < 2) {
                    ll = new LinearLayout.LayoutParams(DisplayUtils.getScreenWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
                } else {
                    ll = new LinearLayout.LayoutParams(DisplayUtils.getScreenWidth() / 2, LinearLayout.LayoutParams.WRAP_CONTENT);
                }

                for (int i = 0; i < Len; i++) {
                    LinearLayout wrapper = new LinearLayout(this);
                    wrapper.setLayoutParams(ll);
                    wrapper.setOrientation(LinearLayout.VERTICAL);
                    wrapper.setGravity(Gravity.CENTER_HORIZONTAL);
                    wrapper.setPadding(0, 0, 0, 2 * unit);
                    TextView tvSeries = new TextView(this);
                    tvSeries.setPadding(2 * unit, unit / 2, 2 * unit, unit / 2);
                    LinearLayout.LayoutParams tvSeriesLL = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    tvSeriesLL.setMargins(0, unit, 0, 0);
                    tvSeries.setTextSize(18);
                    tvSeries.setTextColor(Color.rgb(0xff, 0x60, 0x8e));
                    tvSeries.setBackgroundResource(R.drawable.shape_wedding_menu_series);
                    tvSeries.setGravity(Gravity.CENTER_HORIZONTAL);
                    LinearLayout.LayoutParams tv_ll = new LinearLayout.LayoutParams(DisplayUtils.dipToPx(BaseApplication.getInstance().getResources().getDisplayMetrics(), 160),
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    MenuItem3 menuItem = (MenuItem3) menu.getContent().get(i);
                    ArrayList<MenuItemModel3> items = menuItem.getItems();
                    tvSeries.setText(menuItem.getSeries());
                    wrapper.addView(tvSeries, tvSeriesLL);
                    for (int k = 0; k < items.size(); k++) {
                        ArrayList<String> content = items.get(k).getContent_zh();
                        for (int j = 0; j < content.size(); j++) {
                            TextView tv = new TextView(this);
                            tv.setMaxEms(10);
                            tv.setText(content.get(j));
                            tv.setTextSize(14);
                            tv.setPadding(0, unit, 0, 0);
                            tv.setTextColor(Color.rgb(0x20, 0x20, 0x20));
                            tv.setGravity(Gravity.CENTER_HORIZONTAL);
                            wrapper.addView(tv, tv_ll);
                        }
                    }
                    container.addView(wrapper);
                }
                break;
            }
        }
        // The strip holds only this single row, built fresh on each call.
        sv.addView(container);
    }

    /**
     * An alternative layout for a menu's series, with greyer dish text; for more than one series
     * it draws only the row of two series chosen by position, separated by a thin divider.
     */
    class MyLayout extends LinearLayout {

        public MyLayout(Context context, Menu menu, int position) {
            super(context);
            init(menu, position);
        }

        public void init(Menu menu, int position) {
            // Sizes come from the same 10dp unit as populateSeries, so paddings match that layout.
            int unit = DisplayUtils.dipToPx(this.getResources().getDisplayMetrics(), 10);
            LinearLayout main =new LinearLayout(WeddingMenuActivity.this);
            main.setOrientation(LinearLayout.VERTICAL);
            LinearLayout mainContainer = new LinearLayout(WeddingMenuActivity.this);
            mainContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            mainContainer.setOrientation(LinearLayout.HORIZONTAL);
            int Len = menu.getContent().size();
            if(Len > 0) {
                // A trailing series titled "附加信息" is left out of the count; for example three
                // entries with that title on the last give Len 2, and Len 0 skips all content.
                if("附加信息".equals(menu.getContent().get(Len - 1).getSeries())) {
                    Len = Len -1;
                }
                // A single remaining series is drawn as one full-screen-width column from content
                // index 0, using the same type switch as populateSeries.
                if (Len == 1) {
                    LinearLayout child =  new LinearLayout(WeddingMenuActivity.this);
                    LinearLayout wrapper = new LinearLayout(WeddingMenuActivity.this);
                    wrapper.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.getScreenWidth(), LinearLayout.LayoutParams.WRAP_CONTENT));
                    wrapper .setOrientation(LinearLayout.VERTICAL);
                    wrapper.setGravity(Gravity.CENTER_HORIZONTAL);
                    wrapper.setPadding(0, 0, 0, 2 * unit);
                    TextView tvSeries = new TextView(WeddingMenuActivity.this);
                    tvSeries.setPadding(2 * unit, unit / 2, 2 * unit, unit / 2);
                    LinearLayout.LayoutParams tvSeriesLL = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    tvSeriesLL.setMargins(0, unit, 0, 0);
                    tvSeries.setTextSize(18);
                    tvSeries.setTextColor(Color.rgb(0xff, 0x60, 0x8e));
                    tvSeries.setBackgroundResource(R.drawable.shape_wedding_menu_series);
                    tvSeries.setGravity(Gravity.CENTER_HORIZONTAL);
                    LinearLayout.LayoutParams tv_ll = new LinearLayout.LayoutParams(DisplayUtils.dipToPx(BaseApplication.getInstance().getResources().getDisplayMetrics(), 160),
                            LinearLayout.LayoutParams.WRAP_CONTENT);

                    int type = Integer.valueOf(menu.getType());
                    switch (type) {
                        case 0: {
                            MenuItem1 menuItem = (MenuItem1) menu.getContent().get(0);
                            ArrayList<String> content = menuItem.getItem();
                            tvSeries.setText(menuItem.getSeries());
                            wrapper.addView(tvSeries, tvSeriesLL);
                            for (int j = 0; j < content.size(); j++) {
                                TextView tv = new TextView(WeddingMenuActivity.this);
                                tv.setMaxEms(10);
                                tv.setText(content.get(j));
                                tv.setPadding(0, unit, 0, 0);
                                tv.setTextSize(16);
                                tv.setTextColor(Color.rgb(0x66, 0x66, 0x66));
                                tv.setGravity(Gravity.CENTER_HORIZONTAL);
                                wrapper.addView(tv, tv_ll);
                            }
                            break;
                        }
                        case 1: {
                            MenuItem2 menuItem = (MenuItem2) menu.getContent().get(0);
                            final ArrayList<Model> content = menuItem.getItem();
                            tvSeries.setText(menuItem.getSeries());
                            wrapper.addView(tvSeries, tvSeriesLL);
                            for (int j = 0; j < content.size(); j++) {
                                for (int k = 0; k < content.get(j).getItem().size(); k++) {
                                    TextView tv = new TextView(WeddingMenuActivity.this);
                                    tv.setMaxEms(10);
                                    tv.setText((CharSequence) content.get(j).getItem().get(k));
                                    tv.setTextSize(14);
                                    tv.setTextColor(Color.rgb(0x66, 0x66, 0x66));
                                    tv.setPadding(0, unit, 0, 0);
                                    tv.setGravity(Gravity.CENTER_HORIZONTAL);
                                    wrapper.addView(tv, tv_ll);
                                }
                            }
                            break;
                        }
                        case 2: {

                            MenuItem3 menuItem = (MenuItem3) menu.getContent().get(0);
                            tvSeries.setText(menuItem.getSeries());
                            wrapper.addView(tvSeries, tvSeriesLL);
                            ArrayList<MenuItemModel3> items = menuItem.getItems();
                            for (int k = 0; k < items.size(); k++) {
                                ArrayList<String> content = items.get(k).getContent_zh();
                                for (int j = 0; j < content.size(); j++) {
                                    TextView tv = new TextView(WeddingMenuActivity.this);
                                    tv.setMaxEms(10);
                                    tv.setText(content.get(j));
                                    tv.setTextSize(14);
                                    tv.setPadding(0, unit, 0, 0);
                                    tv.setTextColor(Color.rgb(0x66, 0x66, 0x66));
                                    tv.setGravity(Gravity.CENTER_HORIZONTAL);
                                    wrapper.addView(tv, tv_ll);
                                }
                            }
                            break;
                        }
                    }
                    child.addView(wrapper);
                    mainContainer.addView(child);
                } else if(Len > 1) {
                    LinearLayout.LayoutParams tv_ll = new LinearLayout.LayoutParams(DisplayUtils.dipToPx(BaseApplication.getInstance().getResources().getDisplayMetrics(), 160),
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    int i = 2 * position;
                    LinearLayout child = null;

                    // two series per row, the second one preceded by a divider
                    for(; i <= 2 * position + 1; i ++) {
                        // Even indices start a new horizontal row; odd ones first add a 1px
                        // divider and shrink their own width by one pixel.
                        int k = i % 2;
                        if (0 == k) {
                            child = new LinearLayout(WeddingMenuActivity.this);
                            child.setOrientation(LinearLayout.HORIZONTAL);
                        }

                        int wid = 0;
                        // Column width uses the full content size, remark entry included: half the
                        // screen when there are more than two entries, the whole screen otherwise.
                        if(menu.getContent().size() > 2) {
                            wid =  DisplayUtils.getScreenWidth()/ 2;
                        } else {
                            wid = DisplayUtils.getScreenWidth() ;
                        }
                        if (1 == k) {
                            LayoutParams diverLayout = new LayoutParams(1, LayoutParams.MATCH_PARENT);
                            // Divider margins of 80 and 40 are raw pixels, not converted from dp.
                            diverLayout.setMargins(0, 80, 0, 40);
                            LinearLayout diver = new LinearLayout(WeddingMenuActivity.this);
                            diver.setGravity(Gravity.CENTER);
                            diver.setBackgroundResource(R.drawable.shape_color);
                            child.addView(diver, diverLayout);
                            wid--;
                        }
                        LinearLayout wrapper = new LinearLayout(WeddingMenuActivity.this);
                        wrapper.setLayoutParams(new LinearLayout.LayoutParams(wid, LinearLayout.LayoutParams.WRAP_CONTENT));
                        wrapper .setOrientation(LinearLayout.VERTICAL);
                        wrapper.setGravity(Gravity.CENTER_HORIZONTAL);
                        wrapper.setPadding(0, 0, 0, 2 * unit);
                        TextView tvSeries = new TextView(WeddingMenuActivity.this);
                        tvSeries.setPadding(2 * unit, unit / 2, 2 * unit, unit / 2);
                        LinearLayout.LayoutParams tvSeriesLL = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        tvSeriesLL.setMargins(0, unit, 0, 0);
                        tvSeries.setTextSize(18);
                        tvSeries.setTextColor(Color.rgb(0xff, 0x60, 0x8e));
                        tvSeries.setBackgroundResource(R.drawable.shape_wedding_menu_series);
                        tvSeries.setGravity(Gravity.CENTER_HORIZONTAL);

                        // When i reaches Len, an empty column fills the slot and the row is added;
                        // for example Len 3 and position 1 draws series 2 beside an empty column
                        // after the divider.
                        if(i == Len) {
                            child.addView(wrapper);
                            mainContainer.addView(child);
                        } else {
                            int type = Integer.valueOf(menu.getType());
                            switch (type) {
                                case 0: {

                                    MenuItem1 menuItem = (MenuItem1) menu.getContent().get(i);
                                    ArrayList<String> content = menuItem.getItem();
                                    tvSeries.setText(menuItem.getSeries());
                                    wrapper.addView(tvSeries, tvSeriesLL);
                                    for (int j = 0; j < content.size(); j++) {
                                        TextView tv = new TextView(WeddingMenuActivity.this);
                                        tv.setMaxEms(10);
                                        tv.setText(content.get(j));
                                        tv.setPadding(0, unit, 0, 0);
                                        tv.setTextSize(16);
                                        tv.setTextColor(Color.rgb(0x66, 0x66, 0x66));
                                        tv.setGravity(Gravity.CENTER_HORIZONTAL);
                                        wrapper.addView(tv, tv_ll);
                                    }
                                    break;
                                }
                                case 1: {

                                    MenuItem2 menuItem = (MenuItem2) menu.getContent().get(i);
                                    final ArrayList<Model> content = menuItem.getItem();
                                    tvSeries.setText(menuItem.getSeries());
                                    wrapper.addView(tvSeries, tvSeriesLL);
                                    for (int j = 0; j < content.size(); j++) {
                                        for (int k1 = 0; k1 < content.get(j).getItem().size(); k1++) {
                                            TextView tv = new TextView(WeddingMenuActivity.this);
                                            tv.setMaxEms(10);
                                            tv.setText((CharSequence) content.get(j).getItem().get(k1));
                                            tv.setTextSize(14);
                                            tv.setPadding(0, unit, 0, 0);
                                            tv.setTextColor(Color.rgb(0x66, 0x66, 0x66));
                                            tv.setGravity(Gravity.CENTER_HORIZONTAL);
                                            wrapper.addView(tv, tv_ll);
                                        }
                                    }
                                    break;
                                }
                                case 2: {

                                    MenuItem3 menuItem = (MenuItem3) menu.getContent().get(i);
                                    ArrayList<MenuItemModel3> items = menuItem.getItems();
                                    tvSeries.setText(menuItem.getSeries());
                                    wrapper.addView(tvSeries, tvSeriesLL);
                                    for (int k2 = 0; k2 < items.size(); k2++) {
                                        ArrayList<String> content = items.get(k2).getContent_zh();
                                        for (int j = 0; j < content.size(); j++) {
                                            TextView tv = new TextView(WeddingMenuActivity.this);
                                            tv.setMaxEms(10);
                                            tv.setText(content.get(j));
                                            tv.setTextSize(14);
                                            tv.setPadding(0, unit, 0, 0);
                                            tv.setTextColor(Color.rgb(0x66, 0x66, 0x66));
                                            tv.setGravity(Gravity.CENTER_HORIZONTAL);
                                            wrapper.addView(tv, tv_ll);
                                        }
                                    }
                                    break;
                                }
                            }
                            child.addView(wrapper);
                            // After the second column an empty spacer of the same width is
                            // appended, and only then does the finished row join mainContainer.
                            if(1 == k) {
                                LinearLayout tvTmp = new LinearLayout(WeddingMenuActivity.this);
                                tvTmp.setLayoutParams(new LinearLayout.LayoutParams(wid, LinearLayout.LayoutParams.WRAP_CONTENT));
                                child.addView(tvTmp);
                                mainContainer.addView(child);
                            }
                        }
                    }
                }
            }
            // mainContainer goes inside a vertical wrapper that is then added to this layout.
            main.addView(mainContainer);
            addView(main);
        }

    }


    // Static accessors for the favourite handlers and click listeners of this screen.
    public static HotelListModel getOrderHelper(WeddingMenuActivity a) { return a.orderHelper; }
    public static HotelDetail getMenuInfo(WeddingMenuActivity a) { return a.menuInfo; }
    public static String getProductId(WeddingMenuActivity a) { return a.productId; }
    public static ScrollView getScrollView(WeddingMenuActivity a) { return a.scrollView; }
    public static boolean isFavorite(WeddingMenuActivity a) { return a.isFavorite; }
    /**
     * Sets the flag without updating the icon and returns the value it was given, so callers can
     * pass it on in one expression.
     */
    public static boolean setFavorite(WeddingMenuActivity a, boolean favorite) { a.isFavorite = favorite; return favorite; }
    /**
     * Gives callers outside this class access to updateFavoriteIcon, passing the given state
     * through unchanged.
     */
    public static void invokeUpdateFavoriteIcon(WeddingMenuActivity a, boolean favorite) { a.updateFavoriteIcon(favorite); }
    /**
     * Gives callers outside this class access to openCalendar on the given activity.
     */
    public static void invokeOpenCalendar(WeddingMenuActivity a) { a.openCalendar(); }
    /**
     * Gives callers outside this class access to addFavorite, which sends the add request for the
     * activity's productId.
     */
    public static void invokeAddFavorite(WeddingMenuActivity a) { a.addFavorite(); }
    /**
     * Gives callers outside this class access to removeFavorite, which sends the cancel request
     * for the activity's productId.
     */
    public static void invokeRemoveFavorite(WeddingMenuActivity a) { a.removeFavorite(); }
}
