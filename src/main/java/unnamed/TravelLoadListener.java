/*
 * Login-check style callback reached through SeriesDetailTopControllerListener's host. When
 * setLoading gets true it toggles the host's favorite; when it gets false it asks for the business
 * detail again for host.bizId and shows the travel activity's loading layout. load does nothing.
 */
package unnamed;

import com.torvara.android.view.travel.TravelDetailActivity;
import com.torvara.library.widget.DxlBaseLoadingLayout;

public class TravelLoadListener implements ActionCallback3 {

    public final SeriesDetailTopControllerListener owner;

    public TravelLoadListener(SeriesDetailTopControllerListener owner) {
        this.owner = owner;
    }

    @Override
    public void setLoading(boolean force) {
        if (force) {
            this.owner.host.toggleFavorite();
        } else {
            ApiClient.RequestConfig config = new ApiClient.RequestConfig();
            // Forces a network request, and the travel activity's loading layout is attached for
            // this call.
            config.enableForceNetwork();
            config.addLoadingLayouts(new DxlBaseLoadingLayout[] { this.owner.host.travelActivity.loadingLayout });
            config.build();
            BizDetailRequest request = new BizDetailRequest(config);
            TravelDetailActivity activity = this.owner.host.travelActivity;
            // WeddingBizDetailResponseHandler gets this listener and the travel activity and
            // handles the reply.
            request.getDetailWithTravel(new WeddingBizDetailResponseHandler(this,
                    activity), this.owner.host.bizId);
        }
    }

    @Override
    public void load() {
    }
}
