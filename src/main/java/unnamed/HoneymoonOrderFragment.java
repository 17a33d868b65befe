/*
 * Collects a honeymoon package order and starts its payment. createView binds the views, registers
 * for a finish event and reads the city, name, count and package from the arguments;
 * refreshDiscount then asks DiscountLayout to load discounts for the total price. Listener and
 * handler classes write back through the static accessors at the end: date, discount, pay amount,
 * and refreshViews, which fills the package details. The settle button needs a chosen date and
 * then checks login; startPayment sends a lead request and opens PayActivity with a pay model
 * built from this state.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.overseaswedding.WeddingPriceModel;
import com.torvara.android.model.profile.order.HoneymoonPayModel;
import com.torvara.android.model.profile.order.OrderPayMethodsModel;
import com.torvara.android.view.pay.PayActivity;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlInfoBar;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.pay.DiscountLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 蜜月填写订单页
 *
 */
public class HoneymoonOrderFragment extends BaseFragment implements View.OnClickListener{

    public DxlLoadingLayout loadingLayout;

    public DxlInfoBar dateBar;
    public EditText remarkEdit;
    public TextView cityText;
    public TextView titleText;
    public TextView packageNameText;
    public TextView displayPriceText;
    public TextView countText;
    public TextView realPriceText;
    public LinearLayout settlementLayout;
    public Button settlementButton;
    public View settlementLine;
    public DxlImageLayout imageLayout;
    public ScrollView scrollView;
    public DiscountLayout discountLayout;

    /**
     * These are read from the arguments in createView. priceModel may be null: refreshDiscount
     * allows that, but showPackageInfo and startPayment dereference it.
     */
    public String city;
    public String productName;
    public int count;
    public WeddingPriceModel priceModel;
    /**
     * totalPrice is count times the package display price. payAmount is written only through
     * setPayAmount and stays 0.0 until then.
     */
    public double totalPrice;
    public double payAmount;
    public DiscountLayout.DiscountInfo discountInfo;
    /**
     * Written only through setDepartDate and passed to the pay model as is. The settle check looks
     * at the date bar's text, not at this field.
     */
    public String departDate;
    /**
     * Registered in createView and unregistered in onDestroy; both calls must use the same event
     * name, or the listener is never removed.
     */
    public EventListener paySuccessListener = new FinishActivityCallback(this);

    @Override
    public Object getStatisticsData() {
        return "OverseasWeddingCreateOrderFragment";
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden on entry and pans the window instead of resizing it when
        // the keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View view = inflater.inflate(R.layout.activity_honeymoon_create_order, null);

        loadingLayout = (DxlLoadingLayout) view.findViewById(R.id.loading_layout);
        dateBar = (DxlInfoBar) view.findViewById(R.id.select_date_btn);
        remarkEdit = (EditText) view.findViewById(R.id.remarks_edit);
        cityText = (TextView) view.findViewById(R.id.city_name);
        titleText = (TextView) view.findViewById(R.id.title_text);
        packageNameText = (TextView) view.findViewById(R.id.package_name);
        displayPriceText = (TextView) view.findViewById(R.id.display_price);
        displayPriceText.setVisibility(View.VISIBLE);
        countText = (TextView) view.findViewById(R.id.count_text);
        realPriceText = (TextView) view.findViewById(R.id.real_price_text);
        discountLayout = (DiscountLayout) view.findViewById(R.id.discount_layout);
        // discountCallback is a field initialised at construction, so it is already set when
        // createView runs.
        discountLayout.setDiscountCallback(discountCallback);
        imageLayout = (DxlImageLayout) view.findViewById(R.id.image_layout);
        settlementLayout = (LinearLayout) view.findViewById(R.id.settlement_layout);
        settlementButton = (Button) view.findViewById(R.id.settlement_btn);
        settlementLine = view.findViewById(R.id.settlement_line);
        scrollView = (ScrollView) view.findViewById(R.id.scroll_view);

        bindClickListeners();
        EventBus.get("honeymoon_order_success_finish_activity").register(paySuccessListener);

        city = getArguments().getString("key_city");
        productName = getArguments().getString("key_name");
        // The count defaults to 2 when the argument is absent.
        count = getArguments().getInt("key_num", 2);
        priceModel = (WeddingPriceModel) getArguments().getSerializable("key_package_model");
        // Runs after priceModel and count are read, because the discount load is based on their
        // product.
        refreshDiscount();
        return view;
    }

    public final void refreshDiscount(){
        // Reset first so that a missing package sends a total of 0.
        totalPrice = 0;
        if (priceModel != null) {
            // Example: count 2 and display price "3999" give 7998.0. A display price that is not a
            // number throws NumberFormatException here.
            totalPrice = count * Double.parseDouble(priceModel.getDisplayPrice());
        }
        // The total goes in as a string, for example "7998.0", together with this fragment and the
        // loading layout.
        discountLayout.loadDiscount(this, totalPrice + "",
                DiscountLayout.ProductCategory.HONEYMOON, "7809", "", loadingLayout);
    }

