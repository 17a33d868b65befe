/*
 * Payment-channel picker: it shows the order summary from the required "pay_model" extra and lets
 * the user tick one of five channels. On confirm, it hands the model to a PayCallback chosen by
 * business type. The chosen channel lives both in the tick icons and in payModel's pay channel,
 * and only selectPayChannel writes them. startPay is public and not called within this class;
 * given an order number and a channel payload, it dispatches to Alipay, the WeChat SDK, the POS
 * screen, UnionPay or a web view. It also records tradeNo and channelCode for checkPayResult. The
 * confirm button is disabled once a pay attempt passes the WeChat check, and startPay or
 * onPayFinished re-enables it.
 */
package com.torvara.android.view.pay;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.profile.order.BasePayModel;
import com.torvara.android.model.profile.order.OrderPayMethodsModel;
import com.torvara.android.view.BaseWebViewActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import unnamed.AlipayTask;
import unnamed.EventBus;
import unnamed.EventListener;
import unnamed.OverseasPayHandler;
import unnamed.PayCallback;
import unnamed.PayCallback.PayBusiness;
import unnamed.PayCallback.PayChannel;
import unnamed.PayCallback.PayStatus;
import unnamed.PayDispatcher;
import unnamed.PayResultHandler5;
import unnamed.TalkingDataTracker;
import unnamed.TraditionPayProcessor;
import unnamed.WxPayResultObserver;

/**
 * 支付选择页
 *
 */
