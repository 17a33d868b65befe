/*
 * Turns a JSON response into an OrderGiftInitModel by reading the top-level "message" object and
 * four optional sections inside it: an applied-gift array, one confirmation object, a
 * recommended-hotel array and an image-storage object. Each section is read on its own, and a
 * missing section leaves the matching model field untouched. Missing keys inside an entry become
 * empty strings, 0 or false through org.json's opt* getters rather than failing.
 */
package unnamed;

import android.text.TextUtils;

import com.torvara.android.model.ordergift.OrderGift;
import com.torvara.android.model.ordergift.OrderGiftInitModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderGiftInitParser extends JsonParser<OrderGiftInitModel> {

	@Override
	public OrderGiftInitModel parse(String response) throws Exception {
		OrderGiftInitModel orderGiftModel = new OrderGiftInitModel();
		JSONObject dataObject = new JSONObject(response);
		// The response must carry a "message" object; if it is absent, msgObject is null and the
		// next call throws, and parse passes that exception to its caller.
		JSONObject msgObject = dataObject.optJSONObject("message");
		JSONArray messageList = msgObject.optJSONArray("apply_list");
		List<OrderGift> orderGiftList = null;

		// An absent or non-array "apply_list" skips this block, so setAppliedList is never called;
		// an empty array still sets an empty list.
		if (messageList != null) {
			orderGiftList = new ArrayList<OrderGift>();
			for (int i = 0; i < messageList.length(); i++) {
				// Unlike the opt* calls, getJSONObject throws if an element is not an object,
				// which ends the whole parse.
				JSONObject responseObject = messageList.getJSONObject(i);
				
				OrderGift gift = new OrderGift();
				gift.setOrderId(responseObject.optString("order_id"));
				gift.setHotelName(responseObject.optString("hotel_name"));
				gift.setHotelImage(responseObject.optString("hotel_pic"));
				gift.setHotelId(responseObject.optString("hotel_id"));
				gift.setStatusCode(responseObject.optInt("status"));
				gift.setStatusText(responseObject.optString("status_show"));
				gift.setStatusReason(responseObject.optString("show_message"));
				gift.setNeedAddress(responseObject.optBoolean("address_empty"));
				gift.setApplyId(responseObject.optString("apply_id"));
				gift.setExpressNumber(responseObject.optString("express_no"));
				orderGiftList.add(gift);
			}

			orderGiftModel.setAppliedList(orderGiftList);
		}
		
		JSONObject confirmObject = msgObject.optJSONObject("biz_confirm_list");
		if (confirmObject != null) {
			// The confirmation entry is built only when "appoint_order_id" is a non-empty string;
			// an object without that id is ignored.
			if (!TextUtils.isEmpty(confirmObject.optString("appoint_order_id"))) {
				OrderGift gift = new OrderGift();
				gift.setHotelName(confirmObject.optString("hotel_name"));
				gift.setAppointId(confirmObject.optString("appoint_order_id"));
				gift.setUserName(confirmObject.optString("user_name"));
				gift.setPhoneNumber(confirmObject.optString("mobile"));
				gift.setUserIdNumber(confirmObject.optString("identity_no"));
				gift.setUserIdImage(confirmObject.optString("identity_img"));
				gift.setOrderImage(confirmObject.optString("pay_image"));
				gift.setDeskCount(confirmObject.optString("desk"));
				gift.setDeskPrice(confirmObject.optString("price"));
				gift.setTotalAmount(confirmObject.optString("total_price"));
				gift.setDate(confirmObject.optString("date"));
				gift.setCity(confirmObject.optString("city"));
				orderGiftModel.setConfirmOrderGift(gift);
			}
			
		}
		
		JSONArray recommendHotelArray = msgObject.optJSONArray("hotel_list");
		if (recommendHotelArray != null) {
			ArrayList<OrderGift> hotelGiftList = new ArrayList<OrderGift>();
			for (int i = 0; i < recommendHotelArray.length(); i++) {
				JSONObject responseObject = recommendHotelArray.getJSONObject(i);
				OrderGift gift = new OrderGift();
				gift.setHotelName(responseObject.optString("hotel_name"));
				gift.setAppointId(responseObject.optString("appoint_order_id"));
				gift.setHotelId(responseObject.optString("hotel_id"));
				gift.setCity(responseObject.optString("city"));
				gift.setDate(responseObject.optString("appoint_datetime"));
				hotelGiftList.add(gift);
			}
			orderGiftModel.setRecommendList(hotelGiftList);
		}
		
		// Both storage values are read only when this object exists; a missing "identity" or
		// "invoice" key yields an empty string.
		JSONObject imgStorageObj = msgObject.optJSONObject("img_storage_object");
		if (imgStorageObj != null) {
			orderGiftModel.setIdCardImgStorageObj(imgStorageObj.optString("identity"));
			orderGiftModel.setOrderImgStorageObj(imgStorageObj.optString("invoice"));
		}
		return orderGiftModel;
	}
}
