/*
 * Shows one honeymoon order's detail and lets the user pay for it. createView reads the order id
 * from the arguments, binds the views, wires the pay button and pull-to-refresh, starts the first
 * load and subscribes to the "pay_status_change" channel; onDestroy leaves that channel again.
 * loadOrder hands a HoneymoonOrderHandler2 to DetailLoader. The static accessors at the end expose
 * this fragment's views and state, including setOrderDetail and bindOrderDetail, to the handler
 * and listener classes.
 */
package unnamed;

import com.torvara.android.BaseActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.honeymoon.HoneymoonOrderDetailModel;
import com.torvara.android.model.honeymoon.HoneymoonOrderListModel;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.swiperefresh.SwipeRefreshLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;

public class HoneymoonOrderDetailFragment extends BaseFragment {
    /**
     * Read from the key_order_id argument in createView and sent with every load.
     */
    public String orderId;
    /**
     * Set from outside through setOrderDetail; bindOrderDetail expects it to be non-null.
     */
    public HoneymoonOrderDetailModel orderDetail;
    public DxlLoadingLayout loadingLayout;
    public SwipeRefreshLayout refreshLayout;

    public TextView paidAmountText;
    public TextView orderNumberText;
    public TextView statusText;
    public TextView dateText;
    public TextView addressText;
    public TextView actualPriceText;
    public TextView payButton;
    public LinearLayout statusLayout;
    public ImageView statusIcon;
    public TextView balanceDiscountLabel;
    public TextView balanceDiscountValue;
    public TextView couponDiscountLabel;
    public TextView couponDiscountValue;
    public DxlImageLayout imageLayout;
    public TextView titleText;
    public TextView packageNameText;
    public TextView countText;

    /**
     * Built at field initialization with this fragment, so these listeners already exist when
     * createView attaches them.
     */
    public android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener refreshListener = new ReloadRefreshListener(this);
    public DebouncedClickListener payClickListener = new PayButtonListener(this);

    public EventListener payStatusListener = new PayStatusListener2(this);

    @Override
    public Object getStatisticsData() {
        return "HoneymoonOrderDetailFragment";
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments must hold a bundle, or this line throws.
        orderId = getArguments().getString("key_order_id");
        View root = inflater.inflate(R.layout.honeymoon_order_detail_layout, null);
        loadingLayout = (DxlLoadingLayout) root.findViewById(R.id.loading_layout);
        refreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.srl_container);
        paidAmountText = (TextView) root.findViewById(R.id.tv_actual_price);
        orderNumberText = (TextView) root.findViewById(R.id.tv_order_number_txt);
        statusText = (TextView) root.findViewById(R.id.tv_order_status);
        dateText = (TextView) root.findViewById(R.id.tv_order_date_txt);
        addressText = (TextView) root.findViewById(R.id.tv_order_address_txt);
        actualPriceText = (TextView) root.findViewById(R.id.tv_order_actual_price_txt);
        statusLayout = (LinearLayout) root.findViewById(R.id.ll_order_status);
        statusIcon = (ImageView) root.findViewById(R.id.iv_order_status);
        payButton = (TextView) root.findViewById(R.id.btn_pay);
        balanceDiscountLabel = (TextView) root.findViewById(R.id.label_balance_discount);
        balanceDiscountValue = (TextView) root.findViewById(R.id.balance_discount_value);
        couponDiscountLabel = (TextView) root.findViewById(R.id.label_coupon_discount);
        couponDiscountValue = (TextView) root.findViewById(R.id.coupon_discount_value);
        imageLayout = (DxlImageLayout) root.findViewById(R.id.image_layout);
        titleText = (TextView) root.findViewById(R.id.title_text);
        packageNameText = (TextView) root.findViewById(R.id.package_name);
        countText = (TextView) root.findViewById(R.id.count_text);

        payButton.setOnClickListener(payClickListener);

