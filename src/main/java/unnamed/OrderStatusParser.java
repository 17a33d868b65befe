/*
 * Turns an order status response into an OrderStatusModel whose fields are always set, using empty
 * strings for anything the response lacks.
 */
package unnamed;

import com.torvara.android.model.profile.order.OrderStatusModel;

import org.json.JSONObject;

/**
 * This class represents parser of order status json.
 */
public class OrderStatusParser extends JsonParser<OrderStatusModel> {
	@Override
	public OrderStatusModel parse(String responseString)
			throws Exception {
		OrderStatusModel orderStatusModel = new OrderStatusModel();
		// Every field starts as an empty string, so a failed response still yields a model with no
		// null values.
		String msg = "";// 返回信息
		String code = "";
		String status = "";// 订单状态
		String trade_no = "";// 支付流水号
		String trade_status = "";
		String discount_rule = "";
		String cashback_rule = "";
		String amount = "";
		String first_pay_rate = "";
		String contract_amount = "";

		JSONObject jo = new JSONObject(responseString);
		msg = jo.optString("msg");
		code = jo.optString("code");
		// Only code "1" reads the data object; any other code, including a missing one that
		// optString turns into "", leaves everything except msg and code empty.
		if (code.equals("1")) {
			JSONObject dataObject = jo.optJSONObject("data");
			status = dataObject.optString("status");
			
			JSONObject pay_order = dataObject.optJSONObject("pay_order");
			// pay_order is optional: without it trade_no, contract_amount and trade_status stay
			// empty while the other data fields are still read.
			if (pay_order != null) {
				trade_no = pay_order.optString("trade_no");
				contract_amount = pay_order.optString("contract_amount");
				trade_status = pay_order.optString("trade_status");
			}
			discount_rule = dataObject.optString("discount_rule");
			cashback_rule = dataObject.optString("cashback_rule");
			first_pay_rate = dataObject.optString("first_pay_rate");
			amount = dataObject.optString("amount");
		}
		orderStatusModel.setMsg(msg);
		orderStatusModel.setCode(code);
		orderStatusModel.setStatus(status);
		orderStatusModel.setTrade_no(trade_no);
		orderStatusModel.setTrade_status(trade_status);
		orderStatusModel.setDiscount_rule(discount_rule);
		orderStatusModel.setCashback_rule(cashback_rule);
		orderStatusModel.setContract_amount(contract_amount);
		orderStatusModel.setAmount(amount);
		orderStatusModel.setFirstPayRate(first_pay_rate);
		return orderStatusModel;
	}
}
