package unnamed;

import com.torvara.library.controller.BusinessHandler;

import org.apache.http.message.BasicNameValuePair;

/**
 * Loads the app's hint texts (copywriter tips) for the chosen city; the parser stores them in the
 * "copywriter_tips" setting.
 */
public class ConfigLoader extends ApiClient {

    public static final String PATH = "/new/app/copywriter";

    public ConfigLoader() {
        super();
    }

    public ConfigLoader(ApiClient.RequestConfig config) {
        super(config);
    }

    static BasicNameValuePair pair(String name, Object value) {
        return new BasicNameValuePair(name, value == null ? "" : String.valueOf(value));
    }

    public void load(BusinessHandler handler) {
        send(handler, new CopywriterTipsParser(), PATH, pair("city", HttpRequest2.currentCity()));
    }
}
