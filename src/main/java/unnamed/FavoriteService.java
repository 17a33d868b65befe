/*
 * Sends add and remove requests for a business favourite to one endpoint. Each request carries the
 * current user id, the business id and an action of "add" or "del". A new CodeMsgParser reads the
 * reply for the given handler.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;

import org.apache.http.message.BasicNameValuePair;

/**
 * Adds and removes a business favourite.
 */
public class FavoriteService extends ApiClient {

    public static final String PATH_FAVORITES = "/biz/favorites/favorites";

    public FavoriteService() {
        super();
    }

    public FavoriteService(ApiClient.RequestConfig config) {
        super(config);
    }

    /**
     * A null value becomes an empty string, so the name is still sent.
     */
    static BasicNameValuePair pair(String name, Object value) {
        return new BasicNameValuePair(name, value == null ? "" : String.valueOf(value));
    }

    public void addFavorite(BusinessHandler handler, String bizId) {
        requestWithPairs(handler, new CodeMsgParser(), PATH_FAVORITES, pair("user_id", UserSession.getUserId()),
                pair("biz_id", bizId), pair("action", "add"));
    }

    public void cancelFavorite(BusinessHandler handler, String bizId) {
        requestWithPairs(handler, new CodeMsgParser(), PATH_FAVORITES, pair("user_id", UserSession.getUserId()),
                pair("biz_id", bizId), pair("action", "del"));
    }
}
