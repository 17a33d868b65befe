/*
 * Client for the order endpoints on a separate host. sendVerifyCode and createOrder build
 * name-value pairs and pass them, with a reply parser and a path, to the ApiClient send helpers.
 * initEnvironment installs a header builder that adds a Cookie header, holding the stored login
 * cookie and tracking parameters, to every request.
 */
package unnamed;

import com.squareup.okhttp.Headers;
import com.torvara.library.controller.BusinessHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class OrderApi extends ApiClient {
    public final String verifyPath;
    public final String orderPath;

    public OrderApi() {
        verifyPath = "/verification/appSend";
        orderPath = "/order";
    }

    @Override
    public void init(ApiClient.RequestConfig config) {
        // The host is assigned before the base init runs, so it is already in place when the base
        // initialisation uses it.
        this.host = "n.orders.example";
        super.init(config);
    }

    @Override
    public void initEnvironment() {
        this.environment = new OrderApi.HeaderInterceptor();
    }

    public OrderApi(ApiClient.RequestConfig config) {
        super(config);
        verifyPath = "/verification/appSend";
        orderPath = "/order";
    }

    public void sendVerifyCode(BusinessHandler handler, String cellphone) {
        BasicNameValuePair nvpCellphone = new BasicNameValuePair("mobile", cellphone);
        // The time parameter is the device clock in milliseconds, sent as decimal text.
        BasicNameValuePair nvpServerTime = new BasicNameValuePair("time", System.currentTimeMillis() + "");
        this.send(handler, new CodeMsgParser(), "/verification/appSend", nvpCellphone, nvpServerTime);
    }

    public void createOrder(BusinessHandler handler, Map<String, String> hashMap) {
        ArrayList<NameValuePair> valuePairs = new ArrayList<>();
        valuePairs.add(new BasicNameValuePair("act", "createorder"));
        // The fixed act=createorder pair comes first; the map's pairs follow in its iteration
        // order, and any entry with a null key or a null value is skipped.
        for (Map.Entry e : hashMap.entrySet()) {
            if(e.getKey() != null && e.getValue() != null) {
                valuePairs.add(new BasicNameValuePair(e.getKey().toString(), e.getValue().toString()));
            }
        }

        this.sendWithList(handler, new OrderParser(), "/order", valuePairs);
    }

    private static class HeaderInterceptor extends HttpManager {
        public HeaderInterceptor() {
        }

        // adds the login cookie and the tracking parameters to every request
        @Override
        public Headers buildHeaders(ArrayList<NameValuePair> valuePairs) {
            // Starts from the parent's headers and adds to a copy, so whatever the base class set
            // is kept.
            Headers.Builder entry = super.buildHeaders(valuePairs).newBuilder();
            // With no stored cookie the value is an empty string, so the header starts with ";",
            // as in ";utm_source=App;utm_medium=Android-JDDQ;utm_campaign=...".
            String cookieStr = PrefsStore.getInstance().getString("login_cookie", "");
            StringBuffer cookie = new StringBuffer();
            cookie.append(cookieStr).append(";").append("utm_source=App;");
            cookie.append("utm_medium").append("=").append("Android-JDDQ");
            cookie.append(";utm_campaign").append("=").append(ChannelHelper.getChannel());
            cookie.append(";").append("utm_content").append("=").append(AppConfig.getUtmContent());
            entry.add("Cookie", cookie.toString());
            return entry.build();
        }
    }
}
