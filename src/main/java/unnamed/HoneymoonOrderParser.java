/*
 * Turns an order-list JSON response into a HoneymoonOrderListModel: code and message from the
 * root, total and business name from "data", then one item per element of "data.list". Every field
 * is read with opt methods, so a missing string becomes "" and a missing total becomes 0.
 */
package unnamed;

import com.torvara.android.model.honeymoon.HoneymoonOrderListModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HoneymoonOrderParser extends JsonParser<HoneymoonOrderListModel>{

	@Override
	public HoneymoonOrderListModel parse(String jsonStr) throws Exception {
		
		HoneymoonOrderListModel orderListModel = new HoneymoonOrderListModel();
		List<HoneymoonOrderListModel.HoneymoonOrderItemModel> orderList = new ArrayList<HoneymoonOrderListModel.HoneymoonOrderItemModel>();
		JSONObject rootJson = new JSONObject(jsonStr);
		orderListModel.setCode(rootJson.optString("code"));
		orderListModel.setMsg(rootJson.optString("msg"));
		
		// "data" must be present, because its fields are read without a null check.
		JSONObject dataJson = rootJson.optJSONObject("data");
		orderListModel.setTotal(dataJson.optInt("total"));
		orderListModel.setBizName(dataJson.optString("bizName"));
		
		JSONArray listJson = dataJson.optJSONArray("list");
		// A missing or empty list still leaves an empty list on the model, never null.
		if (listJson!=null&&listJson.length()>0) {
			HoneymoonOrderListModel.HoneymoonOrderItemModel orderItem = null;
			for (int i = 0; i < listJson.length(); i++) {
				orderItem = new HoneymoonOrderListModel.HoneymoonOrderItemModel();
				// optJSONObject returns null for an element that is not an object, and the setters
				// below would then fail.
				JSONObject orderJson = listJson.optJSONObject(i);
				orderItem.setOrderId(orderJson.optString("orderId"));
				orderItem.setOrderNo(orderJson.optString("orderNo"));
				orderItem.setCreateTime(orderJson.optString("createTime"));
				orderItem.setStatus(orderJson.optString("status"));
				orderItem.setSku_name(orderJson.optString("sku_name"));
				orderItem.setPlan_id(orderJson.optString("plan_id"));
				orderItem.setPlan_name(orderJson.optString("plan_name"));
				orderItem.setPrice(orderJson.optString("price"));
				orderItem.setNum(orderJson.optString("num"));
				orderItem.setTotalAmount(orderJson.optString("totalAmount"));
				orderItem.setPaidAmount(orderJson.optString("paidAmount"));
				orderItem.setImg(orderJson.optString("img"));
				orderList.add(orderItem);
			}
		}
		
		// The list is set even when empty, so callers can iterate it without checking.
		orderListModel.setOrderList(orderList);
		return orderListModel;
	}

}
