/*
 * Keeps a wedding-car shopping cart as one JSON string in the app's settings store and shows it as
 * a swipe-menu list with checkboxes, item counts and a total. The static methods load, merge,
 * count and save that JSON under the class lock, and each successful save posts the new total item
 * count on the event bus. refreshCart reloads the cart and showCartList marks every item checked
 * by putting it in itemMap. updateTotalPrice sums only the checked items, and settling passes them
 * on to order creation. Two bus listeners are registered in initView and removed in onDestroy.
 */
package com.torvara.android.view.weddingCar;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.weddingCar.ShopcartItem;
import com.torvara.android.widget.AddSubNumView;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlLoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CartFinishListener;
import unnamed.DatabaseManager;
import unnamed.DisplayUtils;
import unnamed.EventBus;
import unnamed.EventListener;
import unnamed.GotoListClickListener;
import unnamed.ResultCallback2;
import unnamed.ShopcartCountChangeListener;
import unnamed.ShopcartItemClickListener;
import unnamed.ShopcartSwipeMenuCreator;
import unnamed.ShopcartSyncListener;
import unnamed.SwipeMenuItemClickListener;

public class WeddingCarShopcartActivity extends BaseActivity implements View.OnClickListener {
    public SwipeMenuListView swipeListView;
    public LinearLayout settlementLayout;
    public TextView totalText;
    public Button settleButton;
    public DxlLoadingLayout loadingLayout;
    public View dividerView;

    /**
     * Items as last read from storage; the adapter draws this list.
     */
    public List<ShopcartItem> items;
    public ShopcartAdapter adapter;
    /**
     * Checked items keyed by unique id. showCartList fills it with every item, getView reads
     * checkbox state from it, the total sums it and settlement sends its values. When two items
     * share a unique id, only the last one is kept.
     */
    public Map<String, ShopcartItem> itemMap = new HashMap<>();

    /**
     * Each listener is created once per activity, so onDestroy can unregister the same instances
     * that initView registered.
     */
    public EventListener enterListener = new ShopcartSyncListener(this);
    public EventListener orderFinishListener = new CartFinishListener(this);
    public ResultCallback2 menuCreator = new ShopcartSwipeMenuCreator(this);
    public SwipeMenuListView.OnMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener(this);

    // Accessors used by the listener classes
    public static List<ShopcartItem> getItems(WeddingCarShopcartActivity activity) {
        return activity.items;
    }

    public static Map<String, ShopcartItem> getItemMap(WeddingCarShopcartActivity activity) {
        return activity.itemMap;
    }

    public static void reloadCart(WeddingCarShopcartActivity activity) {
        activity.refreshCart();
    }

    public static ShopcartAdapter getAdapter(WeddingCarShopcartActivity activity) {
        return activity.adapter;
    }

    public static void refreshTotalPrice(WeddingCarShopcartActivity activity) {
        activity.updateTotalPrice();
    }

    public static void showEmpty(WeddingCarShopcartActivity activity) {
        activity.showEmptyView();
    }

    @Override
    public Object initAnalyticsScreenName() {
        return "WeddingCarShopcartActivity";
    }

    @Override
    public void initView(Bundle bundle) {
        setContentView(R.layout.activity_wedding_car_shopcart);
        swipeListView = (SwipeMenuListView) findViewById(R.id.list_view);
        swipeListView.setMenuCreator(menuCreator);
        swipeListView.setOnMenuItemClickListener(menuItemClickListener);
        loadingLayout = (DxlLoadingLayout) findViewById(R.id.loading_layout);
        dividerView = findViewById(R.id.shopcart_line);
        settlementLayout = (LinearLayout) findViewById(R.id.settlement_layout);
        totalText = (TextView) findViewById(R.id.money_text);
        settleButton = (Button) findViewById(R.id.settlement_btn);
        settleButton.setOnClickListener(this);

        // Both registrations happen before the first refreshCart and have matching unregister
        // calls in onDestroy.
        EventBus.getEvent("wedding_car_shopcart_enter").register(enterListener);
        EventBus.getEvent("wedding_car_order_success_finish_activity").register(orderFinishListener);
        refreshCart();
    }

