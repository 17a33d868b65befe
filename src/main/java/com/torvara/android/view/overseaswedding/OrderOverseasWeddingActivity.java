/*
 * Collects a phone number and a verification code to book an overseas wedding package, and shows
 * the package name, style and price from the intent extras. The resend button checks the phone and
 * asks StatsRequest for a code through VerifyCodeHandler. The order button checks both inputs and
 * passes them to StatsRequest.checkCode with an OverseasWeddingOrderHandler. submitOrder builds a
 * JSON string of package fields and creates the order with orderFrom. In this file submitOrder is
 * called only from the static triggerSubmitOrder, which the handler classes can reach together
 * with the other static accessors.
 */
package com.torvara.android.view.overseaswedding;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.overseaswedding.OverseasWeddingModel;
import com.torvara.android.model.overseaswedding.WeddingPriceModel;
import com.torvara.android.widget.DxlEditTextBar;

import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.ApiRequest;
import unnamed.SessionState;
import unnamed.OverseasOrderBusinessHandler;
import unnamed.OverseasWeddingOrderHandler;
import unnamed.PostRunnable;
import unnamed.RequestConfig;
import unnamed.ClassRegistry;
import unnamed.StatsRequest;
import unnamed.NumberUtils;
import unnamed.VerifyCodeHandler;

public class OrderOverseasWeddingActivity extends BaseActivity implements View.OnClickListener {

    public String phone;// 手机号
    public String verifyCode;// 验证码
    public DxlEditTextBar phoneInput;
    public DxlEditTextBar verifyCodeInput;
    public TextView locationView, styleView, priceView;
    public Button resendButton, orderButton;
    /**
     * Order source passed to createOrder. bindViews always replaces the default 64, because
     * initView always runs it: 22 when the intent carried a price model, 23 when it did not.
     */
    public int orderFrom = 64;
    //Intent
    public OverseasWeddingModel model;
    public WeddingPriceModel priceModel;

    public SessionState api;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Built at field initialisation with this activity; postRunnable() posts it to mainHandler on
     * the main thread.
     */
    public Runnable postRunnable = new PostRunnable(this);

    @Override
    public Object initAnalyticsScreenName() {
        return "OrderOverseasWeddingActivity";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.order_honeymoon_layout);

        // The "model" extra is required, because bindViews calls model.getName() without a null
        // check; "model_price" is optional.
        model = (OverseasWeddingModel) getIntent().getSerializableExtra("model");
        priceModel = (WeddingPriceModel) getIntent().getSerializableExtra("model_price");

        // Looked up by the code "51" and cast; the lookup must return a SessionState or the cast
        // throws.
        api = (SessionState) ClassRegistry.forCode("51");
        // bindViews must run before bindClickListeners, because the buttons it looks up are the
        // ones that get the listeners.
        bindViews();
        bindClickListeners();
    }

    /**
     * 绑定控件
     */
    public final void bindViews() {
        locationView = (TextView) findViewById(R.id.location_textView);
        styleView = (TextView) findViewById(R.id.style_textView);
        priceView = (TextView) findViewById(R.id.price_textView);
        phoneInput = (DxlEditTextBar) findViewById(R.id.user_phone);
        verifyCodeInput = (DxlEditTextBar) findViewById(R.id.verify_msg);
        resendButton = (Button) findViewById(R.id.resend_verify_code_psw);
        orderButton = (Button) findViewById(R.id.order_button);

        locationView.setText(model.getName());
        // When no price was passed, the first price of the model is used; with an empty or null
        // price list priceModel stays null and the price views are left unset.
        if (priceModel == null) {
            // The first price is used only to fill the views; orderFrom is still set to 23 as if
            // no price had been chosen.
            if (model.getPriceModels() != null && model.getPriceModels().size()>0) {
                priceModel = model.getPriceModels().get(0);
            }
            orderFrom = 23;
        } else {
            orderFrom = 22;
        }
        if (priceModel != null) {
            styleView.setText(priceModel.getName());
            priceView.setText(priceModel.getDisplayPrice());
        }
    }

    public final void bindClickListeners() {
        resendButton.setOnClickListener(this);
        orderButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.resend_verify_code_psw:
                // The input is trimmed before the checks, so surrounding spaces do not count
                // toward the 11-character minimum. For example, ten digits plus a space gives the
                // toast.
                phone = phoneInput.getText().trim();
                // Empty text, a value that is not all digits, or fewer than 11 characters all
                // give the same message; longer input is not rejected here.
                if (TextUtils.isEmpty(phone) || NumberUtils.countDigits(phone) == 0 || phone.length() < 11) {
                    showToast("请输入11位正确的手机号码");
                } else {
                    sendVerifyCode();
                }
                break;
            case R.id.order_button:
                phone = phoneInput.getText().trim();
                verifyCode = verifyCodeInput.getText().trim();
                // Same phone check as the resend branch. The verification code must be non-empty
                // and pass the countDigits test, but its length is not checked.
                if (TextUtils.isEmpty(phone) || NumberUtils.countDigits(phone) == 0 || phone.length() < 11) {
                    showToast("请输入11位正确的手机号码");
                } else if (TextUtils.isEmpty(verifyCode) || NumberUtils.countDigits(verifyCode) == 0) {
                    showToast("请输入6位正确的验证码");
                } else {
                    submitWithCode();
                }
                break;
        }
    }

    public final void sendVerifyCode() {
        showProgress("正在发送验证码...");
        new StatsRequest().requestCode(new VerifyCodeHandler(this, this), phone);
    }

    public final void submitWithCode() {
        showProgress("");
        // Reads the input again instead of using the verifyCode field; onClick has just set that
        // field from the same text.
        String code = verifyCodeInput.getText().trim();
        new StatsRequest().checkCode(new OverseasWeddingOrderHandler(this, this), phone, code);
    }

    public final void submitOrder() {
        // The request forces a network load, and it is created before the parameters so that the
        // finally block below can always use it.
        ApiRequest request = new ApiRequest(new RequestConfig.LoadingBuilder().enableForceNetwork().build());
        // Starts empty; if building the JSON throws partway through, this empty string is what
        // createOrder receives.
        String params = "";
        showProgress("");
        JSONObject object = new JSONObject();
        try {
            object.put("_name", model.getName());
            // If priceModel is null (no price extra and an empty price list), this throws a
            // NullPointerException. The catch below handles it, so params stays "".
            object.put("_skuname", priceModel.getName());
            object.put("_skudisplayprice", priceModel.getDisplayPrice());
            // The travel date is always sent as an empty string from this screen.
            object.put("_traveldate", "");
            params = object.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // the order is sent even when the extra parameters could not be built
            request.createOrder(new OverseasOrderBusinessHandler(this, this), orderFrom, "9", params);
        }
    }

    public final void postRunnable() {
        // Posts only once AppConfig.lastSyncTime is non-zero; otherwise the call does
        // nothing.
        if (AppConfig.lastSyncTime != 0)
            mainHandler.post(postRunnable);
    }

    // Static accessors used by this screen's listener and handler classes.
    public static int getOrderFrom(OrderOverseasWeddingActivity f) {
        return f.orderFrom;
    }

    public static String getPhone(OrderOverseasWeddingActivity f) {
        return f.phone;
    }

    public static WeddingPriceModel getPriceModel(OrderOverseasWeddingActivity f) {
        return f.priceModel;
    }

    /**
     * Lets other classes start the order after the code has been checked; it forwards with no
     * checks of its own.
     */
    public static void triggerSubmitOrder(OrderOverseasWeddingActivity f) {
        f.submitOrder();
    }
}
