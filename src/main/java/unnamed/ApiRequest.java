package unnamed;

import com.torvara.library.controller.BusinessHandler;

import org.apache.http.message.BasicNameValuePair;

/**
 * Small requests of the order and overseas pages: ad slots, leads/orders, order cancelling and
 * tracking events.
 */
public class ApiRequest extends ApiClient {

    public static final String PATH_CANCEL_ORDER = "/new/order/cancel";
    public static final String PATH_TRACK = "https://track.weddingvendor.example/collect/insert";

    public ApiRequest() {
        super();
    }

    public ApiRequest(ApiClient.RequestConfig config) {
        super(config);
    }

    static BasicNameValuePair pair(String name, Object value) {
        return new BasicNameValuePair(name, value == null ? "" : String.valueOf(value));
    }

    /** The ads of one slot, as a map from slot id to group (like HttpRequest2.send). */
    public void request(BusinessHandler handler, String adId) {
        send(handler, new AdMasJsonParser(), HttpRequest2.PATH_ADS, pair("adids", adId), pair("city", HttpRequest2.currentCity()));
    }

    /** Leads / order submission: order source, service type, detail. */
    public void createOrder(BusinessHandler handler, int orderFrom, String serviceType, String detail) {
        new HttpRequest2(config).submitLeads(handler, orderFrom, serviceType, detail);
    }

    /** Cancels the payment the pay list's row set as the keyword. */
    public void cancelOrder(BusinessHandler handler, String cityId) {
        requestWithPairs(handler, new CodeMsgParser(), HttpRequest2.PATH_PAY_CANCEL, pair("user_id", UserSession.getUserId()),
                pair("city_id", cityId), pair("keyword", AppointmentOrderFragment.getKeyword()));
    }

    public void sendTrackEvent(BusinessHandler handler, String city, String event, String label) {
        requestWithPairs(handler, new CodeMsgParser(), PATH_TRACK, pair("city", city), pair("event", event),
                pair("label", label), pair("uuid", ChannelHelper.getDeviceId()));
    }
}
