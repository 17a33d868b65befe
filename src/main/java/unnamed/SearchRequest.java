/*
 * Sends search calls for the "/search" path to a fixed host through ApiClient.send, with a
 * plain-text parser for the reply.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;

import org.apache.http.message.BasicNameValuePair;

public class SearchRequest extends ApiClient {

    public final String path = "/search";

    public SearchRequest(RequestConfig config) {
        super(config);
    }

    @Override
    public void init(ApiClient.RequestConfig config) {
        host = "search.api.example";
        super.init(config);
    }

    /**
     * Each argument is sent as a string pair in this order; clazz goes out under the name "class".
     */
    public void search(BusinessHandler handler, String q, String serviceType, String clazz, String mix, String cityId, String pageNo, String pageSize) {
        send(handler, new PlainTextParser(), path,
                new BasicNameValuePair("q", q),
                new BasicNameValuePair("serviceType", serviceType),
                new BasicNameValuePair("class", clazz),
                new BasicNameValuePair("mix", mix),
                new BasicNameValuePair("cityId", cityId),
                new BasicNameValuePair("pageNo", pageNo),
                new BasicNameValuePair("pageSize", pageSize));
    }

}
