/*
 * Sends tracking data as form parameters to a fixed collect endpoint. Requests go through an
 * HttpManager subclass that adds the saved login cookie as a Cookie header. The URL scheme is
 * chosen once, when the class is loaded, from the force_http preference: false, the default, gives
 * https.
 */
package unnamed;

import com.squareup.okhttp.Headers;

import android.text.TextUtils;

import com.torvara.library.controller.BusinessHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class TrackingRequest extends ApiClient {
    /**
     * Both URLs are fixed by the static block at class load; the preference is not read again
     * afterwards.
     */
    public static String trackingBaseUrl;
    public static String collectUrl;

    @Override
    public void initEnvironment() {
        environment = new TrackRequestFactory();
    }

    static {
        boolean isHttp = PrefsStore.getInstance().getBoolean("force_http", false);
        trackingBaseUrl = (isHttp ? "http" : "https") + "://track.weddingvendor.example";
        collectUrl = trackingBaseUrl + "/collect/insert";
    }

    /**
     * A null map sends nothing. Entries with a null key or value are skipped, and the rest become
     * name-value pairs in the map's iteration order.
     */
    public void track(BusinessHandler callback, Map<String, String> map) {
        if (map == null)
            return;

        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        Iterator<Entry<String, String>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Entry<String, String> entry = iterator.next();
            if (entry.getKey() == null || entry.getValue() == null)
                continue;
            params.add(new BasicNameValuePair(entry.getKey().toString(), entry.getValue().toString()));
        }

        requestWithList(callback, null, collectUrl, params);
    }

    /**
     * Installed by initEnvironment, so every request from this client builds headers here.
     */
    private static class TrackRequestFactory extends HttpManager {
        @Override
        public Headers buildHeaders(ArrayList<NameValuePair> parameters) {
            Headers defaultHttpHeaders = super.buildHeaders(parameters);
            Headers.Builder builder = defaultHttpHeaders.newBuilder();
            // Read again for each request, so a later change to the stored login_cookie applies to
            // the next one; an empty value adds no header.
            String cookie = PrefsStore.getInstance().getString("login_cookie", "");
            if (!TextUtils.isEmpty(cookie)) {
                builder.add("Cookie", cookie);
            }
            return builder.build();
        }
    }

}
