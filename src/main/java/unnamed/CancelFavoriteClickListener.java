/*
 * Confirms removing a wedding planner from the favourites. The click shows a wait dialog on the
 * owner's presenter and sends the delete request for the model's id. RemoveHandler then handles
 * the reply. Both reply paths close the wait dialog first, so it never stays up. Only a code "1"
 * changes the presenter's list, count and binding; every other outcome just shows "取消收藏失败".
 */
package unnamed;

import android.view.View;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationModel;
import com.torvara.library.controller.BusinessHandler;

/**
 * "是的" of the remove-favourite prompt in the favourite wedding planners: the planner is removed
 * on the server and, once that is confirmed, from the list.
 */
public class CancelFavoriteClickListener implements View.OnClickListener {
    public final FavoriteLongClickListener2 owner;
    public final HunqingRequester requester;
    public final int position;
    public final WeddingCelebrationModel model;

    public CancelFavoriteClickListener(FavoriteLongClickListener2 owner, HunqingRequester requester, int position,
                                       WeddingCelebrationModel model) {
        this.owner = owner;
        this.requester = requester;
        this.position = position;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        owner.presenter.showWaitDialog("正在取消收藏...");
        requester.requestDeleteFavorite(new RemoveHandler(this), model.getId());
    }

    /** Removal reply: code "1" drops the planner from the list and the count. */
    public static class RemoveHandler extends BusinessHandler {
        public final CancelFavoriteClickListener listener;

        public RemoveHandler(CancelFavoriteClickListener listener) {
            // The presenter doubles as the request callback given to BusinessHandler, the same
            // object whose wait dialog and toasts this handler drives.
            super(listener.owner.presenter);
            this.listener = listener;
        }

        @Override
        public void onSuccess(Object result) {
            BizFavoritePresenter presenter = listener.owner.presenter;
            presenter.dismissProgress();
            if (result instanceof CodeMsgModel && "1".equals(((CodeMsgModel) result).getCode())) {
                presenter.showToast("已取消收藏");
                // The planner is removed by its model object, not by the stored position, so the
                // match does not depend on where the row sits at reply time.
                BizFavoritePresenter.getCelebrations(presenter).remove(listener.model);
                BizFavoritePresenter.decrementTotalCount(presenter);
                // Rebinding after both the removal and the count decrement lets the list show the
                // two changes together.
                BizFavoritePresenter.callBindList(presenter);
            } else {
                presenter.showToast("取消收藏失败");
            }
        }

        @Override
        public void onFailure(ResultCode resultCode) {
            listener.owner.presenter.dismissProgress();
            listener.owner.presenter.showToast("取消收藏失败");
        }
    }
}
