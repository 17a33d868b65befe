/*
 * Handles the reply to an order booking. It hides the progress view and records per-user flags in
 * the "user_order_flag" preferences. Any cast-compatible reply then opens the hotel wedding page
 * with the fragment's saved filter state.
 */
package unnamed;

import com.torvara.android.model.more.OrderModel;
import com.torvara.library.controller.BusinessHandler;

public class OrderSubmitHandler extends BusinessHandler {
    public final OrderSubmitCallback2 owner;

    public OrderSubmitHandler(OrderSubmitCallback2 e, RequestCallback3 callback) {
        super(callback);
        owner = e;
    }

    @Override
    public void onSuccess(Object obj) {
        OrderModel model = (OrderModel) obj;
        owner.owner.fragment.dismissProgress();
        // Code "1" sets the key equal to the user id to true, so for user id "42" the key is "42".
        if ("1".equals(model.getCode())) {
            String id = UserSession.getUserId();
            PrefsStore.get("user_order_flag").putBoolean(id,
                    true);
        }
        // The wedding page opens whatever the reply code is.
        owner.owner.fragment.openHotelWeddingPage(owner.owner.fragment.saveFilterState());
        // The second key is the user id plus "show", such as "42show". It is written as true only
        // when the user-id key reads false, and it is checked after the code "1" write above.
        String id = UserSession.getUserId();
        if(! PrefsStore.get("user_order_flag").getBoolean(id, false)) {
            PrefsStore.get("user_order_flag").putBoolean(
                    id + "show", true);
        }
    }

    @Override
    public void onFailure(ResultCode c) {
        owner.owner.fragment.dismissProgress();
        owner.owner.fragment.showToast("预约失败，请重试！");
        String id = UserSession.getUserId();
        // A failed request sets the "show" key to false and opens no page.
        PrefsStore.get("user_order_flag").putBoolean(id
                + "show", false);
    }

}
