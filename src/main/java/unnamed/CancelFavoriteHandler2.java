package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.library.controller.BusinessHandler;

public class CancelFavoriteHandler2 extends BusinessHandler {

    public final CancelFavoriteOwner owner;

    public CancelFavoriteHandler2(CancelFavoriteOwner owner, RequestCallback3 callback) {
        super(callback);
        this.owner = owner;
    }

    @Override
    public void onSuccess2(Object data) {
        // The progress indicator is closed before the result is checked, so it closes on every
        // reply. Data that is not a CodeMsgModel gives no toast and no change.
        owner.holder.activity.dismissProgress();
        if (data instanceof CodeMsgModel) {
            CodeMsgModel codeMsgModel = (CodeMsgModel) data;
            // Only code "1" counts as success. Any other code shows the server's message and
            // leaves the list and counts untouched.
            if ("1".equals(codeMsgModel.getCode())) {
                owner.holder.activity.showToast("取消收藏成功");
                BizFavoritePresenter.getCelebrations(owner.holder.activity).remove(owner.celebration);
                BizFavoritePresenter.decrementTotal(owner.holder.activity);
                String total = BizFavoritePresenter.getBizService(owner.holder.activity).getTotalCount();
                String biz = BizFavoritePresenter.getBizService(owner.holder.activity).getBizCount();
                // Integer.parseInt throws NumberFormatException if either stored count is not a
                // plain integer string.
                BizFavoritePresenter.getBizService(owner.holder.activity).setTotalCount(String.valueOf(Integer.parseInt(total) - 1));
                BizFavoritePresenter.getBizService(owner.holder.activity).setBizCount(String.valueOf(Integer.parseInt(biz) - 1));
                BizFavoritePresenter.getAdapter(owner.holder.activity).notifyDataSetChanged();

                // Removing the last entry triggers a full reload instead of leaving an empty list.
                if (BizFavoritePresenter.getCelebrations(owner.holder.activity).size() <= 0) {
                    BizFavoritePresenter.refreshList(owner.holder.activity);
                }
            }else{
                owner.holder.activity.showToast(codeMsgModel.getMsg());
            }
        }
    }

    @Override
    public void onFailure(ResultCode data) {
        owner.holder.activity.showToast("取消收藏失败");
        owner.holder.activity.dismissProgress();
    }
}
