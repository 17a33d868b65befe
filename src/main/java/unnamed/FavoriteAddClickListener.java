/*
 * Sends an add-to-favorites request for the helper's target when the view is clicked. The request
 * config has caching enabled and an ActivityHolder on the helper's activity, with a loading
 * message, as its loading listener. The reply goes to a FavoriteHandler2 that wraps the helper's
 * callback.
 */
package unnamed;

import android.view.View;

import com.torvara.android.BaseActivity;

public class FavoriteAddClickListener implements View.OnClickListener {
    public final FavoriteHelper owner;

    public FavoriteAddClickListener(FavoriteHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ApiClient.RequestConfig config = new ApiClient.RequestConfig();
        BaseActivity activity = FavoriteHelper.getActivity(owner);
        config.setLoadingListener(new ActivityHolder(activity, "正在收藏...", false));
        config.enableCache(true);
        // build is called once every option is set and before the config is given to the
        // requester.
        config.build();
        HunqingRequester requester = new HunqingRequester(config);
        RequestCallback3 callback = FavoriteHelper.getCallback(owner);
        requester.requestAddFavorite(new FavoriteHandler2(this, callback),
                FavoriteHelper.getTargetId(owner));
    }
}
