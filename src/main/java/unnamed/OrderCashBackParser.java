/*
 * Parses a cash-back response into an OrderCashBackModel: totals from "data" and one item per
 * element of "data.list". Every value is kept as a string, with "" for missing keys.
 */
package unnamed;

import com.torvara.android.model.profile.order.OrderCashBackItemModel;
import com.torvara.android.model.profile.order.OrderCashBackModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderCashBackParser extends JsonParser<OrderCashBackModel> {

	@Override
	public OrderCashBackModel parse(String jsonStr) throws Exception {
		OrderCashBackModel cashBackModel = new OrderCashBackModel();
		JSONObject root = new JSONObject(jsonStr);
		// Both "data" and its "list" must be present, because neither is null-checked before use.
		JSONObject data = root.optJSONObject("data");
		
		String total = data.optString("total");
		// The key "total_amount" becomes the model's cash-back total, separate from "total".
		String cashBackTotal = data.optString("total_amount");
		
		JSONArray cashBackListArr = data.optJSONArray("list");
		ArrayList<OrderCashBackItemModel> items  = new ArrayList<OrderCashBackItemModel>();
		for (int i = 0; i < cashBackListArr.length(); i++) {
			JSONObject object = cashBackListArr.optJSONObject(i);
			String amount = object.optString("amount");
			String remark = object.optString("remark");
			String trade_no = object.optString("trade_no");
			String time = object.optString("time");
			String direction = object.optString("direction");
			String serviceType = object.optString("service_type");
			String appointmentid = object.optString("appointmentid");
			
			OrderCashBackItemModel item = new OrderCashBackItemModel();
			item.setAmount(amount);
			item.setRemark(remark);
			item.setTrade_no(trade_no);
			item.setTime(time);
			item.setDirection(direction);
			item.setServiceType(serviceType);
			item.setAppointmentID(appointmentid);
			
			items.add(item);
		}
		// The totals are set after the loop, so a failing element leaves nothing on the returned
		// model.
		cashBackModel.setTotal(total);
		cashBackModel.setCashBackTotal(cashBackTotal);
		cashBackModel.setCashBackModels(items);
		return cashBackModel;
	}

}
