package unnamed;

import com.torvara.library.controller.BusinessHandler;

import org.apache.http.message.BasicNameValuePair;

/**
 * A hotel's comments (paged), read into the review cache (registry "83") that the hotel's detail
 * and review list show.
 */
public class PackageRequest extends ApiClient {

    public static final String PATH_COMMENTS = "/biz/comment/list";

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
        send(handler, new CommentListParser(), PATH_COMMENTS, pair("id", entityId), pair("page", page), pair("type", typeOrSize),
                pair("pagesize", 15));
    }

    /** The first comments of the hotel detail's review block. */
    public void request(BusinessHandler handler, String hotelId, String page, String type) {
        execute(handler, hotelId, page, type);
    }
}
