/*
 * Adds the business shown in an order-success fragment to favorites when the view is clicked.
 */
package unnamed;

import android.view.View;

import com.torvara.android.model.wedding.WeddingBizDetailModel;

public class FavoriteClickListener4 implements View.OnClickListener {
    public final OrderSuccessFragment fragment;

    public FavoriteClickListener4(OrderSuccessFragment owner) {
        this.fragment = owner;
    }

    @Override
    public void onClick(View view) {
        // The detail model is captured at click time and handed to the response handler together
        // with the fragment's callback.
        final WeddingBizDetailModel weddingBizDetailModel = fragment.bizDetailHolder.getBizDetail();
        ApiClient.RequestConfig params = new ApiClient.RequestConfig();
        // build is called only after the loading view and the cache flag are set.
        params.setLoadingView(new ActivityHolder(fragment.getBaseActivity(), "正在收藏...", false));
        params.enableCache(true);
        params.build();

        BizDetailRequest request = new BizDetailRequest(params);
        request.addFavorite(new WeddingFavoriteHandler3(this, fragment.requestCallback, weddingBizDetailModel), fragment.getRequestParams());
    }
}