    /**
     * Rereads the cart from storage on every call. Because showCartList rebuilds itemMap with
     * every item, any unchecked items become checked again.
     */
    public final void refreshCart() {
        items = loadCartFromPrefs();
        if (items == null || items.isEmpty()) {
            showEmptyView();
        } else {
            loadingLayout.loadSuccess();
            showCartList();

            // 显示引导图片
            String isFirstOpen = DatabaseManager.getInstance().getSetting("car_first_open_shopcart");
            if (TextUtils.isEmpty(isFirstOpen)) {
                View view = findViewById(R.id.shopcart_del_guide);
                view.setOnClickListener(this);
                view.setVisibility(View.VISIBLE);
                DatabaseManager.getInstance().saveSetting("car_first_open_shopcart", "false");
            }
        }
    }

    /**
     * Sums count times price over checked items only and rounds up to a whole number. For example,
     * 2 at 199.5 plus 1 at 99.2 gives 498.2, shown as ¥499. Each price must parse as a number, or
     * parseDouble throws.
     */
    public final void updateTotalPrice() {
        double total = 0;
        for (Map.Entry<String, ShopcartItem> entry : itemMap.entrySet()) {
            total += entry.getValue().getCount() * Double.parseDouble(entry.getValue().getPrice());
        }
        total = Math.ceil(total);
        totalText.setText(Html.fromHtml("<font color='#333333'>合计:</font><font color='#ff3366'>¥" + (int) total
                + "</font>"));
    }

