/*
 * Payment-start screen: the user enters a contract total and/or the amount paid now, the discount
 * area reloads for that amount, and the next step validates the input and opens the payment
 * screen. readArguments seeds the biz id, service category, preset total, appointment and contract
 * amount, then attaches the watcher and focus listener fields. The static accessors expose fields
 * and steps to those separate classes. submitPayment checks the inputs and requests pay methods;
 * openPayActivity builds a PayArgumentModel, records an order by the appointment's entity type and
 * starts PayActivity. The pay status listener is registered in createView and removed in
 * onDestroy.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.torvara.android.apihepler.HotelApiHelper;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.profile.order.AppointmentModel;
import com.torvara.android.model.profile.order.OrderPayMethodsModel;
import com.torvara.android.model.profile.order.PayArgumentModel;
import com.torvara.android.view.pay.PayActivity;
import com.torvara.android.widget.DxlEditTextBar;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.pay.DiscountLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderStartPayFragment extends BaseFragment {
    /**
     * Amount shown to the user. It is sent as display_money to PayActivity and as the amount in
     * the pay-methods request; it is written through setDisplayMoney.
     */
    public int displayMoney;
    public TextView nextStepView;
    public TextView actualMoneyView;

    public DiscountLayout discountLayout;
    public TextView payDesView;
    public TextView actualPayView;

    public DxlEditTextBar totalMoneyBar;

    public DxlEditTextBar currentPayBar;
    public CheckBox installmentCheck;
    public DxlLoadingLayout loadingLayout;

    /**
     * Minimum first payment as a percentage of the contract total; submitPayment divides it by
     * 100. It is written through setFirstPayPercent.
     */
    public double firstPayPercent;
    public double secondaryRatio;
    /**
     * Parsed from the contract_amount argument, which is cast to String, so it must be a String
     * when present.
     */
    public double contractAmount;
    public String description;
    public String bizId;
    /**
     * Last amount handed to the discount layout; loadDiscount clamps it, so it is never negative.
     */
    public int currentAmount;
    public DiscountLayout.DiscountInfo discountInfo;
    public AppointmentModel appointment;
    /**
     * Amount parsed by recalcAmount from whichever pay bar it reads; readArguments also compares
     * it with the preset total.
     */
    public int payAmount;
    /**
     * These listener objects are created with this fragment at construction and attached to views
     * in createView or readArguments.
     */
    public DebouncedClickListener clickListener = new NextStepClickHandler(this);

    public final int maxAmount = 99999999;

    /**
     * Stays null when service_type matches none of hotel, wedding, lvpai or ceremony, and is
     * passed as it is to the discount layout.
     */
    public DiscountLayout.ProductCategory serviceType;
    public TextWatcher totalWatcher = new PriceTextWatcher(this);
    public TextWatcher currentWatcher = new PriceTextWatcher2(this);
    public View.OnFocusChangeListener  totalFocusListener = new InputFocusListener(this);
    public View.OnFocusChangeListener currentFocusListener = new PriceFocusListener(this);
    public EventListener payStatusListener = new PayStatusListener3(this);
    public DiscountLayout.DiscountCallback discountListener = new DiscountChangeListener(this);

    /**
     * Static accessors that let the separate listener and handler classes read this fragment's
     * views and values and call its steps.
     */
    public static DxlEditTextBar getTotalMoneyBar(OrderStartPayFragment fragment) {
        return fragment.totalMoneyBar;
    }

    public static DxlEditTextBar getCurrentPayBar(OrderStartPayFragment fragment) {
        return fragment.currentPayBar;
    }

    public static int getDisplayMoney(OrderStartPayFragment fragment) {
        return fragment.displayMoney;
    }

    public static int getCurrentAmount(OrderStartPayFragment fragment) {
        return fragment.currentAmount;
    }

    public static TextView getActualPayView(OrderStartPayFragment fragment) {
        return fragment.actualPayView;
    }

    public static TextView getActualMoneyView(OrderStartPayFragment fragment) {
        return fragment.actualMoneyView;
    }

    public static DxlLoadingLayout getLoadingLayout(OrderStartPayFragment fragment) {
        return fragment.loadingLayout;
    }

    public static double getContractAmount(OrderStartPayFragment fragment) {
        return fragment.contractAmount;
    }

    public static void callSubmitPayment(OrderStartPayFragment fragment) {
        fragment.submitPayment();
    }

    public static int getPayAmount(OrderStartPayFragment fragment) {
        return fragment.payAmount;
    }

    public static TextView getNextStepView(OrderStartPayFragment fragment) {
        return fragment.nextStepView;
    }

    public static void callRecalcAmount(OrderStartPayFragment fragment) {
        fragment.recalcAmount();
    }

    /**
     * Each setter stores the value and returns it, so a caller can use the assignment inline.
     */
    public static double setFirstPayPercent(OrderStartPayFragment fragment, double value) {
        fragment.firstPayPercent = value;
        return value;
    }

    public static double setSecondaryRatio(OrderStartPayFragment fragment, double value) {
        fragment.secondaryRatio = value;
        return value;
    }

    public static int setDisplayMoney(OrderStartPayFragment fragment, int value) {
        fragment.displayMoney = value;
        return value;
    }

    public static int setPayAmount(OrderStartPayFragment fragment, int value) {
        fragment.payAmount = value;
        return value;
    }

    public static void callOpenPayActivity(OrderStartPayFragment fragment, String orderName,
            OrderPayMethodsModel payMethodsModel) {
        fragment.openPayActivity(orderName, payMethodsModel);
    }

    public static void callFormatInputText(OrderStartPayFragment fragment, DxlEditTextBar view,
            CharSequence str, int firstFontSize, int lastFontSize) {
        fragment.formatInputText(view, str, firstFontSize, lastFontSize);
    }

    public static void callLoadDiscount(OrderStartPayFragment fragment, int value, boolean showLoading) {
        fragment.loadDiscount(value, showLoading);
    }

    public static DiscountLayout.DiscountInfo setDiscountInfo(OrderStartPayFragment fragment,
            DiscountLayout.DiscountInfo info) {
        fragment.discountInfo = info;
        return info;
    }

    @Override
    public View createView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        // Keeps the keyboard hidden on entry and pans instead of resizing when the keyboard does
        // appear.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View view = inflater.inflate(R.layout.view_start_pay_order, null);
        nextStepView = (TextView) view.findViewById(R.id.next_step);
        actualMoneyView = (TextView) view.findViewById(R.id.actual_money);
        discountLayout = (DiscountLayout) view.findViewById(R.id.discount_layout);
        discountLayout.setDiscountCallback(discountListener);
        payDesView = (TextView) view.findViewById(R.id.tv_pay_des);
        actualPayView = (TextView) view.findViewById(R.id.tv_actual_pay);
        totalMoneyBar = (DxlEditTextBar) view.findViewById(R.id.total_money);
        currentPayBar = (DxlEditTextBar) view.findViewById(R.id.tv_current_pay);
        installmentCheck = (CheckBox) view
                .findViewById(R.id.cb_select_installment);
        loadingLayout = (DxlLoadingLayout) view
                .findViewById(R.id.loading_layout);
        // The loading layout starts without progress; loadDiscount shows it again when asked to.
        loadingLayout.cancleProgress();
        nextStepView.setOnClickListener(clickListener);
        installmentCheck
                .setOnCheckedChangeListener(new PriceSwitchListener(this));
        // Registered here and unregistered in onDestroy; the two must stay paired so the channel
        // does not keep calling a destroyed fragment.
        EventBus.channel("pay_status_change").register(payStatusListener);
        // Must run after every view is looked up, because it writes into the pay bars and starts a
        // discount load.
        readArguments();
        return view;
    }
    @Override
    public Object getStatisticsData() {
        return "OrderStartFirstPayFragment";
    }
    /**
     * Styles the first character gray at firstFontSize dp and the rest at lastFontSize dp, then
     * puts the cursor at the end. str needs at least one character, or the span over 0..1 throws.
     * For example, "¥120" gets a gray "¥", "120" at the second size, and the cursor at 4.
     */
    public final void formatInputText(DxlEditTextBar view, CharSequence str,
            int firstFontSize, int lastFontSize) {
        SpannableString ss = new SpannableString(str);
        ss.setSpan(new AbsoluteSizeSpan(firstFontSize, true), 0, 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(lastFontSize, true), 1, str.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setValueText(ss);
        int editTextLength = ss.length();
        view.setSelection(editTextLength);
    }

    /**
     * Needs non-null arguments. Maps service_type to a discount category, shows a preset total and
     * loads discounts for it (or for 0 when there is none), then reads the appointment and
     * contract amount and wires up the bars.
     */
    public final void readArguments() {
        Bundle bundle = getArguments();
        description = bundle.getString("des_txt");
        bizId = bundle.getString("biz_id");
        String serviceType1 = bundle.getString("service_type");
        if ("hotel".equals(serviceType1)) {
            serviceType = DiscountLayout.ProductCategory.HOTEL;
        } else if ("wedding".equals(serviceType1)) {
            serviceType = DiscountLayout.ProductCategory.WEDDING;
        } else if ("lvpai".equals(serviceType1)) {
            serviceType = DiscountLayout.ProductCategory.LVPAI;
        } else if ("ceremony".equals(serviceType1)) {
            serviceType = DiscountLayout.ProductCategory.CEREMONY;
        }
        int amount = 0;
        // A present but blank totalAmount counts as absent, so the discount load starts at 0.
        if(bundle.containsKey("totalAmount")&&!TextUtils.isEmpty(bundle.getString("totalAmount"))) {
            String totalAmount = bundle.getString("totalAmount");
            // The preset total is written before the watchers are attached below, so this write
            // never reaches totalWatcher.
            totalMoneyBar.setValueText("¥" + totalAmount);
            totalMoneyBar.setSelection(totalMoneyBar.getText().length());
            // "1500" parses to 1500, which is then loaded with progress shown.
            amount = NumberUtils.parseInt(totalAmount);
            loadDiscount(amount, true);
        } else {
            loadDiscount(0, true);
        }
        appointment = (AppointmentModel)bundle.getSerializable("appointment_model");
        contractAmount = NumberUtils.parseDouble((String)bundle.getSerializable("contract_amount"));
        currentPayBar.addTextChangedListener(currentWatcher);
        totalMoneyBar.addTextChangedListener(totalWatcher);
        currentPayBar.setOnFocusChangeListener(currentFocusListener);
        totalMoneyBar.setOnFocusChangeListener(totalFocusListener);
        currentPayBar.setTextGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
        totalMoneyBar.setTextGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
        // With the flag off, only the current-pay bar stays; the description, the total bar and
        // the installment box are hidden.
        if(!AppointmentOrderFragment.enabled) {
            payDesView.setVisibility(View.GONE);
            totalMoneyBar.setVisibility(View.GONE);
            installmentCheck.setVisibility(View.GONE);
            currentPayBar.setVisibility(View.VISIBLE);
            // Loads discounts again for payAmount when it differs from the preset total. A preset
            // of 500 with payAmount still at 0 issues a second load for 0.
            if(amount!=payAmount) {
                loadDiscount(payAmount, true);
            }
        }
    }

    /**
     * Clamps the amount to zero or more (-5 becomes 0) and keeps it in currentAmount. It then
     * passes it as a decimal string, with the service category and biz id, to the discount layout,
     * optionally showing progress first.
     */
    public final void loadDiscount(int value, boolean showLoading) {
        currentAmount = (value > 0 ? value : 0);
        if(showLoading) {
            loadingLayout.showProgress();
        }
        discountLayout.loadDiscount(this, currentAmount+"", serviceType, bizId, "");
    }

    public final void recalcAmount() {
        // Reads the total bar when the current-pay bar is gone and the current-pay bar when it is
        // visible. When that bar is INVISIBLE, payAmount keeps its old value. "¥1200" loses the
        // "¥" and parses to 1200.
        if(currentPayBar.getVisibility()==View.GONE) {
            payAmount = NumberUtils.parseInt(NumberUtils.replace(totalMoneyBar.getText(), "¥", ""));
        } else if(currentPayBar.getVisibility()==View.VISIBLE) {
            payAmount = NumberUtils.parseInt(NumberUtils.replace(currentPayBar.getText(), "¥", ""));
        }
        // Reloads discounts for the new amount without showing progress.
        loadDiscount(payAmount,false);
    }
    /**
     * Builds the payment arguments from the visible bars and current fields, records an order for
     * the appointment's entity type, then starts PayActivity.
     */
    public final void openPayActivity(String orderName,
            OrderPayMethodsModel payMethodsModel) {
        String orderType = "";
        // Tracking tag per entity type, built from the city's short name; with no appointment, or
        // a type not listed, orderType stays empty.
        if (appointment != null&& appointment.getEntityType().equals("hotel")) {
            orderType = TrackTagBuilder.buildTag(AppConfig.getCity().getShortName(), 25);
        } else if (appointment != null&& appointment.getEntityType().equals("wedding")) {
            orderType = TrackTagBuilder.buildTag(AppConfig.getCity().getShortName(), 26);
        } else if (appointment != null&& appointment.getEntityType().equals("ceremony")) {
            orderType = TrackTagBuilder.buildTag(AppConfig.getCity().getShortName(), 27);
        } else if (appointment != null&& appointment.getEntityType().equals("lvpai")) {
            orderType = TrackTagBuilder.buildTag(AppConfig.getCity().getShortName(), 46);
        }
        Intent intent = new Intent(activity, PayActivity.class);
        PayArgumentModel model = new PayArgumentModel();
        // Keeps the trimmed text after the first colon, so "Order: Suite" gives "Suite"; with no
        // colon, indexOf is -1 and the whole name is kept.
        model.setProduct_name(orderName.substring(orderName.indexOf(":") + 1).trim());
        // This local shadows the field. It takes the total bar's text when only that bar is
        // visible, else the current-pay text when that bar is visible, else "0.00", and then
        // strips "¥", so "¥800" becomes "800".
        String payAmount = (currentPayBar.getVisibility()==View.GONE&&totalMoneyBar.getVisibility()==View.VISIBLE?
                totalMoneyBar.getText():currentPayBar.getVisibility()==View.VISIBLE?
                currentPayBar.getText():"0.00").replace("¥","");

        model.setOrderAmount(payAmount);
        model.setDisplay_money(displayMoney+"");
        model.setOrder_id(AppointmentOrderFragment.filterTag);
        model.setService_type(AppointmentOrderFragment.payType);
        model.setCommon_id(bizId);
        model.setCommon_name(orderName.substring(orderName.indexOf(":") + 1).trim());
        model.setCreator_name("");
        model.setSeller_id(bizId);
        model.setOrderFrom(orderType);
        model.setDiscountInfo(discountInfo);
        // With an appointment, the contract amount is the total bar's text without "¥", even when
        // that bar is hidden; otherwise it is "0".
        if(appointment!=null) {
            model.setContract_amount(totalMoneyBar.getText().replace("¥",""));
        } else {
            model.setContract_amount("0");
        }
        intent.putExtra("pay_model", model);
        // Pay methods are attached only when their list is non-null.
        if (payMethodsModel.getPayMethods() != null) {
            intent.putExtra("pay_methods_model", payMethodsModel);
        }
        // The order record is sent before PayActivity starts.
        submitOrderByType(bizId);
        jumpActivity(intent);
    }

    /**
     * Dispatches on the same entity types as openPayActivity; with no appointment, or a type not
     * listed, nothing is sent.
     */
    public final void submitOrderByType(String bizId) {
        if (appointment != null&& appointment.getEntityType().equals("hotel")) {
            submitHotelOrder(bizId);
        } else if (appointment != null&& appointment.getEntityType().equals("wedding")) {
            submitWeddingOrder(bizId);
        } else if (appointment != null&& appointment.getEntityType().equals("ceremony")) {
            submitCeremonyOrder(bizId);
        } else if (appointment != null&& appointment.getEntityType().equals("lvpai")) {
            submitLvpaiOrder();
        }
    }

    /**
     * Submits with the user id, the city short name, the biz id, the same tracking tag as the
     * hotel case in openPayActivity, and the channel and version; the other fields are blank.
     */
    public final void submitHotelOrder(String bizId) {
        new HotelApiHelper().submitOrder(null, UserSession.getUserId(), AppConfig.getCity()
                .getShortName(), "", bizId, "", "", "", "", "", "",
                TrackTagBuilder.buildTag(AppConfig.getCity().getShortName(), 25),
                ChannelHelper.getChannel(), ChannelHelper.getVersion(), "");
    }

    /**
     * The body uses the appointment's biz id and name plus a fixed remark. The appointment must be
     * non-null, which submitOrderByType checks before calling.
     */
    public final void submitWeddingOrder(String bizId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("biz_id", appointment.getBizID());
            jsonObject.put("biz_name", appointment.getBizName());
            jsonObject.put("remark", "App婚纱支付下单");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpRequest2().send(null, 26, "5", jsonObject.toString());
    }

    /**
     * Same body shape as submitWeddingOrder, with its own remark and request values.
     */
    public final void submitCeremonyOrder(String bizId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("biz_id", appointment.getBizID());
            jsonObject.put("biz_name", appointment.getBizName());
            jsonObject.put("remark", "App婚庆支付下单");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpRequest2().send(null, 27, "7", jsonObject.toString());
    }

    /**
     * Same body shape as submitWeddingOrder, with its own remark and request values.
     */
    public final void submitLvpaiOrder() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("biz_id", appointment.getBizID());
            jsonObject.put("biz_name", appointment.getBizName());
            jsonObject.put("remark", "App旅拍支付下单");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpRequest2().send(null, 46, "5", jsonObject.toString());
    }

    /**
     * Checks the inputs in order and stops at the first failure with a toast. It then requests pay
     * methods for displayMoney with discountInfo's coupon type, so discountInfo must already be
     * set.
     */
    public final void submitPayment() {
        if (totalMoneyBar.getVisibility() == View.VISIBLE&&TextUtils.isEmpty(totalMoneyBar.getText())) {
            showToast("请填写合同总金额");
            return;
        }
        if (TextUtils.isEmpty(currentPayBar.getText())
                && currentPayBar.getVisibility() == View.VISIBLE ) {
            showToast("请填写本次支付金额");
            return;
        }
        // Stops a pay amount that parses to 0 when the bar is shown; the bar's text starts with "¥".
        if (NumberUtils.parseDouble(NumberUtils.replace(currentPayBar.getText(), "¥", "")) == 0
                && currentPayBar.getVisibility() == View.VISIBLE) {
            showToast("请填写正确的金额");
            return;
        }
        // the first payment must cover the required share of the contract total
        if (!TextUtils.isEmpty(totalMoneyBar.getText()
                .toString().trim())&& totalMoneyBar.getText().toString().trim().length()>1 
                && !TextUtils.isEmpty(currentPayBar
                        .getText().toString().trim())&&currentPayBar
                        .getText().toString().trim().length()>1 
                        && AppointmentOrderFragment.enabled && currentPayBar.getVisibility() == View.VISIBLE
                        && (NumberUtils.parseInt(currentPayBar.getText()
                                .toString().trim().substring(1)) < NumberUtils
                                .parseInt(totalMoneyBar.getText().toString().trim()
                                        .substring(1)) * firstPayPercent / 100)) {
            // The minimum is the int total times firstPayPercent / 100, computed as a double. With
            // ¥10000 at 30, the minimum is 3000.0, so ¥2000 is refused and the toast shows 3000.0.
            // The length > 1 checks leave at least one character after substring(1) drops the
            // first one.
            showToast("首笔支付金额不能小于 "
                    + NumberUtils.parseInt(totalMoneyBar.getText().toString().trim()
                            .substring(1)) * firstPayPercent / 100 + " 元");
            return;
        }

        AnalyticsHelper.logEvent(activity, "我的", "My_Reservation_ViewPayment_Detail_MyReturnCash",
                "我的预约单_查看支付单_支付明细_去付款");
        // The biz_name argument is passed to the pay-methods handler along with this fragment.
        String entityName = getArguments().getString("biz_name");
        ApiClient.RequestConfig requestConfig = new ApiClient.RequestConfig();
        // Caching is on, and the loading indicator is tied to the host activity.
        requestConfig.enableCache(true);
        requestConfig.setLoadingListener(new ActivityHolder(activity));
        HttpRequest2 httpRequest2 = new HttpRequest2(requestConfig);
        httpRequest2.request(new PayMethodsHandler2(this,
                activity, entityName), displayMoney + "", discountInfo.getCouponType());
    }
    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, so no later pay status event reaches this fragment.
        EventBus.channel("pay_status_change").unregister(payStatusListener);
        super.onDestroy();
    }

}