        refreshLayout.setOnRefreshListener(refreshListener);
        // The first load passes true so the loading layout shows progress while the order is
        // fetched.
        loadOrder(true);
        EventBus.channel("pay_status_change").register(payStatusListener);
        return root;
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops the channel from holding this fragment's
        // listener after the screen is gone.
        EventBus.channel("pay_status_change").unregister(payStatusListener);
        super.onDestroy();
    }

    public final void loadOrder(boolean showLoading) {
        DetailLoader loader;
        // With showLoading, the request config attaches the loading layout; otherwise the loader
        // runs without a config and leaves the loading layout alone.
        if (showLoading) {
            ApiClient.RequestConfig config = new ApiClient.RequestConfig();
            config.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
            config.build();
            loader = new DetailLoader(config);
        } else {
            loader = new DetailLoader();
        }
        // The handler gets both this fragment and its activity and receives the result of the
        // load.
        HoneymoonOrderHandler2 handler = new HoneymoonOrderHandler2(this, activity);
        loader.load(handler, orderId);
    }

    /**
     * Fills every view from orderDetail. It requires orderDetail, a non-null status and a
     * non-empty item list, because the status is compared with equals and the first item is read
     * with get(0).
     */
    public final void bindOrderDetail() {
        paidAmountText.setText(orderDetail.getPaidAmount());
        orderNumberText.setText(orderDetail.getOrderNo());
        dateText.setText(orderDetail.getCreateTime());
        addressText.setText(orderDetail.getDepartCity());
        statusText.setText(orderDetail.getStatus());
        // Shows the same paid amount as above, prefixed with the currency sign.
        actualPriceText.setText("\u00A5" + orderDetail.getPaidAmount());

        // Each discount row is made visible only when its amount parses above zero. For example, a
        // balance discount of "20" shows the label and a minus, the currency sign and "20", while
        // "0" leaves the row as the layout set it.
        if (NumberUtils.toDouble(orderDetail.getBalanceDiscount()) > 0) {
            balanceDiscountLabel.setVisibility(View.VISIBLE);
            balanceDiscountValue.setText("-\u00A5" + orderDetail.getBalanceDiscount());
            balanceDiscountValue.setVisibility(View.VISIBLE);
        }
        if (NumberUtils.toDouble(orderDetail.getCouponDiscount()) > 0) {
            couponDiscountLabel.setVisibility(View.VISIBLE);
            couponDiscountValue.setText("-\u00A5" + orderDetail.getCouponDiscount());
            couponDiscountValue.setVisibility(View.VISIBLE);
        }

        // Only this one fixed status text counts as paid: it gets the green background, the
        // success icon, and the whole pay bar (the button's parent) is hidden. Every other status
        // shows the pay bar with the other color and icon.
        if (orderDetail.getStatus().equals("\u652F\u4ED8\u5B8C\u7ED3")) {
            statusLayout.setBackgroundResource(R.color.title_bar_green);
            statusIcon.setImageResource(R.drawable.icon_order_success);
            ((View)payButton.getParent()).setVisibility(View.GONE);
        } else {
            statusLayout.setBackgroundResource(R.color.new_main_color);
            statusIcon.setImageResource(R.drawable.icon_order_fail);
            ((View)payButton.getParent()).setVisibility(View.VISIBLE);
        }

        // Only the first item is shown, even when the order lists more.
        HoneymoonOrderListModel.HoneymoonOrderItemModel row = orderDetail.getList().get(0);
        imageLayout.displayImage(row.getImg());
        titleText.setText(row.getPlan_name());
        // The package name follows a fixed label prefix.
        packageNameText.setText("\u5957\u9910: " + row.getSku_name());
        // A count of 2 shows as "x2".
        countText.setText("x" + row.getNum());
    }

    // Static accessors used by this screen's listener and handler classes.
    public static String getOrderId(HoneymoonOrderDetailFragment f) {
        return f.orderId;
    }

    public static HoneymoonOrderDetailModel getOrderDetail(HoneymoonOrderDetailFragment f) {
        return f.orderDetail;
    }

    public static void setOrderDetail(HoneymoonOrderDetailFragment f, HoneymoonOrderDetailModel model) {
        f.orderDetail = model;
    }

    /**
     * This accessor and the next two all return the same activity field.
     */
    public static BaseActivity getActivityFor(HoneymoonOrderDetailFragment f) {
        return f.activity;
    }

    public static BaseActivity getActivityRef(HoneymoonOrderDetailFragment f) {
        return f.activity;
    }

    public static BaseActivity getActivityOf(HoneymoonOrderDetailFragment f) {
        return f.activity;
    }

    public static TextView getPayButton(HoneymoonOrderDetailFragment f) {
        return f.payButton;
    }

    public static SwipeRefreshLayout getRefreshLayout(HoneymoonOrderDetailFragment f) {
        return f.refreshLayout;
    }

    public static DxlLoadingLayout getLoadingLayout(HoneymoonOrderDetailFragment f) {
        return f.loadingLayout;
    }

    /**
     * Lets the handler or listeners rebind the views after they change orderDetail.
     */
    public static void bindOrderDetail(HoneymoonOrderDetailFragment f) {
        f.bindOrderDetail();
    }
}
