/*
 * Follows a login step on a travel business page. When isFirst is true it only toggles the
 * favorite. Otherwise it reloads the business detail for the activity's bizId, with the activity's
 * loading layout attached to the request, and hands the result to TravelBizDetailHandler2.
 */
package unnamed;

import com.torvara.android.view.travel.TravelBizDetailActivity;
import com.torvara.library.widget.DxlBaseLoadingLayout;

public class TravelBizLoadCallback2 implements ActionCallback3 {
    public final TravelBizTopListener listener;

    public TravelBizLoadCallback2(TravelBizTopListener listener) {
        this.listener = listener;
    }

    @Override
    public void setLoading(boolean isFirst) {
        if (isFirst) {
            this.listener.activity.toggleFavorite();
            return;
        }
        // The config must list the loading layout and be built before it is given to the request,
        // so that layout can show progress for the reload.
        ApiClient.RequestConfig config = new ApiClient.RequestConfig();
        config.addLoadingLayouts(new DxlBaseLoadingLayout[]{this.listener.activity.loadingLayout});
        config.build();
        BizDetailRequest request = new BizDetailRequest(config);
        TravelBizDetailActivity travelBizDetailActivity = this.listener.activity;
        request.getDetailWithTravel(new TravelBizDetailHandler2(this, travelBizDetailActivity), this.listener.activity.bizId);
    }

    @Override
    public void load() {
    }
}
