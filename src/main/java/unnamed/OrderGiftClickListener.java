/*
 * On the claim click, logs an analytics event and picks one of three paths from the activity's
 * init model: open the submit screen with the confirmed order gift, open it with the
 * recommendation list, or show a dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.view.ordergift.OrderGiftMainActivity;
import com.torvara.android.view.ordergift.OrderGiftSubmitActivity;

public class OrderGiftClickListener implements View.OnClickListener {
    public final OrderGiftMainActivity activity;

    public OrderGiftClickListener(OrderGiftMainActivity orderGiftMainActivity) {
        this.activity = orderGiftMainActivity;
    }

    @Override
    public void onClick(View view) {
        AnalyticsHelper.logEvent(this.activity, "订单礼", "B_DingDanLi_LingQu", "领取订单礼");
        Intent intent = new Intent(this.activity, OrderGiftSubmitActivity.class);
        // Both image-storage extras are put in every case, but the intent is launched only on the
        // two jump paths.
        intent.putExtra("key_img_storage_idcard", OrderGiftMainActivity.getInitModel(this.activity).getIdCardImgStorageObj());
        intent.putExtra("key_img_storage_order", OrderGiftMainActivity.getInitModel(this.activity).getOrderImgStorageObj());
        // A confirmed order gift takes priority, and the recommendation list is checked only when
        // it is null.
        if (OrderGiftMainActivity.getInitModel(this.activity).getConfirmOrderGift() != null) {
            intent.putExtra("key_confirm_order", OrderGiftMainActivity.getInitModel(this.activity).getConfirmOrderGift());
            this.activity.jumpActivity(intent);
        } else if (OrderGiftMainActivity.getInitModel(this.activity).getRecommendList() == null || OrderGiftMainActivity.getInitModel(this.activity).getRecommendList().isEmpty()) {
            DialogManager.getInstance().showOrderGiftDialog(this.activity, "您还没有预约酒店噢", "预约婚宴酒店，欢迎致电示例婚庆\n电话：400-000-0000", null, null, "查看热门酒店", new OrderGiftListClickListener(this));
        } else {
            intent.putExtra("key_recommend_list", OrderGiftMainActivity.getInitModel(this.activity).getRecommendList());
            this.activity.jumpActivity(intent);
        }
    }
}
