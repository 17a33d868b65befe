/*
 * Handles the comment action on a product detail screen. When setLoading receives true, it logs an
 * analytics event and opens the reply screen for the host's current product. load does nothing.
 */
package unnamed;

import android.content.Intent;

import com.torvara.android.view.discovery.DiscoveryProductDetailActivity;
import com.torvara.android.view.discovery.DiscoveryReplyActivity;

public class DiscoveryProductCommentListener implements ActionCallback3 {
	public final DiscoveryProductFragment host;

	public DiscoveryProductCommentListener(DiscoveryProductFragment host) {
		this.host = host;
	}

	@Override
	public void setLoading(boolean isLogin) {
		if (isLogin) {
			AnalyticsHelper.logEvent(host.activity, "\u5a5a\u54c1\u8be6\u60c5",
					"Faxian_Hunpin_Detail_Comment", "\u8bc4\u8bba");
			Intent intent = new Intent(host.activity, DiscoveryReplyActivity.class);
			// The reply screen gets the product id under "product_id", so host.activity.product
			// must be set before this runs.
			intent.putExtra("product_id", host.activity.product.getId());
			host.activity.jumpActivity(intent);
		}
	}

	@Override
	public void load() {
	}
}
