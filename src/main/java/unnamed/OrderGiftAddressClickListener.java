/*
 * Handles clicks on the order-gift address form and tells the clicked view apart by identity
 * against the activity's views. The region text opens the region picker, the service description
 * opens a web page, and the submit button logs an analytics event, checks the form and sends the
 * address. Submission takes one of two paths. With no saved order in the intent it builds a new
 * OrderGift from the apply id and calls submitApplyAddress. With a saved order it fills that order
 * in and calls submitApplyAll.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.torvara.android.model.ordergift.OrderGift;
import com.torvara.android.view.BaseWebViewActivity;
import com.torvara.android.view.ordergift.OrderGiftAddressSubmitActivity;

public class OrderGiftAddressClickListener implements View.OnClickListener {
    public final OrderGiftAddressSubmitActivity activity;

    public OrderGiftAddressClickListener(OrderGiftAddressSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Views are compared with ==, so a click from any other view does nothing.
        if (v == OrderGiftAddressSubmitActivity.getRegionText(activity)) {
            OrderGiftAddressSubmitActivity.getRegionPicker(activity).show();
        } else if (v == OrderGiftAddressSubmitActivity.getServiceDescText(activity)) {
            Intent intent = new Intent(activity, BaseWebViewActivity.class);
            intent.putExtra("url", "http://m.wedding-shop.example/CuXiao/1226");
            // The web page opens with the right icon of its title hidden.
            intent.putExtra("titleRightIconShow", false);
            activity.jumpActivity(intent);
        } else if (v == OrderGiftAddressSubmitActivity.getSubmitButton(activity)) {
            AnalyticsHelper.logEvent(activity,
                    "申请订单礼_收货地址", "B_DingDanLi_Input", "提交");
            // Nothing is sent unless checkForm passes, though the analytics event above is logged
            // either way.
            if (OrderGiftAddressSubmitActivity.checkForm(activity)) {
                OrderGift savedOrderGift = (OrderGift) activity.getIntent().getSerializableExtra(
                        "key_confirm_order");
                if (savedOrderGift == null) {
                    String applyId = activity.getIntent().getStringExtra("key_apply_id");
                    // Without a saved order an apply id is required; if the extra is missing or
                    // empty the click ends here and no request is made.
                    if (TextUtils.isEmpty(applyId)) {
                        return;
                    }
                    OrderGift orderGift = new OrderGift();
                    orderGift.setApplyId(applyId);
                    // Both paths set the same fixed city, whatever region was picked.
                    orderGift.setCity("上海市");
                    orderGift.setConsigneeRegion(OrderGiftAddressSubmitActivity.getRegionText(activity).getText().toString());
                    orderGift.setConsigneeAddress(OrderGiftAddressSubmitActivity.getAddressEdit(activity).getText().toString());
                    orderGift.setConsigneeName(OrderGiftAddressSubmitActivity.getNameEdit(activity).getText().toString());
                    orderGift.setConsigneePhone(OrderGiftAddressSubmitActivity.getPhoneEdit(activity).getText().toString());
                    // An empty remarks field is sent as a single space rather than an empty
                    // string, and the same rule holds on the saved-order path.
                    if (TextUtils.isEmpty(OrderGiftAddressSubmitActivity.getRemarksEdit(activity).getText().toString())) {
                        orderGift.setConsigneeRemarks(" ");
                    } else {
                        orderGift.setConsigneeRemarks(
                                OrderGiftAddressSubmitActivity.getRemarksEdit(activity).getText().toString());
                    }
                    RequestOptions.RequestConfig config = new RequestOptions.RequestConfig();
                    // ActivityHolder wraps the activity as the loading listener for the request.
                    config.setLoadingListener(new ActivityHolder(activity));
                    config.build();
                    GiftApplyApi logic = new GiftApplyApi(config);
                    // The reply goes to OrderGiftAddressSubmitHandler, which receives this
                    // listener and the activity.
                    logic.submitApplyAddress(new OrderGiftAddressSubmitHandler(this, activity), orderGift);
                } else {
                    // The saved order taken from the intent is updated in place with the form
                    // values before it is sent with submitApplyAll.
                    savedOrderGift.setCity("上海市");
                    savedOrderGift.setConsigneeRegion(OrderGiftAddressSubmitActivity.getRegionText(activity).getText().toString());
                    savedOrderGift.setConsigneeAddress(OrderGiftAddressSubmitActivity.getAddressEdit(activity).getText().toString());
                    savedOrderGift.setConsigneeName(OrderGiftAddressSubmitActivity.getNameEdit(activity).getText().toString());
                    savedOrderGift.setConsigneePhone(OrderGiftAddressSubmitActivity.getPhoneEdit(activity).getText().toString());
                    if (TextUtils.isEmpty(OrderGiftAddressSubmitActivity.getRemarksEdit(activity).getText().toString())) {
                        savedOrderGift.setConsigneeRemarks(" ");
                    } else {
                        savedOrderGift.setConsigneeRemarks(
                                OrderGiftAddressSubmitActivity.getRemarksEdit(activity).getText().toString());
                    }
                    RequestOptions.RequestConfig config = new RequestOptions.RequestConfig();
                    config.setLoadingListener(new ActivityHolder(activity));
                    config.build();
                    GiftApplyApi logic = new GiftApplyApi(config);
                    logic.submitApplyAll(new AddressSubmitHandler(this, activity), savedOrderGift);
                }
            }
        }
    }
}
