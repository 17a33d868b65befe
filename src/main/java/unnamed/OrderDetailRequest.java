/*
 * Turns an order-detail JSON response into a WeddingCarOrderBean. code and msg are always copied.
 * The order fields and car list are filled only when code is "1" and data is an object, so any
 * other response returns a bean that holds just code and msg.
 */
package unnamed;

import com.torvara.android.model.weddingCar.WeddingCarOrderBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderDetailRequest extends JsonParser<WeddingCarOrderBean> {

	public OrderDetailRequest() {

	}

	@Override
	public WeddingCarOrderBean parse(String jsonString) throws Exception {
		WeddingCarOrderBean bean = new WeddingCarOrderBean();
		JSONObject json = new JSONObject(jsonString);
		String code = json.optString("code");
		String msg = json.optString("msg");
		JSONObject data = json.optJSONObject("data");
		// optString gives an empty string for a missing code, so equals needs no null check and
		// such a response skips the detail branch.
		if (code.equals("1") && data != null) {

			String orderDate = data.optString("demandDate");
			String orderStatus = data.optString("status");
			// paidAmount is what the bean receives as its order price.
			String examineStatus = data.optString("paidAmount");
			String orderNumber = data.optString("orderNo");
			String orderPath = data.optString("address");
			// encryptMobile becomes the order phone, while mobile, read below, becomes the
			// separate order mobile.
			String orderPhone = data.optString("encryptMobile");
			String orderOuter = data.optString("is_ring");
			String orderDistance = data.optString("miles_num");
			String orderTime = data.optString("time_num");
			String orderOuterPrice = data.optString("ring_amount");
			String orderOuterOutOfPrice = data.optString("miles_amount");
			String orderOuterHourPrice = data.optString("time_amount");
			String balanceDiscount = data.optString("balanceDiscount");
			String couponDiscount = data.optString("couponDiscount");
			String orderName = data.optString("name");
			String mobile = data.optString("mobile");
			JSONArray arrayCarlist = data.optJSONArray("carList");
			List<WeddingCarOrderBean.CarInfo> carInfos = new ArrayList<WeddingCarOrderBean.CarInfo>();
			// Without carList the bean still gets an empty car list rather than null.
			if (arrayCarlist != null) {
				for (int i = 0; i < arrayCarlist.length(); i++) {
					WeddingCarOrderBean.CarInfo carInfo = new WeddingCarOrderBean.CarInfo();
					JSONObject object = arrayCarlist.optJSONObject(i);
					// brand fills the car name, serie the series and num the car number.
					carInfo.setCarImgUrl(object.optString("img"));
					carInfo.setCarNumber(object.optString("num"));
					carInfo.setCarName(object.optString("brand"));
					carInfo.setCarSeries(object.optString("serie"));
					carInfo.setCarModel(object.optString("model"));
					carInfo.setCarPrice(object.optString("price"));
					carInfo.setCarServiceTime(object.optString("serviceTime"));
					carInfo.setCarColor(object.optString("color"));
					carInfo.setCarId(object.optString("id"));
					carInfos.add(carInfo);
				}
			}
			bean.setOrderDate(orderDate);
			bean.setOrderStatus(orderStatus);
			bean.setOrderPrice(examineStatus);
			bean.setOrderNumber(orderNumber);
			bean.setOrderPath(orderPath);
			bean.setOrderPhone(orderPhone);
			bean.setOrderOuter(orderOuter);
			bean.setOrderDistance(orderDistance);
			bean.setOrderTime(orderTime);
			bean.setOrderOuterPrice(orderOuterPrice);
			bean.setOrderOuterOutOfPrice(orderOuterOutOfPrice);
			bean.setOrderOuterHourPrice(orderOuterHourPrice);
			bean.setBalanceDiscount(balanceDiscount);
			bean.setCouponDiscount(couponDiscount);
			bean.setOrderCarlist(carInfos);
			bean.setOrderName(orderName);
			bean.setOrderMobile(mobile);
		}
		// Set outside the branch so that a caller can read code and msg when the detail was not
		// filled.
		bean.setCode(code);
		bean.setMsg(msg);
		return bean;
	}
}
