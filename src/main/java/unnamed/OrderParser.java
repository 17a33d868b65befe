/*
 * Parses an order response in which code and msg are mandatory and always copied. The data object
 * is read only when code equals the success result's code, and it supplies the new-order flag and
 * the order id.
 */
package unnamed;

import com.torvara.android.model.more.OrderModel;

import org.json.JSONObject;

public class OrderParser extends ResponseParser<OrderModel> {

    @Override
    public OrderModel parse(String json) throws Exception {
        OrderModel orderModel = new OrderModel();
        JSONObject jsonObject = new JSONObject(json);
        String code = jsonObject.getString("code");
        String msg = jsonObject.getString("msg");
        // is_new_user is read from the top level, not from data, but it is applied only on
        // success.
        String isNewUser = jsonObject.optString("is_new_user");
        orderModel.setCode(code);
        orderModel.setMsg(msg);
        if (OrderResult.success.getCode().equals(code)) {
            // getJSONObject throws when a success response has no data object.
            JSONObject data = jsonObject.getJSONObject("data");
            String isNewOrder = data.optString("is_new_order");
            String isNewOrd = data.optString("order_id");
            // Only "1" and "0" set a flag. Any other value, including a missing key read as "",
            // leaves the flag unset.
            if ("1".equals(isNewOrder)) {
                orderModel.setNewOrder(true);
            } else if ("0".equals(isNewOrder)) {
                orderModel.setNewOrder(false);
            }

            if ("1".equals(isNewUser)) {
                orderModel.setNewUser(true);
            } else if ("0".equals(isNewUser)) {
                orderModel.setNewUser(false);
            }
            orderModel.setOrder_id(isNewOrd);
        }
        return orderModel;
    }

}
