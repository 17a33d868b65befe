/*
 * Builds an OrderGift from the fields of the response's "message" object, or returns null when
 * that object is missing or empty. Each field is read with an opt getter, so a missing key becomes
 * an empty string, or 0 for status, rather than an error. Invalid outer JSON still throws.
 */
package unnamed;

import com.torvara.android.model.ordergift.OrderGift;

import org.json.JSONObject;

public class OrderGiftParser extends ResponseParser<OrderGift> {
    @Override
    public OrderGift parse(final String json) throws Exception {
        JSONObject object = new JSONObject(json);
        // optJSONObject returns null when message is missing or is not a JSON object, such as a
        // string or an array.
        JSONObject message = object.optJSONObject("message");
        OrderGift giftOrder = null;
        // An object with no keys prints as {}, so a missing message and an empty message both skip
        // construction.
        if (message != null && !message.toString().equals("{}")
                && !message.toString().equals("")) {
            giftOrder = new OrderGift();
            giftOrder.setCity(message.optString("order_city"));
            giftOrder.setStatusCode(message.optInt("status"));
            giftOrder.setStatusText(message.optString("status_show"));
            giftOrder.setStatusReason(message.optString("failed_message"));
            giftOrder.setMessage(message.optString("sms_show"));
            giftOrder.setMessageDesc(message.optString("sms_attention"));
            giftOrder.setHotelName(message.optString("hotel_name"));
            giftOrder.setDeskCount(message.optString("desk"));
            giftOrder.setDeskPrice(message.optString("price"));
            giftOrder.setTotalAmount(message.optString("total_price"));
            giftOrder.setDate(message.optString("date"));
            giftOrder.setOrderImage(message.optString("pay_image"));
            giftOrder.setUserName(message.optString("name"));
            giftOrder.setPhoneNumber(message.optString("mobile"));
            giftOrder.setUserIdNumber(message.optString("identity_no"));
            giftOrder.setUserIdImage(message.optString("identity_img"));
            giftOrder.setExpressNumber(message.optString("express_no"));
            giftOrder.setConsigneeName(message.optString("consignee"));
            giftOrder.setConsigneePhone(message.optString("consignee_mobile"));
            giftOrder.setConsigneeAddress(message.optString("address"));
            giftOrder.setConsigneeRemarks(message.optString("comment"));

        }
        // Callers must handle null, which comes back for any response whose message is missing or
        // empty.
        return giftOrder;
    }

}
