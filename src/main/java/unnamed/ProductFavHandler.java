/*
 * Handles the reply to a favourite toggle on a product detail screen. A CodeMsgModel reply always
 * has its message shown. On code "1" it also updates the product's fav flag and collection count,
 * then posts the product on the discovery_refresh_product channel.
 */
package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.discovery.DiscoveryProductDetailActivity;
import com.torvara.library.controller.BusinessHandler;

public class ProductFavHandler extends BusinessHandler {
    public final boolean fav;
    public final DiscoveryProductDetailActivity activity;

    public ProductFavHandler(DiscoveryProductDetailActivity activity, RequestCallback3 requestCallback3, boolean fav) {
        super(requestCallback3);
        this.fav = fav;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        if(data instanceof CodeMsgModel){
            CodeMsgModel codeMsgModel = (CodeMsgModel)data;
            activity.showToast(codeMsgModel.getMsg());
            if("1".equals(codeMsgModel.getCode())){
                activity.product.setFav(fav);
                // The count moves by one in the requested direction; for example, 10 becomes 11
                // when fav is true and 9 when it is false.
                activity.product.setCollectionCount(activity.product.getCollectionCount()
                        + (fav ? 1 : -1));
                EventBus.channel("discovery_refresh_product").post(activity.product);
            }
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        activity.showToast("请求失败，请重试");
    }
}
