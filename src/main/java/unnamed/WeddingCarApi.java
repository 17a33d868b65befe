/*
 * Builds requests for the wedding-car endpoints: tag filters, car list and detail, and order list,
 * detail, creation and repayment. Each method turns its arguments into form name-value pairs, adds
 * the current city from AppConfig and, for order calls, the user id from UserSession. It then
 * hands them, with a path and a parser, to the inherited send or requestWithPairs. Results reach
 * the caller through the supplied BusinessHandler; createOrder and repayOrder pass a null parser.
 */
package unnamed;

import com.torvara.android.model.profile.order.PayCarArgumentModel;
import com.torvara.library.controller.BusinessHandler;

import org.apache.http.message.BasicNameValuePair;

public class WeddingCarApi extends ApiClient {

    public WeddingCarApi() {
        super();
    }

    public WeddingCarApi(RequestConfig config) {
        super(config);
    }

    /**
     * Sends no parameters; WeddingCarFilterParser reads the response.
     */
    public void loadTags(BusinessHandler businessHandler) {
        send(businessHandler, new WeddingCarFilterParser(), "/new/hunche/tag");
    }

    /**
     * Offset and limit page the results; sort, type, color and brand are passed through unchanged.
     */
    public void loadCarList(BusinessHandler businessHandler, int offset, int limit, String sort, String type, String color, String brand) {

        // The "" + int concatenation turns the numbers into decimal strings; for example, offset
        // 20 becomes "20".
        BasicNameValuePair param1 = new BasicNameValuePair("offset", "" + offset);
        BasicNameValuePair param2 = new BasicNameValuePair("limit", "" + limit);
        BasicNameValuePair param3 = new BasicNameValuePair("sort", sort);
        BasicNameValuePair param4 = new BasicNameValuePair("type", type);
        BasicNameValuePair param5 = new BasicNameValuePair("color", color);
        BasicNameValuePair param6 = new BasicNameValuePair("brand", brand);
        // The list call sends the city's getShortName value.
        BasicNameValuePair param7 = new BasicNameValuePair("city", AppConfig.getCity().getShortName());
        send(businessHandler, new WeddingCarListParser(), "/new/hunche/list", param1, param2, param3, param4, param5, param6, param7);
    }

    public void loadCarDetail(BusinessHandler businessHandler, String id){

        BasicNameValuePair param1 = new BasicNameValuePair("id", id);
        // Detail sends getNameCn for the city rather than the getShortName used by the list call.
        BasicNameValuePair param2 = new BasicNameValuePair("city", AppConfig.getCity().getNameCn());

        send(businessHandler, new WeddingCarParser(), "/new/hunche/detail", param1, param2);
    }

    public void loadOrderList(BusinessHandler businessHandler, int offset, int limit) {

        // The user id is read from the session at call time, not when this client is constructed.
        BasicNameValuePair param1 = new BasicNameValuePair("user_id", UserSession.getUserId());
        BasicNameValuePair param2 = new BasicNameValuePair("offset", "" + offset);
        BasicNameValuePair param3 = new BasicNameValuePair("limit", "" + limit);
        BasicNameValuePair param4 = new BasicNameValuePair("city", AppConfig.getCity().getShortName());

        // OrderListRequest is passed as the parser for this response.
        send(businessHandler, new OrderListRequest(), "/new/hunche/order_list", param1 , param2 , param3 , param4);

    }

    /**
     * Sends eighteen pairs: the session user id, the city, and sixteen values copied from the
     * model, with the trade number sent under "id".
     */
    public void createOrder(BusinessHandler businessHandler, PayCarArgumentModel payCarArgumentModel) {

        BasicNameValuePair user_id = new BasicNameValuePair("user_id", UserSession.getUserId());
        BasicNameValuePair id = new BasicNameValuePair("id", payCarArgumentModel.getTrade_no());
        BasicNameValuePair order_amount = new BasicNameValuePair("order_amount", payCarArgumentModel.getOrderAmount());
        BasicNameValuePair order_remark = new BasicNameValuePair("order_remark", payCarArgumentModel.getOrderRemark());
        BasicNameValuePair order_from = new BasicNameValuePair("order_from", payCarArgumentModel.getOrderFrom());
        BasicNameValuePair name = new BasicNameValuePair("name", payCarArgumentModel.getOrderName());
        BasicNameValuePair mobile = new BasicNameValuePair("mobile", payCarArgumentModel.getOrderMobile());
        BasicNameValuePair demand_date = new BasicNameValuePair("demand_date", payCarArgumentModel.getDemandDate());
        BasicNameValuePair coupon_id = new BasicNameValuePair("coupon_id", payCarArgumentModel.getCouponId());
        BasicNameValuePair address = new BasicNameValuePair("address", payCarArgumentModel.getAddress());
        BasicNameValuePair is_discount = new BasicNameValuePair("is_discount", payCarArgumentModel.getIs_discount());
        BasicNameValuePair over_ring = new BasicNameValuePair("over_ring", payCarArgumentModel.getOverRing());
        BasicNameValuePair over_mileage = new BasicNameValuePair("over_mileage", payCarArgumentModel.getOverMileage());
        BasicNameValuePair over_time = new BasicNameValuePair("over_time", payCarArgumentModel.getOverTime());
        BasicNameValuePair extra = new BasicNameValuePair("extra", payCarArgumentModel.getExtra());
        BasicNameValuePair city = new BasicNameValuePair("city", AppConfig.getCity().getNameCn());
        // getPayChannel must return a non-null channel, because getCode is called on it here.
        BasicNameValuePair pay_method = new BasicNameValuePair("pay_method",payCarArgumentModel.getPayChannel().getCode());
        BasicNameValuePair coupon_receive_id = new BasicNameValuePair("coupon_receive_id", payCarArgumentModel.getCoupon_receive_id());

        // requestWithPairs receives a null parser, unlike the send calls elsewhere.
        requestWithPairs(businessHandler, null, "/new/hunche/order_create", user_id, id, order_amount, order_remark, order_from,
                name, mobile, demand_date, coupon_id, address, is_discount, over_ring, over_mileage, over_time, extra, city, pay_method, coupon_receive_id);

    }

    public void loadOrderDetail(BusinessHandler businessHandler, String trade_no) {

        BasicNameValuePair user_id = new BasicNameValuePair("user_id", UserSession.getUserId());
        // "" + trade_no turns a null trade number into the text "null".
        BasicNameValuePair id = new BasicNameValuePair("id", "" + trade_no);
        BasicNameValuePair city = new BasicNameValuePair("city", AppConfig.getCity().getShortName());
        send(businessHandler, new OrderDetailRequest(), "/new/hunche/order_detail", user_id, id, city);
    }

    /**
     * Sends a repay request for an existing trade number, with the chosen channel's code as
     * pay_method.
     */
    public void repayOrder(BusinessHandler businessHandler, String trade_no , String order_from , PayCallback.PayChannel payChannel){

        BasicNameValuePair user_id = new BasicNameValuePair("user_id", UserSession.getUserId());
        BasicNameValuePair id = new BasicNameValuePair("id", "" + trade_no);
        // As with the id, a null order_from is sent as the text "null".
        BasicNameValuePair order_from_temp = new BasicNameValuePair("order_from", "" + order_from);
        BasicNameValuePair city = new BasicNameValuePair("city", AppConfig.getCity().getShortName());
        BasicNameValuePair pay_method = new BasicNameValuePair("pay_method",payChannel.getCode());
        requestWithPairs(businessHandler, null, "/new/hunche/order_repay", user_id, id , order_from_temp , city , pay_method);

    }
}
