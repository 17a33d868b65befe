package unnamed;

import com.torvara.android.model.wedding.WeddingBizDetailModel;
import com.torvara.android.view.wedding.WeddingBizDetailActivity;
import com.torvara.library.controller.BusinessHandler;

public class WeddingFavoriteHandler extends BusinessHandler {

    public final WeddingFavoriteHost owner;

    public WeddingFavoriteHandler(WeddingFavoriteHost owner, RequestCallback3 callback) {
        super(callback);
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof WeddingBizDetailModel) {
            owner.fragment.activity.bizDetail.setIs_favorite(((WeddingBizDetailModel) data).getIs_favorite());
            owner.fragment.activity.refreshFavoriteState();
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {

    }

    /**
     * The owner as this handler knows it: a page of the wedding vendor detail screen, whose
     * favourite state the reply updates. The app's WeddingFavoriteHost is the series page's login
     * gate, another class.
     */
    public static class WeddingFavoriteHost {
        public Fragment fragment;

        public static class Fragment {
            public WeddingBizDetailActivity activity;
        }
    }
}
