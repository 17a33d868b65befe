/*
 * Adds the travel business shown by the host fragment to favorites. A click builds a cached
 * request config with a loading message over the host's activity, then sends the add request with
 * the model's id. FavoriteHandler3 receives the result, along with the host activity as callback.
 */
package unnamed;

import android.view.View;

import com.torvara.android.BaseActivity;

public class FavoriteClickListener5 implements View.OnClickListener {

    public final TravelBizDetailFragment host;

    public FavoriteClickListener5(TravelBizDetailFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {

        ApiClient.RequestConfig config = new ApiClient.RequestConfig();
        BaseActivity activity = TravelBizDetailFragment.getBaseActivity(host);
        config.setLoadingListener(new ActivityHolder(activity, "正在收藏...", false));
        config.enableCache(true);
        config.build();

        BizDetailRequest request = new BizDetailRequest(config);

        // The host activity must implement RequestCallback3, or this cast throws
        // ClassCastException.
        RequestCallback3 cb = (RequestCallback3) TravelBizDetailFragment.getHostActivity(host);
        request.addFavorite(new FavoriteHandler3(this, cb), TravelBizDetailFragment.getTravelModel(host).getId());
    }
}
