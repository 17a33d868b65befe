/*
 * Handles a tap on one gift card in the order gift list. It logs an analytics event, then starts
 * the detail screen through the adapter's owning activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.model.ordergift.OrderGift;
import com.torvara.android.view.ordergift.OrderGiftDetailActivity;
import com.torvara.android.view.ordergift.OrderGiftMainActivity;

/**
 * An applied order gift opens its detail (loaded by its apply id).
 */
public class OrderGiftCardClickListener implements View.OnClickListener {
    public final OrderGiftMainActivity.GiftAdapter owner;
    public final OrderGift gift;

    public OrderGiftCardClickListener(OrderGiftMainActivity.GiftAdapter owner, OrderGift gift) {
        this.owner = owner;
        this.gift = gift;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.logEvent(owner.activity, "订单礼", "B_DingDanLi_Detail", "订单礼详情");
        Intent intent = new Intent(owner.activity, OrderGiftDetailActivity.class);
        // The gift's apply id, not an order id, travels under the "key_order_id" extra.
        intent.putExtra("key_order_id", gift.getApplyId());
        owner.activity.jumpActivity(intent);
    }
}
