package unnamed;

import com.torvara.android.view.travel.TravelBizDetailActivity;
import com.torvara.library.widget.DxlBaseLoadingLayout;

public class TravelBizLoadCallback2 implements ActionCallback3 {
    public final TravelBizTopListener listener;

    public TravelBizLoadCallback2(TravelBizTopListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(boolean isFirst) {
        // On true, only toggles the favorite state; otherwise reloads the biz detail with the
        // loading layout shown.
        if (isFirst) {
            TravelBizDetailActivity.callToggleFavorite(this.listener.activity);
            return;
        }
        ApiClient.RequestConfig config = new ApiClient.RequestConfig();
        config.addLoadingLayouts(new DxlBaseLoadingLayout[]{TravelBizDetailActivity.getLoadingLayout(this.listener.activity)});
        config.build();
        BizDetailRequest request = new BizDetailRequest(config);
        TravelBizDetailActivity travelBizDetailActivity = this.listener.activity;
        request.requestBizDetail(new TravelBizDetailHandler2(this, travelBizDetailActivity), TravelBizDetailActivity.getBizId(this.listener.activity));
    }

    @Override
    public void onFailure() {
    }
}
