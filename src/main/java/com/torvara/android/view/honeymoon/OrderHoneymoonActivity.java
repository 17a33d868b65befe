/*
 * Books a honeymoon package item after phone verification by SMS code. initView reads the chosen
 * price item from the intent and two shared objects from ClassRegistry. bindViews then fills the
 * location, style and price labels and sets requestType. The resend button checks the phone and
 * requests an SMS code, and the order button checks phone and code and sends the code for
 * verification; each request gets a handler built from this activity. submitOrder posts the order
 * with requestType and a JSON description of the item, and the static helpers return the
 * activity's fields or run scheduleRefresh and submitOrder for outside objects.
 */
package com.torvara.android.view.honeymoon;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.honeymoon.ItemPriceModel;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.widget.DxlEditTextBar;

import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.ClassRegistry;
import unnamed.HoneymoonDetail;
import unnamed.HoneymoonOrderHandler;
import unnamed.HttpRequest2;
import unnamed.NumberUtils;
import unnamed.OrderHoneymoonHandler;
import unnamed.PasswordRequest;
import unnamed.SessionState;
import unnamed.SmsCountdownTask;
import unnamed.TrackingPage;
import unnamed.VerifyOrderHandler;

public class OrderHoneymoonActivity extends BaseActivity implements View.OnClickListener {
    public String phone, verifyCode;
    public SessionState config;
    public ItemPriceModel selectedItem;
    public HoneymoonDetail travelInfo;
    public TextView locationView, styleView, priceView;
    public DxlEditTextBar phoneInput, verifyCodeInput;
    public Button resendButton, orderButton;
    /**
     * Set by bindViews: 22 when the screen was opened with a "model" extra and 23 when it fell
     * back to the first listed price. submitOrder sends it as the order type.
     */
    public int requestType = 22;
    /**
     * Bound to the main looper, so refreshTask posted from scheduleRefresh runs on the UI thread
     * whatever thread calls it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable refreshTask = new SmsCountdownTask(this);

    public static void runScheduleRefresh(OrderHoneymoonActivity activity) {
        activity.scheduleRefresh();
    }

    public static Button getResendButton(OrderHoneymoonActivity activity) {
        return activity.resendButton;
    }

    public static Handler getMainHandler(OrderHoneymoonActivity activity) {
        return activity.handler;
    }

    public static ItemPriceModel getSelectedItem(OrderHoneymoonActivity activity) {
        return activity.selectedItem;
    }

    public static String getEnteredPhone(OrderHoneymoonActivity activity) {
        return activity.phone;
    }

    public static int getRequestType(OrderHoneymoonActivity activity) {
        return activity.requestType;
    }

    public static SessionState getConfig(OrderHoneymoonActivity activity) {
        return activity.config;
    }

    public static void runSubmitOrder(OrderHoneymoonActivity activity) {
        activity.submitOrder();
    }

    @Override
    public Object initAnalyticsScreenName() {
        return new StatModel(TrackingPage.P_MiYue_Booking);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.order_honeymoon_layout);

        // Null when the intent carries no "model" extra; bindViews then picks a default from the
        // package's price list.
        selectedItem = (ItemPriceModel) getIntent().getSerializableExtra("model");
        config = (SessionState) ClassRegistry.forCode("51");
        travelInfo = (HoneymoonDetail) ClassRegistry.forCode("b1");

        bindViews();
        bindClickListeners();
    }

    public final void bindViews() {
        locationView = (TextView) findViewById(R.id.location_textView);
        styleView = (TextView) findViewById(R.id.style_textView);
        priceView = (TextView) findViewById(R.id.price_textView);
        phoneInput = (DxlEditTextBar) findViewById(R.id.user_phone);
        verifyCodeInput = (DxlEditTextBar) findViewById(R.id.verify_msg);
        resendButton = (Button) findViewById(R.id.resend_verify_code_psw);
        orderButton = (Button) findViewById(R.id.order_button);

        locationView.setText(travelInfo.getTitle());

        // Without an extra, the first entry of the package's price list is used and requestType
        // becomes 23. With an empty or null list, selectedItem stays null and the style and price
        // labels keep their layout text.
        if (selectedItem == null) {
            if (travelInfo.getPrices() != null && travelInfo.getPrices().size() > 0) {
                selectedItem = travelInfo.getPrices().get(0);
            }
            requestType = 23;
        } else {
            requestType = 22;
        }

        if (selectedItem != null) {
            styleView.setText(selectedItem.getName());
            priceView.setText(selectedItem.getDisplayPrice());
        }
    }

    public final void bindClickListeners() {
        resendButton.setOnClickListener(this);
        orderButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.order_button) {
            phone = phoneInput.getText().trim();
            verifyCode = verifyCodeInput.getText().trim();

            // Rejects empty input, input that NumberUtils.toNumber turns into 0, and anything
            // shorter than 11 characters; input longer than 11 characters passes this check.
            if (TextUtils.isEmpty(phone) || NumberUtils.toNumber(phone) == 0 || phone.length() < 11) {
                showToast("请输入11位正确的手机号码");
                return;
            }
            // Only emptiness and a zero numeric value are checked here, not the length named in
            // the message.
            if (TextUtils.isEmpty(verifyCode) || NumberUtils.toNumber(verifyCode) == 0) {
                showToast("请输入6位正确的验证码");
                return;
            }
            // phone is stored in the field before the request because submitVerifyCode and
            // sendVerifyCode read it from there, not from the input.
            submitVerifyCode();

        } else if (id == R.id.resend_verify_code_psw) {
            phone = phoneInput.getText().trim();
            if (TextUtils.isEmpty(phone) || NumberUtils.toNumber(phone) == 0 || phone.length() < 11) {
                showToast("请输入11位正确的手机号码");
                return;
            }
            sendVerifyCode();
        }
    }

    public final void submitVerifyCode() {
        showProgress("");
        // The code is read again from the input rather than taken from the verifyCode field set in
        // onClick.
        String code = verifyCodeInput.getText().trim();
        new PasswordRequest().verifyCode(new VerifyOrderHandler(this, this), phone, code);
    }

    public final void sendVerifyCode() {
        showProgress("正在发送验证码...");
        new PasswordRequest().requestSmsCode(new OrderHoneymoonHandler(this, this), phone);
    }

    public final void scheduleRefresh() {
        // Posts refreshTask only when AppConfig.lastSyncTime is nonzero; otherwise the call does
        // nothing.
        if (AppConfig.lastSyncTime != 0) {
            handler.post(refreshTask);
        }
    }

    public final void submitOrder() {
        ApiClient.RequestConfig requestConfig = new ApiClient.RequestConfig();
        requestConfig.enableForceNetwork();
        requestConfig.build();
        HttpRequest2 request = new HttpRequest2(requestConfig);
        showProgress("");
        // Stays empty if building the JSON throws, for example when selectedItem is null because
        // the package had no prices. The NullPointerException is caught, and the finally block
        // still posts the order with an empty description.
        String itemInfo = "";
        try {
            JSONObject json = new JSONObject();
            json.put("_name", travelInfo.getName());
            json.put("_skuname", selectedItem.getName());
            json.put("_skudisplayprice", selectedItem.getDisplayPrice());
            // The travel date is always sent as an empty string.
            json.put("_traveldate", "");
            itemInfo = json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            request.postOrder(new HoneymoonOrderHandler(this, this), requestType, "9", itemInfo);
        }
    }
}
