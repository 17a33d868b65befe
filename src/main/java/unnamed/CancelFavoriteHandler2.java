/*
 * Handles the reply to a cancel-favorite request. The progress indicator is always dismissed. A
 * success code of "1" removes the favorite from the presenter's list, lowers the counts, and then
 * refreshes the list or reloads it. Any other code shows the server's message, and a failure shows
 * a fixed toast.
 */
package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.library.controller.BusinessHandler;

public class CancelFavoriteHandler2 extends BusinessHandler {

    public final CancelFavoriteClickListener owner;

    public CancelFavoriteHandler2(CancelFavoriteClickListener owner, RequestCallback3 callback) {
        super(callback);
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object data) {
        // This runs before the type check, so a reply that is not a CodeMsgModel still clears the
        // progress indicator but changes nothing else.
        owner.owner.presenter.dismissProgress();
        if (data instanceof CodeMsgModel) {
            CodeMsgModel codeMsgModel = (CodeMsgModel) data;
            if ("1".equals(codeMsgModel.getCode())) {
                owner.owner.presenter.showToast("取消收藏成功");
                BizFavoritePresenter.getCelebrations(owner.owner.presenter).remove(owner.model);
                BizFavoritePresenter.decrementTotalCount(owner.owner.presenter);
                String total = BizFavoritePresenter.getBizService(owner.owner.presenter).getFavoriteCount();
                String biz = BizFavoritePresenter.getBizService(owner.owner.presenter).getFocusCount();
                // Both counts are stored as strings, so "5" becomes "4". parseInt throws
                // NumberFormatException if either value is not a plain integer.
                BizFavoritePresenter.getBizService(owner.owner.presenter).setFavoriteCount(String.valueOf(Integer.parseInt(total) - 1));
                BizFavoritePresenter.getBizService(owner.owner.presenter).setFocusCount(String.valueOf(Integer.parseInt(biz) - 1));
                BizFavoritePresenter.getAdapter(owner.owner.presenter).notifyDataSetChanged();

                if (BizFavoritePresenter.getCelebrations(owner.owner.presenter).size() <= 0) {
                    BizFavoritePresenter.callLoadData(owner.owner.presenter);
                }
            }else{
                owner.owner.presenter.showToast(codeMsgModel.getMsg());
            }
        }
    }

    @Override
    public void onFailure(ResultCode data) {
        owner.owner.presenter.showToast("取消收藏失败");
        owner.owner.presenter.dismissProgress();
    }
}
