/*
 * Handles a long press on a favorited business row. It looks up that row's model, builds a
 * cache-enabled detail request and shows a confirmation popbox asking whether to remove the
 * favorite. The confirm listener receives the request, the position and the model.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.model.wedding.WeddingBizModel;

/**
 * 功能描述: 商家长按监听, 弹出取消收藏确认框
 */
public class WeddingBizLongClickListener implements AdapterView.OnItemLongClickListener {
    public final FavoriteStateController owner;

    public WeddingBizLongClickListener(FavoriteStateController owner) {
        this.owner = owner;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the owner's business list directly, so it must match the adapter's
        // row order.
        WeddingBizModel bizModel = FavoriteStateController.getBizList(this.owner).get(position);
        ApiClient.RequestConfig config = new ApiClient.RequestConfig();
        config.enableCache(true);
        config.build();
        BizDetailRequest request = new BizDetailRequest(config);
        this.owner.showExcutePopbox("", "是否取消收藏旅拍", "不，谢谢", "是的", null, new WeddingBizFavoriteClickListener(this, request, position, bizModel));
        // Returning true consumes the long press, so no regular item click follows it.
        return true;
    }
}
