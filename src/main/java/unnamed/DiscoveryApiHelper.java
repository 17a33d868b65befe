package unnamed;

import com.torvara.library.controller.BusinessHandler;

import org.apache.http.message.BasicNameValuePair;

/**
 * Discovery tab (婚品): the tab's index and its product stream, on the hunpin paths of
 * {@link CommentRequest}.
 */
public class DiscoveryApiHelper extends CommentRequest {

    public DiscoveryApiHelper() {
        super();
    }

    public DiscoveryApiHelper(ApiClient.RequestConfig config) {
        super(config);
    }

    public void requestDiscoveryHomeInfo(BusinessHandler handler) {
        loadIndex(handler);
    }

    /** Hot products from offset, limit at a time. */
    public void requestProductList(BusinessHandler handler, int offset, int limit) {
        loadHotList(handler, offset, limit);
    }
}
