package unnamed;

import com.torvara.library.controller.BusinessHandler;

import org.apache.http.message.BasicNameValuePair;

/**
 * One overseas wedding product by its tag (id).
 */
public class OverseasWeddingRequest extends ApiClient {

    public static final String PATH_DETAIL = "/new/overseas/detail";

    public OverseasWeddingRequest() {
        super();
    }

    public OverseasWeddingRequest(ApiClient.RequestConfig config) {
        super(config);
    }

    static BasicNameValuePair pair(String name, Object value) {
        return new BasicNameValuePair(name, value == null ? "" : String.valueOf(value));
    }

    public void load(BusinessHandler handler, String tag) {
        send(handler, new CodeMsgParser(), PATH_DETAIL, pair("id", tag));
    }
}
