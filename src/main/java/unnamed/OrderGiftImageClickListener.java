/*
 * On a click, opens the large-image page for the order gift of the detail activity, passing the
 * gift's order image under the key_url extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.view.ordergift.OrderGiftBigImgActivity;
import com.torvara.android.view.ordergift.OrderGiftDetailActivity;

/**
 * 点击查看礼品大图
 */
public class OrderGiftImageClickListener implements View.OnClickListener {
    public final OrderGiftDetailActivity activity;
    public OrderGiftImageClickListener(OrderGiftDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,OrderGiftBigImgActivity.class);
        // The gift is read at click time, so the image follows whatever gift the activity holds
        // then.
        intent.putExtra("key_url", OrderGiftDetailActivity.getOrderGift(activity).getOrderImage());
        activity.jumpActivity(intent);
    }
}
