/*
 * Maps the "data" object of a payment-detail JSON response onto a new OrderPayDetailModel, one
 * string field per key, and returns it.
 */
package unnamed;

import com.torvara.android.model.profile.order.OrderPayDetailModel;

import org.json.JSONObject;

public class OrderPayDetailParser extends JsonParser<OrderPayDetailModel> {

	@Override
	public OrderPayDetailModel parse(String response) throws Exception {
		OrderPayDetailModel orderPayDetailModel = new OrderPayDetailModel();
		JSONObject resultObject = new JSONObject(response);
		// A response without a "data" object leaves dataObject null, so the first optString below
		// throws and parse passes the failure to its caller.
		JSONObject dataObject = resultObject.optJSONObject("data");

		// optString returns an empty string for any missing key, so absent amounts or names reach
		// the model as "" rather than null.
		String tradeNo = dataObject.optString("trade_no");
		String createTime = dataObject.optString("create_time");
		String payable = dataObject.optString("payable");
		String tradeAmount = dataObject.optString("trade_amount");
		String cashBack = dataObject.optString("cash_back");
		String tradeStatus = dataObject.optString("trade_status");
		String totalPrice = dataObject.optString("total_price");
		String userName = dataObject.optString("user_name");
		String createrName = dataObject.optString("creator_name");
		String bizName = dataObject.optString("biz_name");
		String bizId = dataObject.optString("biz_id");
		String cashBackTxt = dataObject.optString("cash_back_txt");

		// Several keys are stored under other model names: for example, "trade_no" becomes the pay
		// order and "payable" becomes the amount that should be paid.
		orderPayDetailModel.setPayOrder(tradeNo);
		orderPayDetailModel.setPayDate(createTime);
		orderPayDetailModel.setShouldPay(payable);
		orderPayDetailModel.setPayMoney(tradeAmount);
		orderPayDetailModel.setBalanceDiscount(dataObject.optString("balance_discount"));
		orderPayDetailModel.setCouponDiscount(dataObject.optString("coupon_discount"));
		orderPayDetailModel.setCashBack(cashBack);
		orderPayDetailModel.setTradeStatus(tradeStatus);
		orderPayDetailModel.setTotalPrice(totalPrice);
		orderPayDetailModel.setPayUserName(userName);
		orderPayDetailModel.setCreatorName(createrName);
		orderPayDetailModel.setBizName(bizName);
		orderPayDetailModel.setBizId(bizId);
		orderPayDetailModel.setCashBackTxt(cashBackTxt);
		orderPayDetailModel.setCouponType(dataObject.optString("coupon_type"));
		return orderPayDetailModel;
	}

}
