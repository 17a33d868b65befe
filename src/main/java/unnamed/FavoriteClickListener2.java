/*
 * Sends an add-favorite request for the fragment's bizId when tapped, with a loading message on
 * the fragment's activity and caching enabled. build() is called on the options before they are
 * passed to BizDetailRequest. The reply goes to a FavoriteAddHandler, which is given this listener
 * and the fragment's activity2 as its callback.
 */
package unnamed;

import android.view.View;

public class FavoriteClickListener2 implements View.OnClickListener {
    public final TravelSubmitSuccessFragment fragment;

    public FavoriteClickListener2(final TravelSubmitSuccessFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        final ApiClient.RequestOptions requestConfig = new ApiClient.RequestOptions();
        requestConfig.setLoadingListener(new ActivityHolder(this.fragment.activity, "\u6b63\u5728\u6536\u85cf...", false));
        requestConfig.enableCache(true);
        requestConfig.build();
        new BizDetailRequest(requestConfig).addFavorite(new FavoriteAddHandler(this, (RequestCallback3)this.fragment.activity2), this.fragment.bizId);
    }
}
