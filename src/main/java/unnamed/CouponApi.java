/*
 * Builds coupon requests against fixed relative paths. Each method picks its own response parser
 * and sends form pairs through the inherited send or requestWithPairs. The user id is read from
 * UserSession at call time, and all values go out as strings.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;

import org.apache.http.message.BasicNameValuePair;

public class CouponApi  extends ApiClient {

    public final String newListPath = "/new/coupon/new_list";
    public final String listPath = "/new/coupon/list";
    public final String receivePath = "/new/coupon/receive";
    public final String userTicketListPath = "/new/coupon/userTicketlist";
    public final String ticketListPath = "/new/coupon/ticketlist";
    public final String grabPath = "/new/coupon/grabcoupons";

    public CouponApi(RequestConfig config) {
        super(config);
    }

    /**
     * Besides the caller's trade amount, service type, business id and order id, this adds the
     * value of AppConfig.getCity().getNameCn() and DisplayUtils.getVersion().
     */
    public void requestNewList(BusinessHandler handler,
                               String trade_amount, String service_type, String biz_id, String order_id) {
        NewCouponListParser parser = new NewCouponListParser();
        send(handler, parser, newListPath,
                new BasicNameValuePair("user_id", UserSession.getUserId()),
                new BasicNameValuePair("trade_amount", trade_amount),
                new BasicNameValuePair("service_type", service_type),
                new BasicNameValuePair("biz_id", biz_id),
                new BasicNameValuePair("city", AppConfig.getCity().getNameCn()),
                new BasicNameValuePair("order_id", order_id),
                new BasicNameValuePair("version", DisplayUtils.getVersion()));
    }

    /**
     * Both ticket requests parse with CouponListParser. This one posts only the user id, while
     * requestTicketList also sends a limit of "9999".
     */
    public void requestUserTickets(BusinessHandler handler){
        CouponListParser parser = new CouponListParser();
        send(handler, parser, userTicketListPath,
                new BasicNameValuePair("user_id", UserSession.getUserId()));
    }

    public void receiveCoupon(BusinessHandler handler, String coupon_id, String service_type){
        CodeMsgParser parser = new CodeMsgParser();
        send(handler, parser, receivePath,
                new BasicNameValuePair("user_id", UserSession.getUserId()),
                new BasicNameValuePair("coupon_id", coupon_id),
                new BasicNameValuePair("service_type", service_type));
    }

    public void requestTicketList(BusinessHandler handler){
        CouponListParser parser = new CouponListParser();
        send(handler, parser, ticketListPath,
                new BasicNameValuePair("user_id", UserSession.getUserId()),
                new BasicNameValuePair("limit", "9999"));
    }

    /**
     * Unlike the other requests, this one goes through requestWithPairs. It also sends the mobile
     * number from UserSession alongside the coupon id.
     */
    public void grabCoupons(BusinessHandler handler, String id) {
        CouponParser parser = new CouponParser();
        requestWithPairs(handler, parser, grabPath,
                new BasicNameValuePair("id", id),
                new BasicNameValuePair("user_id", UserSession.getUserId()),
                new BasicNameValuePair("mobile", UserSession.getMobile()));
    }
}
