/*
 * Shows one wedding car order: its summary fields, discounts, payment status banner and one row
 * per car. createView binds every view, attaches the pay and refresh listeners, reads the
 * WeddingCarOrderBean from the arguments and starts the first load for its order id. bindOrderInfo
 * copies the bean into the views and finishes by rebuilding the car rows in renderCars. A
 * pay-status listener is registered on the "pay_status_change" channel in createView and removed
 * in onDestroy, so those two calls must stay paired. Static accessors expose the fields and
 * load/bind methods to other classes in the package.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.weddingCar.WeddingCarOrderBean;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.swiperefresh.SwipeRefreshLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;

//婚车
public class WeddingCarOrderDetailFragment extends BaseFragment {
    /**
     * Passed to the request config on the first load, so it shows that load's progress and errors.
     */
    public DxlLoadingLayout loadingLayout;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Created with the field, so it already exists when createView attaches it to refreshLayout.
     */
    public android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener refreshListener = new HoneymoonRefreshListener(this);

    public TextView totalPriceText;    //顶部合计
    public TextView orderNumberText;      //订单号
    public TextView orderStatusText;   //订单状态
    public TextView orderDateText;     //婚礼时间
    public TextView orderAddressText;  //路径
    /**
     * Ends up showing 是 or 否, derived from orderOuter in bindOrderInfo.
     */
    public TextView outerText;
    /**
     * The distance and time values get 公里 and 小时 appended as units to the raw bean text.
     */
    public TextView distanceText;
    public TextView timeText;

    public TextView outerPriceText;
    public TextView outerDistanceFeeText;
    public TextView outerTimeFeeText;
    /**
     * Shows the same order price as the top total, prefixed with ¥.
     */
    public TextView actualPriceValue;
    /**
     * Each discount label/value pair is made visible only when its amount parses above zero.
     */
    public TextView balanceDiscountLabel;
    public TextView balanceDiscountValue;
    public TextView couponDiscountLabel;
    public TextView couponDiscountValue;
    public TextView orderNameText;
    public TextView orderPhoneText;

    public TextView outerDistancePriceText; //超出里程价格
    public TextView outerTimePriceText;//超出时间价格
    public TextView payButton;  //立即支付
    public LinearLayout carListLayout; //车队列表
    public LinearLayout statusContainer;   //订单状态
    public ImageView statusIcon;

    /**
     * Seeded from the "orderBean" argument. Its order id keys every load, and its fields feed
     * every bind.
     */
    public WeddingCarOrderBean orderBean;
    public DebouncedClickListener payClickListener = new WeddingCarDetailPayListener(this);

    /**
     * These static accessors serve other classes in this package that hold a fragment reference.
     * The three activity getters all return the same activity field.
     */
    public static void callLoadOrderData(WeddingCarOrderDetailFragment fragment, boolean isFirst) {
        fragment.loadOrderData(isFirst);
    }

    public static BaseActivity getBaseActivity(WeddingCarOrderDetailFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity getHostActivity(WeddingCarOrderDetailFragment fragment) {
        return fragment.activity;
    }

    public static WeddingCarOrderBean getOrderBean(WeddingCarOrderDetailFragment fragment) {
        return fragment.orderBean;
    }

    public static TextView getPayButton(WeddingCarOrderDetailFragment fragment) {
        return fragment.payButton;
    }

    public static SwipeRefreshLayout getRefreshLayout(WeddingCarOrderDetailFragment fragment) {
        return fragment.refreshLayout;
    }

    public static void callBindOrderInfo(WeddingCarOrderDetailFragment fragment) {
        fragment.bindOrderInfo();
    }

    public static DxlLoadingLayout getLoadingLayout(WeddingCarOrderDetailFragment fragment) {
        return fragment.loadingLayout;
    }

    public static BaseActivity getOwnerActivity(WeddingCarOrderDetailFragment fragment) {
        return fragment.activity;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's XML layout params are not resolved against the
        // container.
        View layout = inflater.inflate(R.layout.wedding_car_order_detail_layout, null);
        loadingLayout = (DxlLoadingLayout) layout.findViewById(R.id.dll_loading_layout);
        refreshLayout = (SwipeRefreshLayout) layout.findViewById(R.id.srl_container);

        totalPriceText = (TextView) layout.findViewById(R.id.tv_actual_price);
        orderNumberText = (TextView) layout.findViewById(R.id.tv_order_number_txt);
        orderStatusText = (TextView) layout.findViewById(R.id.tv_order_status);
        orderDateText = (TextView) layout.findViewById(R.id.tv_order_date_txt);
        orderAddressText = (TextView) layout.findViewById(R.id.tv_order_address_txt);
        outerText = (TextView) layout.findViewById(R.id.tv_order_outer_txt);
        distanceText = (TextView) layout.findViewById(R.id.tv_order_distance_txt);
        outerDistancePriceText = (TextView) layout.findViewById(R.id.tv_order_outer_distance_price);
        timeText = (TextView) layout.findViewById(R.id.tv_order_time_txt);
        outerTimePriceText = (TextView) layout.findViewById(R.id.tv_order_outer_time_price);
        outerPriceText = (TextView) layout.findViewById(R.id.tv_order_outer_price_txt);
        outerDistanceFeeText = (TextView) layout.findViewById(R.id.tv_order_outer_distance_price_txt);
        outerTimeFeeText = (TextView) layout.findViewById(R.id.tv_order_outer_time_price_txt);
        actualPriceValue = (TextView) layout.findViewById(R.id.tv_order_actual_price_txt);
        payButton = (TextView) layout.findViewById(R.id.tv_goto_pay);

        carListLayout = (LinearLayout) layout.findViewById(R.id.ll_wedding_car_list);
        statusContainer = (LinearLayout) layout.findViewById(R.id.ll_order_status);
        statusIcon = (ImageView) layout.findViewById(R.id.iv_order_status);
        balanceDiscountLabel = (TextView) layout.findViewById(R.id.label_balance_discount);
        balanceDiscountValue = (TextView) layout.findViewById(R.id.balance_discount_value);
        couponDiscountLabel = (TextView) layout.findViewById(R.id.label_coupon_discount);
        couponDiscountValue = (TextView) layout.findViewById(R.id.coupon_discount_value);
        orderNameText = (TextView) layout.findViewById(R.id.tv_order_name_txt);
        orderPhoneText = (TextView) layout.findViewById(R.id.tv_order_phone_txt);

        payButton.setOnClickListener(payClickListener);
        refreshLayout.setOnRefreshListener(refreshListener);

        // The arguments must hold a serializable "orderBean", or loadOrderData throws
        // NullPointerException when it reads the order id.
        orderBean = (WeddingCarOrderBean) getArguments().getSerializable("orderBean");
        // The first load uses the loading layout and forces a network fetch.
        loadOrderData(true);

        // 注册支付结果监听器
        EventBus.get("pay_status_change").register(payStatusListener);
        return layout;
    }

    /**
     * Field initializers run before createView, so this is already non-null when it is registered
     * above, even though it is declared after that method.
     */
    public EventListener payStatusListener = new PayStatusObserver(this);

    @Override
    public void onDestroy() {
        // 注销支付状态监听器
        EventBus.get("pay_status_change").unregister(payStatusListener);
        // Unregistering first stops the channel from delivering pay-status events to a destroyed
        // fragment.
        super.onDestroy();
    }

    @Override
    public Object getStatisticsData() {
        // Returns a fixed key that identifies this screen in statistics.
        return "mWeddingCarOrderDetailFragment";
    }

    /**
     * With isFirst true, builds a config that drives loadingLayout and forces the network. With
     * false, uses the default WeddingCarApi constructor with no loading layout. createView passes
     * true.
     */
    public final void loadOrderData(boolean isFirst) {
        WeddingCarApi carApi;
        if (isFirst) {
            ApiClient.RequestConfig config = new ApiClient.RequestConfig();
            config.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
            config.enableForceNetwork();
            config.build();
            carApi = new WeddingCarApi(config);
        } else {
            carApi = new WeddingCarApi();
        }
        // The reply handler gets this fragment and its activity. The request is keyed by the
        // bean's order id.
        carApi.loadOrderDetail(new WeddingCarOrderHandler2(this, activity), orderBean.getOrderId());
    }

    /**
     * Requires createView to have bound the views. All text fields are replaced on every call, and
     * the car list is rebuilt at the end.
     */
    public final void bindOrderInfo() {
        totalPriceText.setText(orderBean.getOrderPrice());
        orderNumberText.setText(orderBean.getOrderNumber());
        orderDateText.setText(orderBean.getOrderDate());
        orderAddressText.setText(orderBean.getOrderPath());
        orderStatusText.setText(orderBean.getOrderStatus());
        outerText.setText(orderBean.getOrderOuter());
        // For example, distance "50" shows as "50公里" here and "超公里50公里" below. Time "6" gives
        // "6小时" and "超过6小时".
        distanceText.setText(orderBean.getOrderDistance() + "公里");
        timeText.setText(orderBean.getOrderTime() + "小时");

        // Surcharges get a "+¥" prefix and the actual price a plain "¥". Values are shown as
        // received, without reformatting.
        outerPriceText.setText("+¥" + orderBean.getOrderOuterPrice());
        outerDistanceFeeText.setText("+¥" + orderBean.getOrderOuterOutOfPrice());
        outerTimeFeeText.setText("+¥" + orderBean.getOrderOuterHourPrice());
        actualPriceValue.setText("¥" + orderBean.getOrderPrice());

        outerDistancePriceText.setText("超公里" + orderBean.getOrderDistance() + "公里");
        outerTimePriceText.setText("超过" + orderBean.getOrderTime() + "小时");
        orderNameText.setText(orderBean.getOrderName());
        orderPhoneText.setText(orderBean.getOrderMobile());

        // A discount is shown only when it parses above zero; for example "15.5" becomes "-¥15.5".
        // This method never sets these views back to hidden.
        if (NumberUtils.parseDouble(orderBean.getBalanceDiscount()) > 0) {
            balanceDiscountLabel.setVisibility(View.VISIBLE);
            balanceDiscountValue.setText("-¥" + orderBean.getBalanceDiscount());
            balanceDiscountValue.setVisibility(View.VISIBLE);
        }

        if (NumberUtils.parseDouble(orderBean.getCouponDiscount()) > 0) {
            couponDiscountLabel.setVisibility(View.VISIBLE);
            couponDiscountValue.setText("-¥" + orderBean.getCouponDiscount());
            couponDiscountValue.setVisibility(View.VISIBLE);
        }

        // Replaces the raw orderOuter text set above. Exactly "0" gives 否, and any other value,
        // null included, gives 是.
        if ("0".equals(orderBean.getOrderOuter())) {
            outerText.setText("否");
        } else {
            outerText.setText("是");
        }

        // getOrderStatus must be non-null. Only the exact status 支付完结 gets the green banner and
        // success icon and hides the pay button's parent row. Any other status shows the accent
        // banner, the fail icon and the pay row.
        if (orderBean.getOrderStatus().equals("支付完结")) {
            statusContainer.setBackgroundResource(R.color.title_bar_green);
            statusIcon.setImageResource(R.drawable.icon_order_success);
            ((View) payButton.getParent()).setVisibility(View.GONE);
        } else {
            statusContainer.setBackgroundResource(R.color.new_main_color);
            statusIcon.setImageResource(R.drawable.icon_order_fail);
            ((View) payButton.getParent()).setVisibility(View.VISIBLE);
        }

        // Car rows are rebuilt last, after all summary fields are set.
        renderCars();
    }

    /**
     * Removes all existing rows first, so repeated binds rebuild the list instead of appending to
     * it. A non-empty meal id adds a package badge row above the car rows.
     */
    public final void renderCars() {
        carListLayout.removeAllViews();
        if (!TextUtils.isEmpty(orderBean.getOrderMealId())) {
            // Pixel sizes come from dp values: 12 for the badge row's top padding, 2 for the
            // badge's side padding and 15 for the row's right padding.
            int margin = DisplayUtils.dpToPx(activity, 12);
            int padding = DisplayUtils.dpToPx(activity, 2);
            int padding2 = DisplayUtils.dpToPx(activity, 15);
            RelativeLayout layout = new RelativeLayout(activity);
            TextView textView = new TextView(activity);
            textView.setTextSize(12f);
            textView.setText("婚车套餐");
            textView.setTextColor(Color.WHITE);
            // The badge shows white 12sp text on a fixed background color parsed from a #-prefixed
            // string.
            textView.setBackgroundColor(Color.parseColor("#ccaa77"));
            textView.setPadding(padding, 0, padding, 0);
            layout.addView(textView);

            layout.setPadding(0, margin, padding2, 0);
            carListLayout.addView(layout);
        }

        CarItemHolder itemHolder;
        View view;
        WeddingCarOrderBean.CarInfo carInfo;

        // getOrderCarlist must be non-null. An empty list leaves only the optional badge row. Each
        // car inflates a fresh row view, with no recycling.
        for (int i = 0; i < orderBean.getOrderCarlist().size(); i++) {
            carInfo = orderBean.getOrderCarlist().get(i);

            itemHolder = new CarItemHolder();
            view = LayoutInflater.from(activity).inflate(R.layout.item_wedding_car_detail_layout, null);

            itemHolder.carImage = (DxlImageLayout) view.findViewById(R.id.iv_car_pic);
            itemHolder.carNameText = (TextView) view.findViewById(R.id.tv_car_name);
            itemHolder.carSeriesText = (TextView) view.findViewById(R.id.tv_car_series);
            itemHolder.carModelNameText = (TextView) view.findViewById(R.id.tv_car_model_name);
            itemHolder.colorImage = (ImageView) view.findViewById(R.id.iv_car_color);
            itemHolder.priceText = (TextView) view.findViewById(R.id.tv_car_price);
            itemHolder.countText = (TextView) view.findViewById(R.id.tv_car_count);
            itemHolder.topDivider = view.findViewById(R.id.divider_line_top);
            itemHolder.bottomDivider = view.findViewById(R.id.divider_line_bottom);
            itemHolder.countCenterText = (TextView) view.findViewById(R.id.tv_car_count_center);

            itemHolder.carModelNameText.setText(carInfo.getCarModel());
            itemHolder.carSeriesText.setText(carInfo.getCarSeries());

            itemHolder.carImage.displayImage(carInfo.getCarImgUrl());
            itemHolder.carNameText.setText(carInfo.getCarName());
            itemHolder.countText.setText(carInfo.getCarNumber());
            // Every row shows its bottom divider and hides its top one.
            itemHolder.bottomDivider.setVisibility(View.VISIBLE);
            itemHolder.topDivider.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(carInfo.getCarPrice())) {
                itemHolder.priceText.setVisibility(View.VISIBLE);
                itemHolder.priceText.setText(carInfo.getCarPrice());
            } else {
                itemHolder.priceText.setVisibility(View.GONE);
            }

            // A row with a price shows "¥price/serviceTime" plus the right-hand count. For
            // example, price "1999", time "4小时" and number "2" give "¥1999/4小时" and "x2", and an
            // empty time drops the "/" part. A row without a price hides both and shows the count
            // centered instead.
            if (!TextUtils.isEmpty(carInfo.getCarPrice())) {
                itemHolder.priceText.setVisibility(View.VISIBLE);
                itemHolder.priceText.setText("¥" + carInfo.getCarPrice() + (TextUtils.isEmpty(carInfo.getCarServiceTime()) ? "" : "/" + carInfo.getCarServiceTime()));
                itemHolder.countText.setVisibility(View.VISIBLE);
                itemHolder.countCenterText.setVisibility(View.GONE);
                itemHolder.countText.setText("x" + carInfo.getCarNumber());
            } else {
                itemHolder.priceText.setVisibility(View.GONE);
                itemHolder.countText.setVisibility(View.GONE);
                itemHolder.countCenterText.setVisibility(View.VISIBLE);
                itemHolder.countCenterText.setText("x" + carInfo.getCarNumber());
            }

            // A color swatch is drawn only when a color is given; otherwise the ImageView keeps
            // its layout default.
            if (!TextUtils.isEmpty(carInfo.getCarColor())) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                try {
                    // White, written with or without #, gets a 1-pixel grey outline so it stays
                    // visible. Color.parseColor throws on text it cannot read, such as other hex
                    // values without #, and the catch then falls back to the same outlined white.
                    if (carInfo.getCarColor().equals("ffffff") || carInfo.getCarColor().equals("#ffffff")) {
                        gradientDrawable.setColor(Color.parseColor("#ffffff"));
                        gradientDrawable.setStroke(1, Color.parseColor("#999999"));
                    } else {
                        gradientDrawable.setColor(Color.parseColor(carInfo.getCarColor()));
                    }
                } catch (Exception e) {
                    gradientDrawable.setColor(Color.parseColor("#ffffff"));
                    gradientDrawable.setStroke(1, Color.parseColor("#999999"));
                }
                // OVAL draws the swatch as a circle when the image view is square.
                gradientDrawable.setShape(GradientDrawable.OVAL);
                itemHolder.colorImage.setImageDrawable(gradientDrawable);
            }
            carListLayout.addView(view);
        }
    }

    /**
     * Holds the view references for one car row. Each instance is used only while renderCars fills
     * that row and is not stored on the view.
     */
    class CarItemHolder {
        public DxlImageLayout carImage;  //车辆图片
        public TextView carNameText;
        public TextView carSeriesText;
        public TextView carModelNameText; //车辆型号码
        public ImageView colorImage;  //车辆颜色
        public TextView priceText;     //价格
        public TextView countText;     //数量
        public TextView countCenterText;
        public View topDivider;
        public View bottomDivider;
    }
}
