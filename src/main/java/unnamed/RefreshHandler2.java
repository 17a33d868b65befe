/*
 * Request handler for FavoriteStateController that, on success, stops the pull-to-refresh
 * indicator and reloads the list; on failure it does nothing, so the indicator keeps its current
 * state.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;

/**
 * 刷新完成后回调 — 停止下拉刷新并重新加载列表
 */
public class RefreshHandler2 extends BusinessHandler {

    public final FavoriteStateController owner;

    public RefreshHandler2(FavoriteStateController owner, RequestCallback3 callback) {
        super(callback);
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        // 停止下拉刷新动画
        FavoriteStateController.getRefreshLayout(owner).setRefreshing(false);
        // 重新加载列表数据
        FavoriteStateController.reloadList(owner);
    }

    @Override
    public void onFailure(ResultCode error) {}
}
