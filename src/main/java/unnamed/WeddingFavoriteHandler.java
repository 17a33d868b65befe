package unnamed;

import com.torvara.android.model.wedding.WeddingBizDetailModel;
import com.torvara.library.controller.BusinessHandler;

public class WeddingFavoriteHandler extends BusinessHandler {

    public final WeddingFavoriteHost owner;

    public WeddingFavoriteHandler(WeddingFavoriteHost owner, RequestCallback3 callback) {
        super(callback);
        this.owner = owner;
    }

    @Override
    public void onSuccess2(Object data) {
        if (data instanceof WeddingBizDetailModel) {
            owner.fragment.activity.bizDetail.setIs_favorite(((WeddingBizDetailModel) data).getIs_favorite());
            owner.fragment.activity.refreshDetail();
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {

    }
}
