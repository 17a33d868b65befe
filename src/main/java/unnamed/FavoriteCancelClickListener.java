/*
 * Handles removing a favorited wedding business. It shows a waiting dialog on the host fragment,
 * then sends the removal request for the model's biz id.
 */
package unnamed;

import android.view.View;

import com.torvara.android.model.wedding.WeddingBizModel;

public class FavoriteCancelClickListener implements View.OnClickListener {

    public final WeddingBizLongClickListener2 host;
    public final BizDetailRequest service;
    public final int position;
    public final WeddingBizModel model;

    public FavoriteCancelClickListener(WeddingBizLongClickListener2 host, BizDetailRequest service, int position, WeddingBizModel model) {
        this.host = host;
        this.service = service;
        this.position = position;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        host.fragment.showWaitDialog("正在取消收藏...");// 显示等待框
        // The reply handler receives this listener, so it can read position and model when the
        // response arrives.
        service.removeFavorite(new UnfavoriteHandler2(this, host.fragment), model.getBiz_id());
    }
}
