/*
 * Click handler for removing a favourite. It shows a wait dialog on the owner of the long-click
 * listener, then asks the presenter to remove the favourite for the model's business id, with a
 * CancelFavoriteHandler taking the reply.
 */
package unnamed;

import android.view.View;

import com.torvara.android.model.wedding.WeddingBizModel;

/**
 * 取消收藏点击事件
 */
public class WeddingBizFavoriteClickListener implements View.OnClickListener {

    public final WeddingBizLongClickListener outer;
    public final BizDetailRequest presenter;
    public final int position;
    public final WeddingBizModel bizModel;

    public WeddingBizFavoriteClickListener(WeddingBizLongClickListener weddingBizLongClickListener, BizDetailRequest presenter,
        int position, WeddingBizModel weddingBizModel) {
        this.outer = weddingBizLongClickListener;
        this.presenter = presenter;
        this.position = position;
        this.bizModel = weddingBizModel;
    }

    @Override
    public void onClick(View v) {
        outer.owner.showWaitDialog("正在取消收藏...");
        // The dialog is shown before the request starts; the handler is given this listener and
        // the owner.
        CancelFavoriteHandler handler = new CancelFavoriteHandler(this, outer.owner);
        presenter.removeFavorite(handler, bizModel.getBiz_id());
    }

}
