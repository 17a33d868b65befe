/*
 * Opens the big image screen for the gift shown in OrderGiftDetailActivity when clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.view.ordergift.OrderGiftBigImgActivity;
import com.torvara.android.view.ordergift.OrderGiftDetailActivity;

public class OrderGiftBigImageClickListener implements View.OnClickListener {
	
	public final OrderGiftDetailActivity activity;
	
	public OrderGiftBigImageClickListener(OrderGiftDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, OrderGiftBigImgActivity.class);
		// The gift is read at click time, so the current gift's user id image URL goes under
		// "key_url".
		intent.putExtra("key_url", OrderGiftDetailActivity.getOrderGift(activity).getUserIdImage());
		activity.jumpActivity(intent);
	}

}
