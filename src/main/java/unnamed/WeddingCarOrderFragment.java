/*
 * Shows the user's wedding car orders in a pull-to-refresh list that loads more pages. createView
 * wires the views and listeners, subscribes to pay status changes and requests page 0 with the
 * loading layout. The helper listeners and the order-list callback reach the page counter, order
 * list and views through the static accessors. They then call showOrdersOrEmptyView, which either
 * binds the adapter or puts a no-data view with a go-to-cars button into the loading layout.
 * onDestroy drops the pay status subscription.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.weddingCar.WeddingCarOrderBean;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlLoadMoreListView;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.swiperefresh.SwipeRefreshLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;

import java.util.List;

public class WeddingCarOrderFragment extends BaseFragment {
    /**
     * Shows progress during the first request and hosts the no-data view when there are no orders.
     */
    public DxlLoadingLayout loadingLayout;

    public SwipeRefreshLayout refreshLayout;

    public DxlLoadMoreListView listView;

    /**
     * Zero-based page index; requestOrdersPage derives the request offset from it.
     */
    public int page = 0;
    /**
     * Replaced by the order-list callback through setOrders; null or empty leads to the no-data
     * view.
     */
    public List<WeddingCarOrderBean> orders;
    /**
     * Created on the first non-empty result and reused afterwards, since it reads the orders field
     * on every call.
     */
    public OrderListAdapter adapter;

    /**
     * These static accessors give the separate listener and callback classes read and write access
     * to the fragment's state.
     */
    public static int getPage(WeddingCarOrderFragment fragment) {
        return fragment.page;
    }

    /**
     * Pre-increment, so the new value is returned: page 0 becomes 1 and 1 is returned.
     */
    public static int incrementPage(WeddingCarOrderFragment fragment) {
        return ++fragment.page;
    }

    public static BaseActivity getHostActivity(WeddingCarOrderFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity getActivityForAdapter(WeddingCarOrderFragment fragment) {
        return fragment.activity;
    }

    public static List getOrders(WeddingCarOrderFragment fragment) {
        return fragment.orders;
    }

    public static SwipeRefreshLayout getRefreshLayout(WeddingCarOrderFragment fragment) {
        return fragment.refreshLayout;
    }

    public static DxlLoadMoreListView getListView(WeddingCarOrderFragment fragment) {
        return fragment.listView;
    }

    public static DxlLoadingLayout getLoadingLayout(WeddingCarOrderFragment fragment) {
        return fragment.loadingLayout;
    }

    public static void callShowOrdersOrEmptyView(WeddingCarOrderFragment fragment) {
        fragment.showOrdersOrEmptyView();
    }

    public static BaseActivity getActivityForItem(WeddingCarOrderFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity getOwnerActivity(WeddingCarOrderFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity getContextActivity(WeddingCarOrderFragment fragment) {
        return fragment.activity;
    }

    /**
     * Returns the value just stored, the same way setOrders returns the stored list.
     */
    public static int setPage(WeddingCarOrderFragment fragment, int page) {
        fragment.page = page;
        return page;
    }

    public static void callRequestOrdersPage(WeddingCarOrderFragment fragment, boolean isFirst) {
        fragment.requestOrdersPage(isFirst);
    }

    public static List setOrders(WeddingCarOrderFragment fragment, List orders) {
        fragment.orders = orders;
        return orders;
    }

    @Override
    public Object getStatisticsData() {
        // Fixed label this fragment reports for statistics.
        return "mMyOrderFragment";
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wedding_car_order_list_layout, null);
        loadingLayout = (DxlLoadingLayout) view.findViewById(R.id.dll_loading_layout);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.srl_container);
        listView = (DxlLoadMoreListView) view.findViewById(R.id.lv_car_list);
        // The listener fields are set by field initializers during construction, so they are
        // already non-null when createView runs.
        refreshLayout.setOnRefreshListener(refreshListener);
        listView.setOnLoadMoreListener(loadMoreListener);
        listView.setOnItemClickListener(itemClickListener);
        // 监听支付状态变化
        EventBus.get("pay_status_change").register(payStatusListener);
        // The first load passes true so the full loading layout shows progress.
        requestOrdersPage(true);
        return view;
    }

    /**
     * isFirst only decides whether the loading layout is attached to the request; both branches
     * load the same page range.
     */
    public final void requestOrdersPage(boolean isFirst) {
        WeddingCarApi api;
        if (isFirst) {
            RequestConfig.Builder config = new RequestConfig.Builder();
            config.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
            config.build();
            api = new WeddingCarApi(config);
        } else {
            // Later pages are requested without the loading layout, so the list stays visible
            // while they load.
            api = new WeddingCarApi();
        }

        // The offset is page * PAGE_SIZE and the count is PAGE_SIZE, so the page field must be set
        // before this call.
        api.loadOrderList(new OrderListCallback(this, this), page * OrderListCallback.PAGE_SIZE, OrderListCallback.PAGE_SIZE);
    }

    /**
     * Callers must set orders before calling this, because it decides between the list and the
     * empty view from that field alone.
     */
    public final void showOrdersOrEmptyView() {
        if (orders != null && orders.size() > 0) {
            if (adapter == null) {
                // Only the first non-empty result attaches an adapter; later calls just notify it,
                // and getCount and getView pick up a replaced list because they read the field
                // directly.
                adapter = new OrderListAdapter();
                listView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            // A new 200dp-wide, centered button with white text is built on every empty result;
            // its click goes to GotoCarListClickListener.
            TextView tvEmpty = new TextView(activity);
            tvEmpty.setText("去选婚车");
            tvEmpty.setGravity(Gravity.CENTER);
            tvEmpty.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtils.dpToPx(activity, 200.0F), ViewGroup.LayoutParams.WRAP_CONTENT));
            tvEmpty.setTextColor(Color.WHITE);
            tvEmpty.setBackgroundResource(R.drawable.shape_car_goto_list);
            tvEmpty.setOnClickListener(new GotoCarListClickListener(this));

            // The no-data view takes an icon, a title, a subtitle and the button as its action
            // view.
            loadingLayout.showNoDataView(R.drawable.ic_hunche_no_data,
                    "您还没有婚车订单", "可以去看看有哪些想要的婚车", tvEmpty);
        }
    }

    /**
     * The same instance is used for register and unregister, so both calls must keep referring to
     * this field.
     */
    public EventListener payStatusListener = new ResponseFinishListener(this);

    public DxlLoadMoreListView.LoadMoreListener loadMoreListener = new WeddingCarOrderLoadMoreListener(this);

    public android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener refreshListener = new PullRefreshListener5(this);

    public AdapterView.OnItemClickListener itemClickListener = new OrderItemClickListener(this);

    @Override
    public void onDestroy() {
        // Unregisters the listener registered in createView so pay status events no longer reach
        // this fragment after it is destroyed.
        EventBus.get("pay_status_change").unregister(payStatusListener);
        super.onDestroy();
    }

    /**
     * Caches one order row's subviews; it is stored as the row view's tag and read back when the
     * row is recycled.
     */
    class OrderItemHolder {

        public TextView orderDate;

        public TextView orderStatus;

        public TextView orderPrice;

        public TextView orderName;

        public LinearLayout carDetailContainer; // car detail Container

        public TextView payButton;  // 去支付按钮

        public TextView orderAmount;

        public OrderItemHolder() {}
    }

    /**
     * Binds one row per element of the fragment's orders list. getItem returns null and getItemId
     * returns 0, so code that needs the order must index orders by position.
     */
    class OrderListAdapter extends BaseAdapter {
        public final WeddingCarOrderFragment fragment = WeddingCarOrderFragment.this;

        public OrderListAdapter() {}

        @Override
        public int getCount() {
            // Requires orders to be non-null while the adapter is attached.
            return orders.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            OrderItemHolder holder;
            View view;
            // A new row is inflated and tagged with its holder; a recycled row takes the holder
            // from its tag.
            if (convertView == null) {
                holder = new OrderItemHolder();
                LayoutInflater inflater = LayoutInflater.from(getActivityForItem(WeddingCarOrderFragment.this));
                view = inflater.inflate(R.layout.wedding_car_order_item_layout, null);
                holder.orderDate = (TextView) view.findViewById(R.id.tv_wedding_car_order_date);
                holder.orderName = (TextView) view.findViewById(R.id.tv_wedding_car_order_name);
                holder.orderStatus = (TextView) view.findViewById(R.id.tv_wedding_car_order_status);
                holder.orderPrice = (TextView) view.findViewById(R.id.tv_wedding_car_order_price);
                holder.orderAmount = (TextView) view.findViewById(R.id.tv_wedding_car_order_amount);
                holder.payButton = (TextView) view.findViewById(R.id.tv_goto_pay);
                holder.carDetailContainer = (LinearLayout) view.findViewById(R.id.ll_wedding_car_detail);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (OrderItemHolder) convertView.getTag();
            }

            WeddingCarOrderBean order = orders.get(position);
            //显示订单的信息
            holder.orderDate.setText(order.getOrderDate());
            holder.orderPrice.setText(order.getOrderPrice());
            holder.orderStatus.setText(order.getOrderStatus());
            // Only the exact status text "支付完结" counts as paid: green text and a hidden pay
            // button. Any other status gets red text and a visible pay button.
            if (order.getOrderStatus().equals("支付完结")) {
                holder.orderStatus.setTextColor(Color.parseColor("#22cc88"));
            } else {
                holder.orderStatus.setTextColor(Color.parseColor("#ff3366"));
            }
            // An empty meal id marks a plain order; a non-empty one switches the amount and name
            // labels to the package wording.
            if (TextUtils.isEmpty(order.getOrderMealId())) {
                holder.orderAmount.setText("合计:¥");
                holder.orderName.setText("婚车订单:");
            } else {
                holder.orderAmount.setText("套餐价:¥");
                holder.orderName.setText("婚车套餐:");
            }

            if (order.getOrderStatus().equals("支付完结")) {
                holder.payButton.setVisibility(View.GONE);
            } else {
                holder.payButton.setVisibility(View.VISIBLE);
            }

            // A fresh pay listener is set on every bind so a recycled row pays for its current
            // order, not the one it showed before.
            holder.payButton.setOnClickListener(new WeddingCarOrderPayClickListener(this, order));

            // Recycled rows still hold the previous order's car views; without clearing, cars from
            // different orders would pile up.
            holder.carDetailContainer.removeAllViews();
            //显示车辆信息
            for (int i = 0; i < order.getOrderCarlist().size(); i++) {
                final WeddingCarOrderBean.CarInfo car = order.getOrderCarlist().get(i);
                final CarDetailHolder carDetailHolder = new CarDetailHolder();
                LayoutInflater carDetailInflater = LayoutInflater.from(getActivityForAdapter(WeddingCarOrderFragment.this));
                View carDetailView = carDetailInflater.inflate(R.layout.item_wedding_car_detail_layout, null);
                carDetailHolder.image = (DxlImageLayout) carDetailView.findViewById(R.id.iv_car_pic);
                carDetailHolder.carName = (TextView) carDetailView.findViewById(R.id.tv_car_name);
                carDetailHolder.carSeries = (TextView) carDetailView.findViewById(R.id.tv_car_series);
                carDetailHolder.carModelName = (TextView) carDetailView.findViewById(R.id.tv_car_model_name);
                carDetailHolder.colorView = (ImageView) carDetailView.findViewById(R.id.iv_car_color);
                carDetailHolder.price = (TextView) carDetailView.findViewById(R.id.tv_car_price);
                carDetailHolder.count = (TextView) carDetailView.findViewById(R.id.tv_car_count);
                carDetailHolder.countCenter = (TextView) carDetailView.findViewById(R.id.tv_car_count_center);

                // Long model names are kept to one line and cut with an ellipsis at the end.
                carDetailHolder.carModelName.setMaxLines(1);
                carDetailHolder.carModelName.setEllipsize(TextUtils.TruncateAt.END);

                carDetailHolder.carSeries.setText(car.getCarSeries());
                carDetailHolder.carModelName.setText(car.getCarModel());
                carDetailHolder.image.displayImage(car.getCarImgUrl());
                carDetailHolder.carName.setText(car.getCarName());
                // With a price, the right-hand price and count are shown, for example price "800",
                // service time "4小时" and 2 cars give "¥800/4小时" and "x2". The "/time" part is
                // dropped when the time is empty. Without a price, only the centered count is
                // shown.
                if(!TextUtils.isEmpty(car.getCarPrice())){
                    carDetailHolder.price.setVisibility(View.VISIBLE);
                    carDetailHolder.price.setText("¥" + car.getCarPrice() + (TextUtils.isEmpty(car.getCarServiceTime())?"":"/"+car.getCarServiceTime()));
                    carDetailHolder.count.setVisibility(View.VISIBLE);
                    carDetailHolder.countCenter.setVisibility(View.GONE);
                    carDetailHolder.count.setText("x" + car.getCarNumber());
                }else{
                    carDetailHolder.price.setVisibility(View.GONE);
                    carDetailHolder.count.setVisibility(View.GONE);
                    carDetailHolder.countCenter.setVisibility(View.VISIBLE);
                    carDetailHolder.countCenter.setText("x" + car.getCarNumber());
                }

                // White, given as "ffffff" or "#ffffff", gets a 1px grey stroke so it stays
                // visible. Other values go to Color.parseColor, which throws for unknown text such
                // as "ff0000" with no '#'; those fall into the catch and also render as stroked
                // white.
                if (!TextUtils.isEmpty(car.getCarColor())) {
                    GradientDrawable gd = new GradientDrawable();
                    try {
                        if (car.getCarColor().equals("ffffff") || car.getCarColor().equals("#ffffff")) {
                            gd.setColor(Color.parseColor("#ffffff"));
                            gd.setStroke(1, Color.parseColor("#999999"));
                        } else {
                            gd.setColor(Color.parseColor(car.getCarColor()));
                        }
                    } catch (Exception e) {
                        gd.setColor(Color.parseColor("#ffffff"));
                        gd.setStroke(1, Color.parseColor("#999999"));
                    }
                    // 定义形状为椭圆
                    gd.setShape(GradientDrawable.OVAL);
                    // With an empty color, no drawable is set here, which is fine because the car
                    // view was just inflated.
                    carDetailHolder.colorView.setImageDrawable(gd);
                }
                holder.carDetailContainer.addView(carDetailView);
            }
            return view;
        }
    }

    /**
     * Holds one car view's subviews only while it is being bound; it is not kept as a tag.
     */
    class CarDetailHolder {
        public DxlImageLayout image;
        public TextView  carName;
        public TextView  carSeries;
        public TextView  carModelName;
        public ImageView colorView;
        public TextView  price;
        public TextView  count;
        public TextView  countCenter;

        public CarDetailHolder() {}
    }
}
