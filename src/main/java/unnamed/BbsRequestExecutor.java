package unnamed;

import android.text.TextUtils;

import com.squareup.okhttp.Headers;

import org.apache.http.NameValuePair;

import java.util.ArrayList;

/**
 * HTTP environment of the forum client: the shared HttpManager client and headers plus the
 * login cookie, which the forum (Discuz) reads to know the user.
 */
public class BbsRequestExecutor extends HttpManager {

    @Override
    public Headers buildHeaders(ArrayList<NameValuePair> params) {
        Headers headers = super.buildHeaders(params);
        String cookie = PrefsStore.getInstance().getString("login_cookie", "");
        if (TextUtils.isEmpty(cookie)) {
            return headers;
        }
        return headers.newBuilder().set("Cookie", cookie).build();
    }
}
