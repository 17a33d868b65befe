/*
 * On success with a business detail model, it copies the favourite flag into the host's detail
 * model through the listener's owner chain, then refreshes the favourite icon. Other results and
 * failures are ignored.
 */
package unnamed;

import com.torvara.android.model.wedding.WeddingBizDetailModel;
import com.torvara.library.controller.BusinessHandler;

public class WeddingBizDetailResponseHandler
extends BusinessHandler {
    public final TravelLoadListener listener;

    public WeddingBizDetailResponseHandler(TravelLoadListener travelLoadListener, RequestCallback3 requestCallback3) {
        super(requestCallback3);
        this.listener = travelLoadListener;
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof WeddingBizDetailModel) {
            // The flag is stored before the icon refresh, which follows it.
            this.listener.owner.host.detailModel.setIsBizFav(((WeddingBizDetailModel)object).getIs_favorite());
            this.listener.owner.host.updateFavoriteIcon();
        }
    }
}
