/*
 * Opens the gift address submit screen for one gift when its row is clicked. It goes through the
 * owning adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.model.ordergift.OrderGift;
import com.torvara.android.view.ordergift.OrderGiftAddressSubmitActivity;
import com.torvara.android.view.ordergift.OrderGiftMainActivity;

public class OrderGiftAddressClickListener2 implements View.OnClickListener{
    public final OrderGiftMainActivity.GiftAdapter owner;
    public final OrderGift gift;

    public OrderGiftAddressClickListener2(OrderGiftMainActivity.GiftAdapter adapter, OrderGift gift) {
        this.owner = adapter;
        this.gift = gift;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.owner.activity, OrderGiftAddressSubmitActivity.class);
        // The gift's apply id is passed under the extra key "key_apply_id".
        intent.putExtra("key_apply_id", this.gift.getApplyId());
        // The launch goes through the activity's jumpActivity helper, not a direct startActivity
        // call.
        this.owner.activity.jumpActivity(intent);
    }
}
