/*
 * Login-result callback for a product's favorite action: once the user is logged in, it records an
 * analytics event and then toggles the favorite on the owner's activity.
 */
package unnamed;

import com.torvara.android.view.discovery.DiscoveryProductDetailActivity;

public class FavoriteCallback2 implements ActionCallback3 {
	public final DiscoveryProductFragment owner;

	public FavoriteCallback2(DiscoveryProductFragment owner) {
		this.owner = owner;
	}

	@Override
	public void setLoading(boolean isLogin) {
		if (isLogin) {

			// 统计收藏事件
			AnalyticsHelper.logEvent(this.owner.activity, "婚品详情",
					"Faxian_Hunpin_Detail_Collect", "收藏");

			this.owner.activity.toggleFav();
		}
	}

	@Override
	public void load() {
	}
}
