package unnamed;

import com.torvara.library.controller.BusinessHandler;

import org.apache.http.message.BasicNameValuePair;

/**
 * Asks whether the user has this hotel among the favourites. No parser is set, so the handler
 * receives the raw reply ({msg, data}; non-empty data means "favourite").
 */
public class RequestTask2 extends ApiClient {
    public final String favoritePath = "/new/hotel/favorite";

    public void execute(BusinessHandler handler, String hotelId, String userId) {
        send(handler, null, favoritePath,
                new BasicNameValuePair("hotel_id", hotelId),
                new BasicNameValuePair("user_id", userId),
                new BasicNameValuePair("client_id", DatabaseUtil.getClientId()));
    }
}
