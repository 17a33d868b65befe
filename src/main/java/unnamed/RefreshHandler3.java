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
    public void onSuccess(Object object) {
        // 结束刷新
        FavWeddingBizFragment.getSwipeRefreshLayout(fragment).setRefreshing(false);
        // The shared list may hold another tab's favourites by now; this reply's list is the tab's.
        fragment.dataManager.setCommonBizList((java.util.ArrayList<com.torvara.android.model.wedding.WeddingBizModel>) object);
        FavWeddingBizFragment.callUpdateList(fragment);
    }

    @Override
    public void onFailure(ResultCode error) {

    }
}
