/*
 * Callback for the wedding business detail page. setLoading(true) only reloads the favorite
 * status, while false fetches the business detail by id with the page's loading layout attached.
 */
package unnamed;

import com.torvara.android.view.wedding.WeddingBizDetailActivity;
import com.torvara.library.widget.DxlBaseLoadingLayout;

public class WeddingLoadingListener implements ActionCallback3 {
    public final WeddingBizActionListener owner;

    public WeddingLoadingListener(WeddingBizActionListener weddingBizActionListener) {
        this.owner = weddingBizActionListener;
    }

    @Override
    public void load() {
    }

    @Override
    public void setLoading(boolean loggedIn) {
        if (loggedIn) {
            this.owner.activity.loadFavoriteStatus();
            return;
        }
        // The config is built with the activity's loading layout before the request is made. The
        // result goes to WeddingBizDetailResultHandler, which also receives this listener.
        ApiClient.RequestConfig requestConfig = new ApiClient.RequestConfig();
        requestConfig.addLoadingLayouts(new DxlBaseLoadingLayout[]{WeddingBizDetailActivity.getLoadingLayout(this.owner.activity)});
        requestConfig.build();
        new BizDetailRequest(requestConfig).getDetail(new WeddingBizDetailResultHandler(this, this.owner.activity), WeddingBizDetailActivity.getBizId(this.owner.activity));
    }
}