public class PayActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Serves as the install check's id, the SDK registration id and the PayReq appId, so all three
     * must stay the same value.
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    public TextView productNameLabel;
    public TextView productNameText;
    public TextView customerNameText;
    public TextView countText;
    public TextView amountText;
    public TextView confirmAmountText;
    public View alipayLayout;
    public View posLayout;
    public View wxpayLayout;
    public View yinlianLayout;
    public View happyAmountLayout;
    public Button confirmPayButton;
    public TextView alipayText;
    public TextView wxpayText;
    public TextView yinlianText;
    public TextView posText;
    public TextView happyAmountText;
    public TextView alipayRemark;
    public TextView posRemark;
    public TextView wxpayRemark;
    public TextView yinlianRemark;
    public TextView happyAmountRemark;
    public ImageView alipaySelect;
    public ImageView posSelect;
    public ImageView wxpaySelect;
    public ImageView yinlianSelect;
    public ImageView happyAmountSelect;
    /**
     * Set by startPay and read by checkPayResult when a success arrives.
     */
    public String tradeNo;
    public String channelCode;
    
    public BasePayModel payModel;
    public OrderPayMethodsModel payMethodsModel;
    public PayCallback.PayBusiness payBusinessType;
    
    /**
     * Registered on the "observer_wx_pay" channel just before a WeChat request is sent.
     */
    public EventListener wxPayObserver = new WxPayResultObserver(this);
	/**
	 * Receives message 2 after the POS screen opens and message 4 carrying activity-result extras.
	 */
	public Handler handler = new PayResultHandler5(this);

    @Override
    public void initView(Bundle savedInstanceState) {
        // The model is required, because every summary line and selectPayChannel dereference it.
        payModel = (BasePayModel) getIntent().getSerializableExtra("pay_model");
        // The methods model is optional; when it is absent, setupPayMethods leaves the layout's
        // own labels and states.
        if (getIntent().hasExtra("pay_methods_model")) {
            payMethodsModel = (OrderPayMethodsModel) getIntent().getSerializableExtra("pay_methods_model");
        }
        setContentView(R.layout.pay_layout);
        productNameLabel = (TextView) findViewById(R.id.label_product_name);
        productNameText = (TextView) findViewById(R.id.product_name);
        customerNameText = (TextView) findViewById(R.id.customer_name);
        countText = (TextView) findViewById(R.id.count);
        amountText = (TextView) findViewById(R.id.amount);
        confirmAmountText = (TextView) findViewById(R.id.confirm_amount);

        confirmPayButton = (Button) findViewById(R.id.btn_confirm_do_pay);
        alipayLayout = findViewById(R.id.channel_alipay_layout);
        posLayout = findViewById(R.id.channel_pos_layout);
        wxpayLayout  = findViewById(R.id.channel_wxpay_layout);
        yinlianLayout  = findViewById(R.id.channel_yinlian_layout);
        happyAmountLayout = findViewById(R.id.channel_happyamount_layout);
        
        alipayText = (TextView) findViewById(R.id.text_alipay);
        wxpayText = (TextView) findViewById(R.id.text_wxpay);
        yinlianText = (TextView) findViewById(R.id.text_yinlian);
        posText = (TextView) findViewById(R.id.text_pos);
        happyAmountText = (TextView) findViewById(R.id.text_happyamount);

        alipaySelect = (ImageView)findViewById(R.id.select_alipay);
        posSelect = (ImageView)findViewById(R.id.select_pos);
        wxpaySelect = (ImageView) findViewById(R.id.select_wxpay);
        yinlianSelect = (ImageView) findViewById(R.id.select_yinlian);
        happyAmountSelect = (ImageView)findViewById(R.id.select_happyamount);

        alipayRemark = (TextView)findViewById(R.id.remark_alipay);
        wxpayRemark = (TextView)findViewById(R.id.remark_wxpay);
        yinlianRemark = (TextView)findViewById(R.id.remark_yinlian);
        posRemark = (TextView)findViewById(R.id.remark_pos);
        happyAmountRemark = (TextView)findViewById(R.id.remark_happyamount);
        
        productNameText.setText(payModel.getCommon_name());
        customerNameText.setText(payModel.getCreator_name());
        // An empty or null count is shown as 1.
        if (TextUtils.isEmpty(payModel.getCount())) {
            countText.setText("1");
        } else {
            countText.setText(payModel.getCount());
        }
        // The same display amount appears twice; for example, 128.00 becomes "¥128.00" here and
        // "128.00元" on the confirm line.
        amountText.setText("¥" + payModel.getDisplay_money());
        confirmAmountText.setText(payModel.getDisplay_money() + "元");
        // Alipay is the starting choice, and setupPayMethods may replace it with the server
        // default. This call must come after all five tick views are found.
        selectPayChannel(PayChannel.ALIPAY);
        
        payBusinessType = payModel.getPayBusiness();
        // A missing business type is treated as TRADITION, which also makes the POS row visible.
        if (payBusinessType == null) {
            payBusinessType = PayBusiness.TRADITION;
        }

        if (payBusinessType == PayBusiness.TRADITION) {
            posLayout.setVisibility(View.VISIBLE);
        }

        setupPayMethods();
        bindClickListeners();
    }

    public final void bindClickListeners() {
        alipayLayout.setOnClickListener(this);
        posLayout.setOnClickListener(this);
        wxpayLayout.setOnClickListener(this);
        yinlianLayout.setOnClickListener(this);
        happyAmountLayout.setOnClickListener(this);
        confirmPayButton.setOnClickListener(this);
    }

    public final void setupPayMethods() {
        // If the model or its map is null, the rows stay as laid out.
        if (payMethodsModel == null || payMethodsModel.getPayMethods() == null) {
            return;
        }
        HashMap<String, OrderPayMethodsModel.MethodModel> payMethods = payMethodsModel.getPayMethods();
        Iterator<String> iterator = payMethods.keySet().iterator();
        while (iterator.hasNext()) {
            String channelCode = iterator.next();
            OrderPayMethodsModel.MethodModel methodModel = payMethods.get(channelCode);

            // Keys are matched by substring against each channel code in this order, so the first
            // matching channel wins and keys that match none are skipped; the default is compared
            // against the whole key. HashMap order is unspecified, so if two keys match one
            // channel, the row shows whichever is visited last.
            if (channelCode.contains(PayChannel.ALIPAY.getCode())) {
                //支付宝支付
                bindPayMethod(alipayText, alipayRemark, alipayLayout, alipaySelect,
                        channelCode.equals(payMethodsModel.getDefaultMethod()), methodModel, PayChannel.ALIPAY);
            } else if (channelCode.contains(PayChannel.WXPAY.getCode())) {
                //微信支付
                bindPayMethod(wxpayText, wxpayRemark, wxpayLayout, wxpaySelect,
                        channelCode.equals(payMethodsModel.getDefaultMethod()), methodModel, PayChannel.WXPAY);
            } else if (channelCode.contains(PayChannel.POS.getCode())) {
                //POS支付
                bindPayMethod(posText, posRemark, posLayout, posSelect,
                        channelCode.equals(payMethodsModel.getDefaultMethod()), methodModel, PayChannel.POS);
            } else if (channelCode.contains(PayChannel.UNIONPAY.getCode())) {
                //银联支付
                bindPayMethod(yinlianText, yinlianRemark, yinlianLayout, yinlianSelect,
                        channelCode.equals(payMethodsModel.getDefaultMethod()), methodModel, PayChannel.UNIONPAY);
            } else if (channelCode.contains(PayChannel.JIKELOAN.getCode())) {
                //幸福额度支付
                bindPayMethod(happyAmountText, happyAmountRemark, happyAmountLayout, happyAmountSelect,
                        channelCode.equals(payMethodsModel.getDefaultMethod()), methodModel, PayChannel.JIKELOAN);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(null != data){
        	
    		// The full result extras go to the handler as message 4 before the pay_result string
    		// is read here.
    		final Message msg = handler.obtainMessage();
	    	msg.what=4;
	    	msg.setData(data.getExtras());
	    	handler.sendMessage(msg);
        	
            // Compared ignoring case; only "success" acts here, by tracking the payment, while
            // "fail" and "cancel" do nothing in this method.
            String payResult = data.getExtras().getString("pay_result");
            if(payResult.equalsIgnoreCase("success")){
                // 支付成功
            	 checkPayResult();
            }else if(payResult.equalsIgnoreCase("fail")){
                // 支付失败
            } else if(payResult.equalsIgnoreCase("cancel")){
                // 支付取消
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm_do_pay:
                // Checked before the button is disabled, so a missing WeChat app leaves the button
                // clickable.
                if (PayChannel.WXPAY == payModel.getPayChannel()  && !WXAPIFactory.createWXAPI(this, WX_APP_ID).isWXAppInstalled()) {
                    showToast("您还未安装微信，请先安装");
                        return;
                }

                // Blocks repeat taps until startPay or onPayFinished makes the button clickable
                // again.
                confirmPayButton.setClickable(false);

                // Within this case, this local variable hides the Handler field of the same name.
                PayCallback handler = null;

                // Only TRADITION, WEDDING_CAR and HONEYMOON map to a processor, and each one
                // receives this activity and the model carrying its chosen channel.
                if (payBusinessType == PayBusiness.TRADITION) {
                    handler = new TraditionPayProcessor();
                } else if (payBusinessType == PayBusiness.WEDDING_CAR) {
                    handler = new PayDispatcher();
                } else if (payBusinessType == PayBusiness.HONEYMOON) {
                    handler = new OverseasPayHandler();
                }

                if(null != handler){
                	handler.onPayResult(this, payModel);
                }
            break;
            case R.id.channel_alipay_layout:
                selectPayChannel(PayChannel.ALIPAY);
                break;
            case R.id.channel_pos_layout:
                selectPayChannel(PayChannel.POS);
                break;
            case R.id.channel_wxpay_layout:
                selectPayChannel(PayChannel.WXPAY);
                break;
            case R.id.channel_yinlian_layout:
                selectPayChannel(PayChannel.UNIONPAY);
                break;
            case R.id.channel_happyamount_layout:
                selectPayChannel(PayChannel.JIKELOAN);
                break;
        }
    }

    /**
     * Applies one server method to its row: a non-empty name replaces the label, and a non-empty
     * remark is shown in parentheses (remark "9折" shows "(9折)"), while an empty remark is hidden.
     * A default method is ticked before availability is checked, so it is ticked even when its row
     * ends up disabled.
     */
    public final void bindPayMethod(TextView text, TextView remarkText, View layout, ImageView checkImg, boolean isDefault, OrderPayMethodsModel.MethodModel methodModel, PayChannel payChannel) {
        if (!methodModel.getName().isEmpty()) {
            text.setText(methodModel.getName());
        }

        if (methodModel.getRemark().isEmpty()) {
            remarkText.setVisibility(View.GONE);
        } else {
            remarkText.setText("(" + methodModel.getRemark() + ")");
            remarkText.setVisibility(View.VISIBLE);
        }

        if (isDefault) {
            selectPayChannel(payChannel);
        }

        // Only the string "1" enables the row; any other value greys the text and disables the
        // layout, so its click never reaches onClick.
        if (methodModel.getIsAvailable().equals("1")) {
            text.setTextColor(Color.parseColor("#333333"));
            layout.setEnabled(true);
        } else {
            text.setTextColor(Color.parseColor("#999999"));
            layout.setEnabled(false);
        }
    }

    /**
     * Clears all five ticks, then ticks one channel and stores it on payModel, where the confirm
     * handler reads it. A channel outside these five leaves every row unticked and the model
     * unchanged.
     */
    public final void selectPayChannel(PayChannel channel) {
        alipaySelect.setImageResource(R.drawable.hc_checkbox_normal);
        posSelect.setImageResource(R.drawable.hc_checkbox_normal);
        wxpaySelect.setImageResource(R.drawable.hc_checkbox_normal);
        yinlianSelect.setImageResource(R.drawable.hc_checkbox_normal);
        happyAmountSelect.setImageResource(R.drawable.hc_checkbox_normal);

        if (PayChannel.ALIPAY == channel) {
            alipaySelect.setImageResource(R.drawable.ic_pay_channel_selected);
            payModel.setPayChannel(PayChannel.ALIPAY);
        } else if (PayChannel.POS == channel) {
            posSelect.setImageResource(R.drawable.ic_pay_channel_selected);
            payModel.setPayChannel(PayChannel.POS);
        } else if (PayChannel.WXPAY == channel) {
            wxpaySelect.setImageResource(R.drawable.ic_pay_channel_selected);
            payModel.setPayChannel(PayChannel.WXPAY);
        } else if (PayChannel.UNIONPAY == channel) {
            yinlianSelect.setImageResource(R.drawable.ic_pay_channel_selected);
            payModel.setPayChannel(PayChannel.UNIONPAY);
        } else if (PayChannel.JIKELOAN == channel) {
            happyAmountSelect.setImageResource(R.drawable.ic_pay_channel_selected);
            payModel.setPayChannel(PayChannel.JIKELOAN);
        }
    }

    /**
     * Reports the trade number and channel code stored by the latest startPay; both are null if
     * startPay has not run.
     */
    public final void checkPayResult() {
		TalkingDataTracker.getInstance().trackPaySuccess(tradeNo, channelCode);
    }

    /**
     * 执行支付操作
     */
    public void startPay(String orderNo, String payString, PayChannel payChannel) {
        // Stored first, so a later success report names this order and channel.
        tradeNo = orderNo;
        channelCode = payChannel.getCode();

        if (payChannel == PayChannel.ALIPAY) {
            // The Alipay task runs on its own thread, off the UI thread.
            AlipayTask alipayTask = new AlipayTask(this, payString);
            new Thread(alipayTask).start();
        } else if (payChannel == PayChannel.WXPAY) {
            try {
                IWXAPI api = WXAPIFactory.createWXAPI(this, WX_APP_ID);
                api.registerApp(WX_APP_ID);

                // The payload must be a JSON object: missing keys become empty strings via
                // optString, while unparsable text throws and is caught below.
                JSONObject json = new JSONObject(payString);

                PayReq req = new PayReq();
                req.appId = WX_APP_ID;
                req.partnerId = json.optString("partnerid");
                req.prepayId = json.optString("prepayid");
                req.nonceStr = json.optString("noncestr");
                req.timeStamp = json.optString("timestamp");
                req.packageValue = json.optString("package");
                req.sign = json.optString("sign");

                // 本地通知
		        EventBus.getChannel("observer_wx_pay").register(wxPayObserver);
				
                api.sendReq(req);
            } catch (Exception e) {
                // Exceptions here, such as unparsable JSON, are only printed, and execution
                // continues to the button re-enable at the end.
                e.printStackTrace();
            }
        }  else if (payChannel == PayChannel.POS) {
            // The POS screen gets the trade number, the payload as its barcode, and the display
            // amount.
            Intent intent = new Intent(this, PosPayActivity.class);
            intent.putExtra("key_trade_no", orderNo);
            intent.putExtra("key_barcode", payString);
            intent.putExtra("key_price", payModel.getDisplay_money());
            jumpActivity(intent);

            // 检测支付结果
            handler.sendEmptyMessage(2);
        } else if (payChannel == PayChannel.UNIONPAY) {
            // The payload is handed to the UnionPay assistant unchanged.
            UPPayAssistEx.startPay(this, null, null, payString, "00");
        } else if (payChannel == PayChannel.JIKELOAN) {
            // For the loan channel, the payload is a URL opened in a web view; a CHANNEL_PAY
            // status is then posted and this screen closes at once.
            Intent intent = new Intent(this, BaseWebViewActivity.class);
            intent.putExtra("url", payString);
            intent.putExtra("title", "我的幸福额度");
            intent.putExtra("titleRightIconShow", false);
            jumpActivity(intent);
            // 通知支付状态变化
            EventBus.getChannel("pay_status_change").post(PayStatus.CHANNEL_PAY);
            finishActivity();
        }
        // Runs for every channel, even after the loan branch has finished the activity.
        confirmPayButton.setClickable(true);
    }

    /**
     * Shows a non-empty message. When isFinish is true, TRADITION and WEDDING_CAR post PAY_UNABLE,
     * HONEYMOON posts nothing, and the screen closes. The button is re-enabled either way.
     */
    public void onPayFinished(String msg, boolean isFinish) {
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }

        if (isFinish) {
            if (payBusinessType == PayBusiness.TRADITION) {
                EventBus.getChannel("pay_status_change").post(PayStatus.PAY_UNABLE);
            } else if (payBusinessType == PayBusiness.WEDDING_CAR) {
                EventBus.getChannel("pay_status_change").post(PayStatus.PAY_UNABLE);
            }
            finishActivity();
        }
        confirmPayButton.setClickable(true);
    }

    /**
     * Static accessors for the handler, success tracking, WeChat observer and business type; they
     * add no logic of their own.
     */
    public static Handler getHandler(PayActivity payActivity) {
		return payActivity.handler;
	}

    public static void runCheckPayResult(PayActivity payActivity){
    	payActivity.checkPayResult();
    }

    public static EventListener getWxPayObserver(PayActivity payActivity) {
		return payActivity.wxPayObserver;
	}

    public static PayBusiness getPayBusinessType(PayActivity payActivity) {
		return payActivity.payBusinessType;
	}

    @Override
    public Object initAnalyticsScreenName() {
		return "PayActivity";
	}

}
