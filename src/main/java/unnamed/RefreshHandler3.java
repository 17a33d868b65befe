package unnamed;

import com.torvara.library.controller.BusinessHandler;

public class RefreshHandler3 extends BusinessHandler {
    public final FavWeddingBizFragment fragment;

    public RefreshHandler3(
            FavWeddingBizFragment favWeddingBizFragment,
            RequestCallback3 callback) {
        super(callback);
        fragment = favWeddingBizFragment;
    }

    @Override
    public void onSuccess2(Object object) {
        // 结束刷新
        FavWeddingBizFragment.getSwipeRefreshLayout(fragment).setRefreshing(false);
        FavWeddingBizFragment.callUpdateList(fragment);
    }

    @Override
    public void onFailure(ResultCode error) {

    }
}
