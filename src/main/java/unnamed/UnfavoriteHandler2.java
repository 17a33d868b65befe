/*
 * Handles the response to removing a wedding business from favorites. On success code "1" it
 * removes the item at the listener's position, lowers the two stored counts by one, refreshes the
 * adapter and redraws the list once it is empty. Other codes toast the server message, and
 * failures toast a fixed error. Every path dismisses the progress dialog.
 */
package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.library.controller.BusinessHandler;

public class UnfavoriteHandler2 extends BusinessHandler {
    public final FavoriteCancelClickListener listener;

    public UnfavoriteHandler2(FavoriteCancelClickListener listener, RequestCallback3 callback) {
        super(callback);
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object data) {
        // The progress dialog is dismissed before the data is checked, so even an unexpected
        // result type leaves no spinner behind.
        this.listener.host.fragment.dismissProgress();
        if (data instanceof CodeMsgModel) {
            CodeMsgModel codeMsgModel = (CodeMsgModel) data;
            if ("1".equals(codeMsgModel.getCode())) {
                this.listener.host.fragment.showToast("取消收藏成功");
                // Removal is by the position captured in the listener, so the list must not have
                // shifted since the tap.
                FavWeddingBizFragment.getBizModels(this.listener.host.fragment).remove(this.listener.position);
                String all_count = FavWeddingBizFragment.getFavoriteManager(this.listener.host.fragment).getMobile();
                String wedding_fav_count = FavWeddingBizFragment.getFavoriteManager(this.listener.host.fragment).getSessionKey();
                Logger2.log("==============all_count================" + all_count);
                // The manager stores both counts as strings that Integer.parseInt must accept. A
                // stored all_count of "5" becomes "4", and the fav count drops the same way.
                FavWeddingBizFragment.getFavoriteManager(this.listener.host.fragment).setMobile(String.valueOf(Integer.parseInt(all_count) - 1));
                FavWeddingBizFragment.getFavoriteManager(this.listener.host.fragment).setSessionKey(String.valueOf(Integer.parseInt(wedding_fav_count) - 1));
                FavWeddingBizFragment.getAdapter(this.listener.host.fragment).notifyDataSetChanged();
                // An emptied list is redrawn through updateList, which can switch to its
                // empty state.
                if (FavWeddingBizFragment.getBizModels(this.listener.host.fragment).size() <= 0) {
                    FavWeddingBizFragment.callUpdateList(this.listener.host.fragment);
                    return;
                }
                return;
            }
            this.listener.host.fragment.showToast(codeMsgModel.getMsg());
        }
    }

    @Override
    public void onFailure(ResultCode result) {
        // A failed request shows the failure toast and then dismisses the progress dialog, which
        // matches the cleanup done on success.
        this.listener.host.fragment.showToast("取消收藏失败");
        this.listener.host.fragment.dismissProgress();
    }

}