    /**
     * itemMap is rebuilt first so every item counts as checked before the new adapter draws and
     * the total is computed.
     */
    public final void showCartList() {
        itemMap.clear();
        for (ShopcartItem item : items) {
            itemMap.put(item.getUniqueId(), item);
        }
        adapter = new ShopcartAdapter();
        swipeListView.setAdapter(adapter);

        updateTotalPrice();

        dividerView.setVisibility(View.VISIBLE);
        settlementLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the divider and settlement bar and gives the no-data view a 150dp-wide, white-text
     * button built in code as its action.
     */
    public final void showEmptyView() {
        dividerView.setVisibility(View.INVISIBLE);
        settlementLayout.setVisibility(View.INVISIBLE);

        TextView view = new TextView(this);
        view.setText("去逛逛");
        view.setGravity(Gravity.CENTER);

        view.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtils.dipToPx(this, 150.0F),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setTextColor(Color.WHITE);
        view.setBackgroundResource(R.drawable.shape_car_goto_list);
        view.setOnClickListener(new GotoListClickListener(this));
        loadingLayout.showNoDataView(R.drawable.hc_cart_empty, "您的购物车空空哒", "", view);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Settlement does nothing when no item is checked. Otherwise a new list of the checked
        // items is handed over before the order screen opens. That list follows the map's
        // iteration order, not cart order.
        if (id == R.id.settlement_btn) {
            if (!itemMap.isEmpty()) {
                WeddingCarCreateOrderActivity.setShopcartData(new ArrayList<ShopcartItem>(itemMap.values()), false);
                jumpActivity(WeddingCarCreateOrderActivity.class);
            }
        } else if (view.getId() == R.id.shopcart_del_guide) {
            findViewById(R.id.shopcart_del_guide).setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getEvent("wedding_car_shopcart_enter").unregister(enterListener);
        EventBus.getEvent("wedding_car_order_success_finish_activity").unregister(orderFinishListener);
        super.onDestroy();
    }

    public class ShopcartAdapter extends BaseAdapter {
        /**
         * One listener of each kind serves every row. getView tags the checkbox and count view
         * with the row's item on each bind, because recycled rows move between items.
         */
        public View.OnClickListener checkClickListener = new ShopcartItemClickListener(this);
        public AddSubNumView.OnNumChangeListener numChangeListener = new ShopcartCountChangeListener(this);

        private class ShopcartItemHolder {
            public TextView titleText;
            public TextView typeText;
            public DxlImageLayout image;
            public View checkbox;
            public ImageView colorImage;
            public TextView priceText;
            public AddSubNumView countView;
        }

        @Override
        public int getCount() {
            // Reads the activity's items directly. showCartList creates this adapter only after
            // refreshCart has loaded a non-empty list.
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ShopcartItemHolder holder = null;
            // Listeners and count-view sizes are set once at inflation, and recycled rows keep
            // them.
            if (convertView == null) {
                convertView = LayoutInflater.from(WeddingCarShopcartActivity.this).inflate(
                        R.layout.wedding_car_shopcart_item, null);
                holder = new ShopcartItemHolder();
                holder.checkbox = convertView.findViewById(R.id.checkbox_btn);
                holder.checkbox.setOnClickListener(checkClickListener);
                holder.image = (DxlImageLayout) convertView.findViewById(R.id.car_image);
                holder.titleText = (TextView) convertView.findViewById(R.id.car_title);
                holder.typeText = (TextView) convertView.findViewById(R.id.car_type);
                holder.priceText = (TextView) convertView.findViewById(R.id.car_price_text);
                holder.colorImage = (ImageView) convertView.findViewById(R.id.car_color_img);
                holder.countView = (AddSubNumView) convertView.findViewById(R.id.car_count_view);
                holder.countView.setViewsLayoutParm(110, 40);
                holder.countView.setEditTextLayoutHeight(40);
                convertView.setTag(holder);
            } else {
                holder = (ShopcartItemHolder) convertView.getTag();
            }

            ShopcartItem item = items.get(position);
            holder.image.displayImage(item.getCover());
            holder.titleText.setText(item.getTitle());
            holder.typeText.setText("型号:" + item.getTypeName());

            int color;
            try {
                // A color value that Color.parseColor rejects, including an empty or null one,
                // falls back to black for the oval swatch.
                color = Color.parseColor(item.getColorValue());
            } catch (Exception e) {
                color = Color.parseColor("#000000");
                e.printStackTrace();
            }
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.OVAL);
            gradientDrawable.setColor(color);
            holder.colorImage.setImageDrawable(gradientDrawable);

            holder.priceText.setText("¥" + item.getPrice() + "/" + item.getPriceUnit());

            // Tags are reset on every bind because a recycled row may now show a different item.
            holder.countView.setTag(item);
            holder.countView.setOnNumChangeListener(numChangeListener);
            holder.countView.setNum(item.getCount());

            holder.checkbox.setTag(item);
            // The checked look comes from itemMap membership by unique id, not from the item
            // itself.
            if (itemMap.containsKey(item.getUniqueId())) {
                setCheckBackground(holder.checkbox, true);
            } else {
                setCheckBackground(holder.checkbox, false);
            }

            return convertView;
        }

        public final void setCheckBackground(View view, boolean isChecked) {
            if (isChecked) {
                view.setBackgroundResource(R.drawable.hc_checkbox_press);
            } else {
                view.setBackgroundResource(R.drawable.hc_checkbox_normal);
            }
        }
    }

    /**
     * Returns null when nothing is stored, when the JSON was saved under a version other than the
     * current getVersionName value (which also clears it), or when the JSON cannot be parsed. A
     * stored empty array gives an empty list.
     */
    public synchronized static List<ShopcartItem> loadCartFromPrefs() {
        String data = DatabaseManager.getInstance().getSetting("car_shopcart_data");
        if (TextUtils.isEmpty(data)) {
            return null;
        }

        try {
            JSONObject json = new JSONObject(data);
            String version = json.optString("version");
            // 本地版本与当前版本一致时，才加载购物车
            if (DisplayUtils.getVersionName().equals(version)) {
                List<ShopcartItem> items = new ArrayList<>();
                ShopcartItem item;
                JSONArray shopcarts = json.getJSONArray("shopcarts");
                int length = shopcarts.length();
                for (int i = 0; i < length; i++) {
                    JSONObject shopcart = shopcarts.getJSONObject(i);
                    item = new ShopcartItem();
                    item.setId(shopcart.optString("id"));
                    item.setTitle(shopcart.optString("title"));
                    item.setCover(shopcart.optString("cover"));
                    item.setTypeName(shopcart.optString("typeName"));
                    item.setColorId(shopcart.optString("colorId"));
                    item.setColorValue(shopcart.optString("colorValue"));
                    item.setPrice(shopcart.optString("price"));
                    item.setOutRingPrice(shopcart.optString("outRingPrice"));
                    item.setOutMilesPrice(shopcart.optString("outMilesPrice"));
                    item.setOutTimePrice(shopcart.optString("outTimePrice"));
                    // optString gives an empty string and optInt gives 0 for a missing key, so
                    // partial entries still load with blank fields.
                    item.setCount(shopcart.optInt("count"));
                    item.setPriceUnit(shopcart.optString("priceUnit"));
                    // The service time type is stored under a key named after the type itself.
                    // serviceTime2 is read second, so it wins if both keys exist.
                    String serviceTimeType = shopcart.optString("serviceTime");
                    if (!TextUtils.isEmpty(serviceTimeType)) {
                        item.setServiceTimeType(serviceTimeType);
                    }
                    String serviceTimeType2 = shopcart.optString("serviceTime2");
                    if (!TextUtils.isEmpty(serviceTimeType2)) {
                        item.setServiceTimeType(serviceTimeType2);
                    }
                    items.add(item);
                }
                return items;
            } else {
                DatabaseManager.getInstance().saveSetting("car_shopcart_data", "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sums counts across all stored items, checked or not. The result is 0 when the cart is empty
     * or unreadable.
     */
    public synchronized static int getCartCount() {
        int count = 0;
        List<ShopcartItem> items = loadCartFromPrefs();
        if (items != null) {
            for (ShopcartItem item : items) {
                count += item.getCount();
            }
        }
        return count;
    }

    /**
     * Loads, merges and saves under one class lock, so concurrent adds cannot drop each other's
     * items. An item whose unique id is already in the cart adds its count to that entry, so 2
     * stored plus 1 added gives 3; otherwise the item is appended. A null item saves nothing and
     * returns false.
     */
    public synchronized static boolean addToCart(ShopcartItem item) {
        List<ShopcartItem> items = loadCartFromPrefs();
        if (items == null) {
            items = new ArrayList<>();
        }
        boolean found = false;

        if (item != null) {
            for (ShopcartItem cartItem : items) {
                if (cartItem.getUniqueId().equals(item.getUniqueId())) {
                    cartItem.setCount(cartItem.getCount() + item.getCount());
                    found = true;
                    break;
                }
            }
            if (!found) {
                items.add(item);
            }
            return saveItems(items);
        }

        return false;
    }

    /**
     * Not synchronized itself, but saveItems takes the class lock.
     */
    public static boolean saveCart(List<ShopcartItem> items) {
        return saveItems(items);
    }

    /**
     * Writes the whole list with the current version name, replacing whatever was stored. A null
     * list returns false without touching storage.
     */
    public synchronized static boolean saveItems(List<ShopcartItem> items) {
        if (items == null) {
            return false;
        }
        try {
            int count = 0;
            JSONObject json = new JSONObject();
            json.put("version", DisplayUtils.getVersionName());
            JSONArray shopcarts = new JSONArray();

            JSONObject shopcart = null;
            for (ShopcartItem item : items) {
                shopcart = new JSONObject();
                shopcart.put("id", item.getId());
                shopcart.put("title", item.getTitle());
                shopcart.put("cover", item.getCover());
                shopcart.put("typeName", item.getTypeName());
                shopcart.put("colorId", item.getColorId());
                shopcart.put("colorValue", item.getColorValue());
                shopcart.put("price", item.getPrice());
                shopcart.put("outRingPrice", item.getOutRingPrice());
                shopcart.put("outMilesPrice", item.getOutMilesPrice());
                shopcart.put("outTimePrice", item.getOutTimePrice());
                shopcart.put("count", item.getCount());
                shopcart.put("priceUnit", item.getPriceUnit());
                String serviceTimeType = item.getServiceTimeType();
                // Only the two known type values are written, each used as both key and value,
                // which is what loadCartFromPrefs reads back. Any other type is dropped.
                if (serviceTimeType != null && serviceTimeType.equals("serviceTime")) {
                    shopcart.put("serviceTime", item.getServiceTimeType());
                } else if (serviceTimeType != null && serviceTimeType.equals("serviceTime2")) {
                    shopcart.put("serviceTime2", item.getServiceTimeType());
                }

                count += item.getCount();

                shopcarts.put(shopcart);
            }
            json.put("shopcarts", shopcarts);
            DatabaseManager.getInstance().saveSetting("car_shopcart_data", json.toString());

            // The count posted is the sum over all saved items, checked or not. Any exception
            // while building or storing the JSON skips this post and returns false.
            EventBus.getEvent("wedding_car_refresh_shopcart_count").post(count);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
