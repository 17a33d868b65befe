package unnamed;

import com.torvara.library.controller.BusinessHandler;

import org.apache.http.message.BasicNameValuePair;

/**
 * The seat list of the user.
 */
public class WeddingSeatRequest extends ApiClient {

    public WeddingSeatRequest() {
        super();
    }

    public WeddingSeatRequest(ApiClient.RequestConfig config) {
        super(config);
    }

    static BasicNameValuePair pair(String name, Object value) {
        return new BasicNameValuePair(name, value == null ? "" : String.valueOf(value));
    }

    public void requestSeatList(BusinessHandler handler) {
        // The whole plan (every table) goes to seatInfo, which the seat list reads.
        new SeatApi(config).requestSeatListPlain(handler);
    }
}
