/*
 * Handles the result of the overseas wedding order step. On success it opens the order success
 * screen with the selected wedding, its chosen price and a source code; otherwise it asks the user
 * to log in.
 */
package unnamed;

import android.content.Intent;

import com.torvara.android.view.overseaswedding.OverseasWeddingOrderSuccessActivity;

//境外婚礼 下单成功 回调
public class OverseasOrderSuccessListener implements ActionCallback3 {
	public final OverseasPackageClickListener host;

	public OverseasOrderSuccessListener(OverseasPackageClickListener listener) {
		host = listener;
	}

	@Override
	public void setLoading(boolean success) {
		// A false flag is treated as not logged in, so the user sees a login prompt instead of the
		// success screen.
		if (success) {
			Intent intent = new Intent(OverseasWeddingDetailFragment.getHostActivity(host.page),
					OverseasWeddingOrderSuccessActivity.class);
			intent.putExtra("model", OverseasWeddingDetailFragment.getWedding(host.page));
			intent.putExtra("model_price", OverseasWeddingDetailFragment.getSelectedPrice(host.page));
			// The mobile extra is always sent empty.
			intent.putExtra("mobile", "");
			intent.putExtra("order_from", 64);
			host.page.jumpActivity(intent);
		} else {
			host.page.showToast("请先登录");
		}
	}

	@Override
	public void load() {
	}
}
