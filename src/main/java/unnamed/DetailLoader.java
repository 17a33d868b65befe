/*
 * Builds the honeymoon and overseas wedding requests. Each public method picks one path constant,
 * a parser or null, and name/value pairs, then hands them with the caller's handler to the
 * inherited send or requestWithPairs. Every parameter goes through pair, so a null value is sent
 * as an empty string. User-bound requests add the session's user id, and the index and overseas
 * requests add the current city.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;

import org.apache.http.message.BasicNameValuePair;

/**
 * Honeymoon and overseas-wedding pages: lists, details, orders and their pay requests.
 */
public class DetailLoader extends ApiClient {

    public static final String PATH_HONEYMOON_INDEX = "/new/honeymoon/index";
    public static final String PATH_HONEYMOON_DETAIL = "/new/honeymoon/detail";
    public static final String PATH_HONEYMOON_ORDERS = "/new/honeymoon/orderList";
    public static final String PATH_HONEYMOON_ORDER = "/new/honeymoon/orderDetail";
    public static final String PATH_OVERSEAS_LIST = "/new/overseas/list";
    public static final String PATH_OVERSEAS_ITEMS = "/new/overseas/items";
    public static final String PATH_PAY_INFO = "/new/pay/info";
    public static final String PATH_HONEYMOON_PAY = "/new/honeymoon/pay";

    public DetailLoader() {
        super();
    }

    public DetailLoader(ApiClient.RequestConfig config) {
        super(config);
    }

    /**
     * Turns any value into a form pair. Null becomes "" and anything else its String.valueOf text,
     * so an int page 3 is sent as "3" and a null id as an empty value.
     */
    static BasicNameValuePair pair(String name, Object value) {
        return new BasicNameValuePair(name, value == null ? "" : String.valueOf(value));
    }

    /** Honeymoon index (destinations and products) of the chosen city. */
    public void load(BusinessHandler handler) {
        send(handler, new HoneyMoonIndexParser(), PATH_HONEYMOON_INDEX, pair("city", HttpRequest2.currentCity()));
    }

    /** One honeymoon product by id, read into the "b1" holder (HoneymoonDetail) with its code/msg. */
    public void loadDetail(BusinessHandler handler, String id) {
        send(handler, new HoneymoonDetailParser(), PATH_HONEYMOON_DETAIL, pair("id", id), pair("user_id", UserSession.getUserId()));
    }

    /** One of the user's honeymoon orders by id (code/msg/data, the data keys being the model's). */
    public void load(BusinessHandler handler, String id) {
        // The order detail is parsed inline. The root's "data" object is read into the order
        // model, or an empty model is made when that key is absent, and the root "code" is copied
        // onto it either way. Whenever the text parses, the handler therefore gets a model even
        // for an error answer.
        send(handler, new JsonParser<com.torvara.android.model.honeymoon.HoneymoonOrderDetailModel>() {
            @Override
            public com.torvara.android.model.honeymoon.HoneymoonOrderDetailModel parse(String json) throws Exception {
                com.alibaba.fastjson.JSONObject root = com.alibaba.fastjson.JSON.parseObject(json);
                com.torvara.android.model.honeymoon.HoneymoonOrderDetailModel model = root.containsKey("data")
                        ? root.getObject("data", com.torvara.android.model.honeymoon.HoneymoonOrderDetailModel.class)
                        : new com.torvara.android.model.honeymoon.HoneymoonOrderDetailModel();
                model.setCode(root.getString("code"));
                return model;
            }
        }, PATH_HONEYMOON_ORDER, pair("id", id), pair("user_id", UserSession.getUserId()));
    }

    /** Destinations of the overseas three-step order, read raw (data.items). */
    public void load(OverseasItemsHandler handler) {
        send(handler, null, PATH_OVERSEAS_ITEMS, pair("city", HttpRequest2.currentCity()));
    }

    /** Overseas weddings, page by page. */
    public void loadOverseasList(BusinessHandler handler, int page) {
        // The page size is fixed at DisplayUtils.PAGE_SIZE (20), while the order list below takes
        // it from the caller.
        send(handler, new OverseasWeddingListParser(), PATH_OVERSEAS_LIST, pair("city", HttpRequest2.currentCity()),
                pair("page", page), pair("pagesize", DisplayUtils.PAGE_SIZE));
    }

    public void loadOrderList(BusinessHandler handler, int page, int pageSize) {
        // The caller's page number is sent unchanged under the name "offset".
        send(handler, new HoneymoonOrderParser(), PATH_HONEYMOON_ORDERS, pair("user_id", UserSession.getUserId()),
                pair("offset", page), pair("pagesize", pageSize));
    }

    public void requestPayInfo(BusinessHandler handler, String tradeNo, String orderFrom, Object payChannel) {
        // The pay channel is an Object and goes through pair, so a number is sent as its text.
        requestWithPairs(handler, null, PATH_PAY_INFO, pair("trade_no", tradeNo), pair("order_from", orderFrom),
                pair("pay_channel", payChannel), pair("user_id", UserSession.getUserId()));
    }

    public void requestHoneymoonPay(BusinessHandler handler, com.torvara.android.model.profile.order.HoneymoonPayModel model) {
        // Copies the pay model field by field, with its pay channel sent as "pay_method". A null
        // getter result becomes an empty parameter rather than being left out. The model itself
        // must not be null, since its getters are called directly.
        requestWithPairs(handler, null, PATH_HONEYMOON_PAY, pair("trade_no", model.getTrade_no()),
                pair("amount", model.getOrderAmount()), pair("order_from", model.getOrderFrom()),
                pair("coupon_receive_id", model.getCoupon_receive_id()), pair("is_discount", model.getIs_discount()),
                pair("extra", model.getExtra()), pair("pay_method", model.getPayChannel()),
                pair("depart_city", model.getDepart_city()), pair("depart_date", model.getDepart_date()),
                pair("remark", model.getOrderRemark()), pair("user_id", UserSession.getUserId()));
    }
}
