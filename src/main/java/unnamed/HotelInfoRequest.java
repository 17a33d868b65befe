/*
 * Builds three requests on the API client: search types for the current city, a business's info by
 * id and service type, and the signed-in user's invitation coupons. The first is read by
 * SearchIconParser and the other two by CodeMsgParser.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;

import org.apache.http.message.BasicNameValuePair;

/**
 * The reviewed business, the user's invitation coupons and the search types of the search bar.
 */
public class HotelInfoRequest extends ApiClient {

    public static final String PATH_SEARCH_TYPES = "/new/app/searchTypes";
    public static final String PATH_BIZ_INFO = "/biz/info";
    public static final String PATH_REVIEW = "/biz/comment/review";
    public static final String PATH_INVITATIONS = "/new/coupon/invitationList";

    public HotelInfoRequest() {
        super();
    }

    public HotelInfoRequest(ApiClient.RequestConfig config) {
        super(config);
    }

    /**
     * Null values become empty strings, so a missing id or user id still sends the parameter, just
     * empty.
     */
    static BasicNameValuePair pair(String name, Object value) {
        return new BasicNameValuePair(name, value == null ? "" : String.valueOf(value));
    }

    public void requestSearchTypes(BusinessHandler handler) {
        // The city comes from HttpRequest2.currentCity, which falls back to an empty string.
        send(handler, new SearchIconParser(), PATH_SEARCH_TYPES, pair("city", HttpRequest2.currentCity()));
    }

    public void request(BusinessHandler handler, String entityId, String serviceType) {
        send(handler, new CodeMsgParser(), PATH_BIZ_INFO, pair("id", entityId), pair("service_type", serviceType));
    }

    /** The user's invitation coupons. */
    public void send(BusinessHandler handler) {
        send(handler, new CodeMsgParser(), PATH_INVITATIONS, pair("user_id", UserSession.getUserId()));
    }
}
