package unnamed;

import android.text.TextUtils;

import com.torvara.android.model.more.City;
import com.torvara.android.model.more.OrderModel;
import com.torvara.android.view.order.BaseOrderActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Login gate of BaseOrderActivity.submitOrder: once the user is signed in the order is sent, and
 * its result goes to the caller's params, which open their own page, or else back to the activity
 * (success fragment or toast).
 * A login that fails or is left sends nothing.
 */
public class OrderSubmitCallback implements ActionCallback3 {
    public final BaseOrderActivity activity;
    public final int tag;
    public final String loadingMsg;
    public final OrderParams params;
    public final BaseFragment fragment;
    public final String businessId;
    public final String orderKey;
    public final String buildingId;
    public final String roomCode;
    public final String groupId;
    public final String from;
    public final String sObject;
    public final String depict;

    public OrderSubmitCallback(BaseOrderActivity activity, int tag, String loadingMsg, OrderParams params,
                               BaseFragment fragment, String businessId, String orderKey, String buildingId,
                               String roomCode, String groupId, String from, String sObject, String depict) {
        this.activity = activity;
        this.tag = tag;
        this.loadingMsg = loadingMsg;
        this.params = params;
        this.fragment = fragment;
        this.businessId = businessId;
        this.orderKey = orderKey;
        this.buildingId = buildingId;
        this.roomCode = roomCode;
        this.groupId = groupId;
        this.from = from;
        this.sObject = sObject;
        this.depict = depict;
    }

    /** The login failed or was left: nothing is submitted. */
    @Override
    public void load() {
    }

    /** Signed in (now or already): the order goes out under the loading text. */
    @Override
    public void setLoading(boolean alreadyLoggedIn) {
        activity.showProgress(TextUtils.isEmpty(loadingMsg) ? "正在提交，请稍后..." : loadingMsg);
        City city = AppConfig.getCity();
        Map<String, String> map = new HashMap<String, String>();
        map.put("order_from", TrackTagBuilder.buildTag(city == null ? "" : city.getShortName(), tag));
        map.put("city", city == null ? "" : city.getId());
        map.put("mobile", UserSession.getMobile());
        map.put("user_id", UserSession.getUserId());
        map.put("request_id", activity.requestId);
        map.put("page", from);
        map.put("biz_id", businessId);
        map.put("order_key", orderKey);
        map.put("building_id", buildingId);
        map.put("room_code", roomCode);
        map.put("group_id", groupId);
        map.put("s_object", sObject);
        map.put("remark", depict);
        new OrderApi().createOrder(new ResultHandler(this), map);
    }

    /** Order reply: the parsed OrderModel is handed to the caller's params, else to the activity. */
    public static class ResultHandler extends BusinessHandler {
        public final OrderSubmitCallback owner;

        public ResultHandler(OrderSubmitCallback owner) {
            super(owner.activity);
            this.owner = owner;
        }

        @Override
        public void onSuccess(Object result) {
            if (result instanceof OrderModel && owner.params != null) {
                // The caller's params take the result and open their own page (the gift claim's).
                owner.activity.dismissProgress();
                owner.params.onSuccess(result);
            } else if (result instanceof OrderModel) {
                BaseOrderActivity.handleOrderResult(owner.activity, owner.fragment, (OrderModel) result);
            } else {
                onFailure(ResultCode.PARSE_ERROR);
            }
        }

        @Override
        public void onFailure(ResultCode resultCode) {
            owner.activity.dismissProgress();
            BaseOrderActivity.handleBookingFailed(owner.activity);
            if (owner.params != null) {
                owner.params.onError(resultCode);
            }
        }
    }
}
