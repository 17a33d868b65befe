package unnamed;

import com.torvara.library.controller.BusinessHandler;

import org.apache.http.message.BasicNameValuePair;

/**
 * Business comments (paged) and hotel packages.
 */
public class PackageRequest extends ApiClient {

    public static final String PATH_COMMENTS = "/biz/comment/list";
    public static final String PATH_PACKAGES = "/hotel/packages";

    public PackageRequest() {
        super();
    }

    public PackageRequest(ApiClient.RequestConfig config) {
        super(config);
    }

    static BasicNameValuePair pair(String name, Object value) {
        return new BasicNameValuePair(name, value == null ? "" : String.valueOf(value));
    }

    /** Comments of a business: page and page size or review type. */
    public void execute(BusinessHandler handler, String entityId, String page, String typeOrSize) {
        send(handler, new CodeMsgParser(), PATH_COMMENTS, pair("id", entityId), pair("page", page), pair("type", typeOrSize),
                pair("pagesize", 15));
    }

    public void request(BusinessHandler handler, String hotelId, String page, String type) {
        send(handler, new CodeMsgParser(), PATH_PACKAGES, pair("hotel_id", hotelId), pair("page", page), pair("type", type));
    }
}
