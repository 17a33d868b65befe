package unnamed;

import com.torvara.android.view.discovery.DiscoveryProductDetailActivity;

/**
 * Share button of the product page: once signed in, opens the share sheet (checkLogin shows it).
 */
public class ProductShareLoginCallback implements ActionCallback3 {
    public final DiscoveryProductDetailActivity activity;

    public ProductShareLoginCallback(DiscoveryProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setLoading(boolean isLogin) {
        if (isLogin) {
            AnalyticsHelper.logEvent(activity, "婚品详情", "Faxian_Hunpin_Detail_Share", "分享");
            activity.checkLogin();
        }
    }

    @Override
    public void load() {
    }
}
