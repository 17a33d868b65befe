/*
 * Shows the user's honeymoon orders in a list with pull-to-refresh and load-more. createView binds
 * the views, attaches the listeners, subscribes to the "pay_status_change" channel and starts the
 * first load. loadOrders requests page pageIndex of 15 items through an OrderListHandler, and the
 * results come back through the static setters and refreshOrderView. refreshOrderView shows a
 * no-data view with a call-to-action, or creates the adapter once and only notifies it after that.
 * OrderAdapter reads orderList directly, so orderList must be set before the adapter exists.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.honeymoon.HoneymoonOrderListModel;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlLoadMoreListView;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.swiperefresh.SwipeRefreshLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;

import java.util.List;

public class HoneymoonOrderListFragment extends BaseFragment {
    public DxlLoadingLayout loadingLayout;
    public SwipeRefreshLayout refreshLayout;
    public DxlLoadMoreListView listView;

    public HoneymoonOrderListModel orderListModel;
    public List<HoneymoonOrderListModel.HoneymoonOrderItemModel> orderList;
    /**
     * The page number sent with each load request. Only resetPageIndex and setPageIndex change it
     * here, and resetPageIndex sets it back to 0.
     */
    public int pageIndex;

    /**
     * Stays null until the first non-empty result arrives. createView clears it so a newly
     * inflated list view gets a fresh adapter.
     */
    public OrderAdapter adapter;

    // Static accessors used by the listener and handler classes of this fragment
    public static void callResetPageIndex(HoneymoonOrderListFragment fragment) {
        fragment.resetPageIndex();
    }

    public static BaseActivity getBaseActivity(HoneymoonOrderListFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity getActivityContext(HoneymoonOrderListFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity getOwnerActivity(HoneymoonOrderListFragment fragment) {
        return fragment.activity;
    }

    public static List getOrderList(HoneymoonOrderListFragment fragment) {
        return fragment.orderList;
    }

    public static SwipeRefreshLayout getRefreshLayout(HoneymoonOrderListFragment fragment) {
        return fragment.refreshLayout;
    }

    public static HoneymoonOrderListModel getOrderListModel(HoneymoonOrderListFragment fragment) {
        return fragment.orderListModel;
    }

    public static int getPageIndex(HoneymoonOrderListFragment fragment) {
        return fragment.pageIndex;
    }

    public static DxlLoadMoreListView getListView(HoneymoonOrderListFragment fragment) {
        return fragment.listView;
    }

    public static DxlLoadingLayout getLoadingLayout(HoneymoonOrderListFragment fragment) {
        return fragment.loadingLayout;
    }

    public static void callRefreshOrderView(HoneymoonOrderListFragment fragment) {
        fragment.refreshOrderView();
    }

    public static BaseActivity getParentActivity(HoneymoonOrderListFragment fragment) {
        return fragment.activity;
    }

    public static void callLoadOrders(HoneymoonOrderListFragment fragment, boolean isFirst) {
        fragment.loadOrders(isFirst);
    }

    /**
     * Each setter returns the value it stored, so callers can assign and use the value in one
     * expression.
     */
    public static List setOrderList(HoneymoonOrderListFragment fragment, List orderList) {
        fragment.orderList = orderList;
        return orderList;
    }

    public static HoneymoonOrderListModel setOrderListModel(HoneymoonOrderListFragment fragment, HoneymoonOrderListModel orderListModel) {
        fragment.orderListModel = orderListModel;
        return orderListModel;
    }

    public static int setPageIndex(HoneymoonOrderListFragment fragment, int pageIndex) {
        fragment.pageIndex = pageIndex;
        return pageIndex;
    }

    @Override
    public Object getStatisticsData() {
        return "HoneymoonOrderListFragment";
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout params from the root XML element are not
        // applied against a container.
        View v = inflater.inflate(R.layout.honeymoon_order_list_layout, null);
        loadingLayout = (DxlLoadingLayout) v.findViewById(R.id.dll_loading_layout);
        refreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.srl_container);
        listView = (DxlLoadMoreListView) v.findViewById(R.id.list_view);
        // Reset for each new view hierarchy. Otherwise refreshOrderView would only notify an
        // adapter that is attached to an old list view.
        adapter = null;

        refreshLayout.setOnRefreshListener(refreshListener);
        listView.setOnLoadMoreListener(loadMoreListener);
        listView.setOnItemClickListener(itemClickListener);
        // Registered here and unregistered in onDestroy, so the pay-status listener lives from
        // view creation until the fragment is destroyed.
        EventBus.getChannel("pay_status_change").register(payStatusListener);
        // The first load passes true, which attaches the full-screen loading layout to the
        // request.
        loadOrders(true);
        return v;
    }

    @Override
    public void onDestroy() {
        // Unregisters from the same channel before the superclass teardown, balancing the register
        // call in createView.
        EventBus.getChannel("pay_status_change").unregister(payStatusListener);
        super.onDestroy();
    }

    /**
     * A list adapter with no copy of the data: every call reads the fragment's orderList at that
     * moment.
     */
    class OrderAdapter extends BaseAdapter {

        public final HoneymoonOrderListFragment refreshableView = HoneymoonOrderListFragment.this;

        public OrderAdapter() {
        }

        @Override
        public int getCount() {
            // Assumes orderList is non-null. That holds because the adapter is only created after
            // refreshOrderView has seen a non-empty list.
            return orderList.size();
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
            // Rows are reused. A new row inflates the item layout and stores its child views in a
            // holder tag, and a recycled row takes its holder back from that tag.
            OrderViewHolder orderViewHolder = null;
            if (convertView == null) {
                orderViewHolder = new OrderViewHolder();
                convertView = LayoutInflater.from(getParentActivity(HoneymoonOrderListFragment.this)).inflate(R.layout.honeymoon_order_item_layout, null);
                orderViewHolder.orderDate = (TextView) convertView.findViewById(R.id.order_date);
                orderViewHolder.orderStatus = (TextView) convertView.findViewById(R.id.order_status);
                orderViewHolder.titleText = (TextView) convertView.findViewById(R.id.title_text);
                orderViewHolder.packageName = (TextView) convertView.findViewById(R.id.package_name);
                orderViewHolder.countText = (TextView) convertView.findViewById(R.id.count_text);
                orderViewHolder.orderPrice = (TextView) convertView.findViewById(R.id.order_price);
                orderViewHolder.payButton = (TextView) convertView.findViewById(R.id.btn_pay);
                orderViewHolder.imageLayout = (DxlImageLayout) convertView.findViewById(R.id.image_layout);
                convertView.setTag(orderViewHolder);
            } else {
                orderViewHolder = (OrderViewHolder) convertView.getTag();
            }

            final HoneymoonOrderListModel.HoneymoonOrderItemModel model = orderList.get(position);
            orderViewHolder.imageLayout.displayImage(model.getImg());
            orderViewHolder.titleText.setText(model.getPlan_name());
            orderViewHolder.packageName.setText("套餐: " + model.getSku_name());
            orderViewHolder.countText.setText("x" + model.getNum());
            orderViewHolder.orderDate.setText(model.getCreateTime());
            orderViewHolder.orderStatus.setText(model.getStatus());
            // The status is matched by its exact display text. Only the settled status hides the
            // pay button and uses the first color, and every other status shows the button in the
            // second color.
            if (model.getStatus().equals("支付完结")) {
                orderViewHolder.payButton.setVisibility(View.GONE);
                orderViewHolder.orderStatus.setTextColor(Color.parseColor("#22cc88"));
            } else {
                orderViewHolder.payButton.setVisibility(View.VISIBLE);
                orderViewHolder.orderStatus.setTextColor(Color.parseColor("#ff3366"));
            }
            // The total is prefixed with the "合计:" label and the ¥ sign, followed by the paid
            // amount exactly as the model gives it.
            orderViewHolder.orderPrice.setText("合计:\u00A5" + model.getPaidAmount());
            // A new listener is set on every bind, so a recycled button always pays for the order
            // now shown in the row, not the one it showed before.
            orderViewHolder.payButton.setOnClickListener(new HoneymoonOrderPayClickListener(this, model));
            return convertView;
        }
    }

    class OrderViewHolder {
        public TextView orderDate;
        public TextView orderStatus;
        public DxlImageLayout imageLayout;
        public TextView titleText;
        public TextView packageName;
        public TextView countText;
        public TextView orderPrice;
        public TextView payButton;

        public OrderViewHolder() {
        }
    }

    /**
     * These listeners are built when the fragment is constructed and each keeps this fragment, so
     * they can reach it through the static accessors.
     */
    public android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener refreshListener = new RefreshListener9(this);

    public DxlLoadMoreListView.LoadMoreListener loadMoreListener = new HoneymoonOrderLoadMoreListener(this);

    public AdapterView.OnItemClickListener itemClickListener = new HoneymoonOrderClickListener(this);

    public EventListener payStatusListener = new ResultListener(this);

    /**
     * The first load ties the request to loadingLayout so that layout can show progress and
     * errors. Later loads, such as load-more or refresh, use a plain loader and leave the list on
     * screen.
     */
    public final void loadOrders(boolean isFirst) {
        DetailLoader loader;
        if (isFirst) {
            ApiClient.RequestConfig config = new ApiClient.RequestConfig();
            config.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
            config.build();
            loader = new DetailLoader(config);
        } else {
            loader = new DetailLoader();
        }

        loader.loadOrderList(new OrderListHandler(this, activity), pageIndex, 15);
    }

    public final void refreshOrderView() {
        // A null list and an empty list are treated alike: both show the no-data view, with a 200
        // dp wide button whose click goes to HoneyMoonClickListener.
        if (orderList == null || orderList.size() <= 0) {
            TextView emptyView = new TextView(activity);
            emptyView.setText("带着她去蜜月");
            emptyView.setGravity(Gravity.CENTER);
            emptyView.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtils.dpToPx(activity, 200.0F), ViewGroup.LayoutParams.WRAP_CONTENT));
            emptyView.setTextColor(Color.WHITE);
            emptyView.setBackgroundResource(R.drawable.shape_car_goto_list);
            emptyView.setOnClickListener(new HoneyMoonClickListener(this));
            loadingLayout.showNoDataView(R.drawable.myy_myorder_pic_nooreder, "您还没有蜜月游订单", "给亲爱的她一个惊喜吧", emptyView);
        } else {
            // The adapter is created and attached once per view; later refreshes only notify it, since it
            // reads orderList directly.
            if (adapter == null) {
                adapter = new OrderAdapter();
                listView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Resetting to 0 makes the next loadOrders fetch the first page again.
     */
    public final void resetPageIndex() {
        pageIndex = 0;
    }
}
