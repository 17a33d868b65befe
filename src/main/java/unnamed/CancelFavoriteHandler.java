/*
 * Handles the reply to a cancel-favorite request on the host reached through owner.outer.owner. On
 * success it removes the entry, lowers the counts, refreshes the adapter and shows the empty state
 * when needed. On every path a toast reports the outcome.
 */
package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.library.controller.BusinessHandler;

public class CancelFavoriteHandler extends BusinessHandler {
    public final WeddingBizFavoriteClickListener owner;

    public CancelFavoriteHandler(WeddingBizFavoriteClickListener weddingBizFavoriteClickListener, RequestCallback3 requestCallback3) {
        super(requestCallback3);
        this.owner = weddingBizFavoriteClickListener;
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        this.owner.outer.owner.showToast("取消收藏失败");
        this.owner.outer.owner.dismissProgress();
    }

    @Override
    public void onSuccess(Object obj) {
        // Progress is dismissed first, so it also closes when the reply is not a CodeMsgModel,
        // which is otherwise ignored.
        this.owner.outer.owner.dismissProgress();
        if (obj instanceof CodeMsgModel) {
            CodeMsgModel codeMsgModel = (CodeMsgModel) obj;
            // Only code "1" counts as success; any other code shows the server's message instead.
            if ("1".equals(codeMsgModel.getCode())) {
                this.owner.outer.owner.showToast("取消收藏成功");
                // Removes the entry at owner.position. Both counts are stored as strings, so each
                // is parsed, lowered by one and written back, e.g. "5" becomes "4".
                FavoriteStateController.getFavoriteList(this.owner.outer.owner).remove(this.owner.position);
                String allCount = FavoriteStateController.getCountInfo(this.owner.outer.owner).getAllCount();
                String subCount = FavoriteStateController.getCountInfo(this.owner.outer.owner).getSubCount();
                Logger2.log("==============all_count================" + allCount);
                FavoriteStateController.getCountInfo(this.owner.outer.owner).setAllCount(String.valueOf(Integer.parseInt(allCount) - 1));
                FavoriteStateController.getCountInfo(this.owner.outer.owner).setSubCount(String.valueOf(Integer.parseInt(subCount) - 1));
                FavoriteStateController.getAdapter(this.owner.outer.owner).notifyDataSetChanged();
                // Once the last entry is gone, the empty view is shown after the adapter refresh.
                if (FavoriteStateController.getFavoriteList(this.owner.outer.owner).size() <= 0) {
                    FavoriteStateController.showEmptyView(this.owner.outer.owner);
                    return;
                }
                return;
            }
            this.owner.outer.owner.showToast(codeMsgModel.getMsg());
        }
    }
}