    /**
     * Needs a non-null priceModel. It is reached through refreshViews, not from createView, and it
     * also reveals the settlement bar and its line.
     */
    public final void showPackageInfo() {
        String imageUrl = getArguments().getString("key_image");
        imageLayout.displayImage(imageUrl);
        cityText.setText(city);
        titleText.setText(productName);
        packageNameText.setText("套餐: " + priceModel.getName());
        displayPriceText.setText("¥" + priceModel.getDisplayPrice()
                + "/人");
        countText.setText("x" + count);

        settlementLayout.setVisibility(View.VISIBLE);
        settlementLine.setVisibility(View.VISIBLE);
    }

    public final void bindClickListeners() {
        dateBar.setOnClickListener(this);
        settlementButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The date bar opens a picker whose listener gets this fragment. The settle button goes on
        // only once the date bar no longer shows the placeholder "请选择".
        switch (view.getId()) {
            case R.id.select_date_btn: {
                DatePicker.showDatePickerDialog(getContext(),
                        new CalendarDateSelectListener(this));
            }
            // Ends the date case; the settlement case is last, so it needs no break.
            break;

            case R.id.settlement_btn: {
                if ("请选择".equals(dateBar.getValueName())) {
                    showToast("请输入出发日期");
                } else {
                    submitOrder();
                }
            }
        }
    }

    public final void submitOrder() {
        // No order is sent here. Login is checked first, and OrderPayActivityHolder receives this
        // fragment; payWithMethod is the static way into startPayment.
        UserSession.checkLogin(activity, new OrderPayActivityHolder(this));
    }

    public final void startPayment(OrderPayMethodsModel methodsModel){
        JSONObject packageJson = new JSONObject();
        try {
            packageJson.put("name", productName);
            packageJson.put("skuname", priceModel.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String,String> customData = new HashMap<String, String>();
        // The lead remark uses the current date plus 7 days, not the departure date picked in the
        // date bar.
        customData.put("remark", "海外婚礼-档期"+ DateParser.addDays(DateParser.getCurrentDate(),7));

        // Nothing waits for this request: the pay model is built and PayActivity opened on the
        // next lines, whatever the request's outcome.
        new HttpRequest2().submit(new OrderDismissHandler(this,activity),64,"9",LeadDetailFormatter.format(customData));
        HoneymoonPayModel payModel = new HoneymoonPayModel();
        payModel.setPayBusiness(PayCallback.PayBusiness.HONEYMOON);
        payModel.setCommon_name(getArguments().getString("key_bizname"));
        payModel.setOrderFrom("ANDROID");
        // Display money and order amount both come from payAmount, for example 7998.0 becomes
        // "7998.0". If setPayAmount was never called, both are "0.0".
        payModel.setDisplay_money(payAmount+ "");
        payModel.setCount(count + "");
        payModel.setOrderAmount(payAmount + "");
        payModel.setOrderRemark(remarkEdit.getText().toString());
        payModel.setDepart_date(departDate);
        payModel.setDepart_city(city);

        payModel.setDiscountInfo(discountInfo);
        JSONObject extraInfo = new JSONObject();
        try {
            // The extra JSON holds the sku id and the count, for example "num": 2. A failing put
            // is only printed, so later keys may be missing.
            extraInfo.put("sku_id", priceModel.getId());
            extraInfo.put("num", count);
        } catch (Exception e) {
            e.printStackTrace();
        }
        payModel.setExtra(extraInfo.toString());
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("pay_model", payModel);
        intent.putExtra("pay_methods_model", methodsModel);
        jumpActivity(intent);
    }

    /** 选择优惠信息后的回调接口 */
    public DiscountLayout.DiscountCallback discountCallback = new DiscountSelectListener(this);

    @Override
    public void onDestroy() {
        // Removes the listener that createView registered, under the same event name.
        EventBus.get("honeymoon_order_success_finish_activity").unregister(paySuccessListener);
        super.onDestroy();
    }

    // Static accessors used by this screen's listener and handler classes.
    public static DxlInfoBar getDateBar(HoneymoonOrderFragment f) {
        return f.dateBar;
    }

    public static void setDepartDate(HoneymoonOrderFragment f, String date) {
        f.departDate = date;
    }

    public static void payWithMethod(HoneymoonOrderFragment f, OrderPayMethodsModel methodsModel) {
        f.startPayment(methodsModel);
    }

    public static void setDiscountInfo(HoneymoonOrderFragment f, DiscountLayout.DiscountInfo info) {
        f.discountInfo = info;
    }

    /**
     * No method in this class writes payAmount; this setter is the only way it reaches the pay
     * model.
     */
    public static void setPayAmount(HoneymoonOrderFragment f, double amount) {
        f.payAmount = amount;
    }

    public static double getPayAmount(HoneymoonOrderFragment f) {
        return f.payAmount;
    }

    public static double getTotalPrice(HoneymoonOrderFragment f) {
        return f.totalPrice;
    }

    public static TextView getRealPriceText(HoneymoonOrderFragment f) {
        return f.realPriceText;
    }

    /**
     * Calls showPackageInfo, so it must only run once priceModel is set.
     */
    public static void refreshViews(HoneymoonOrderFragment f) {
        f.showPackageInfo();
    }
}
