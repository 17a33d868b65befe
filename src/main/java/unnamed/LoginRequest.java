/*
 * Sends login requests through ApiClient.send. The deprecated password and SMS calls post an act
 * parameter to full jsonp URLs, while code login and login check use relative paths.
 * initEnvironment installs LoginCookieHandler, which adds the stored login_cookie preference as a
 * Cookie header to every request and, after each response, merges its Set-Cookie values into that
 * preference. Before saving, the merged string is rebuilt so that its city, city_id and sj entries
 * come last, taken from the current AppConfig city and the stored login phone.
 */
package unnamed;

import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Response;

import android.text.TextUtils;

import com.torvara.android.model.more.City;
import com.torvara.library.controller.BusinessHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class LoginRequest extends ApiClient {
    /**
     * baseUrl
     */
    public final String baseUrl3 = "http://my.wedshop.example/jsonp";
    public final String jsonpUrl = "http://my.wedshop.example/jsonp";
    public final String jsonpNewUrl = "http://jsonp.wedshop.example/jsonpnew/";
    public final String loginPath = "/my/api/login";
    public final String loginCheckPath = "/my/api/loginCheck";

    private static class LoginCookieHandler extends HttpManager {
        @Override
        public Headers buildHeaders(ArrayList<NameValuePair> params) {
            Headers.Builder baseHeader = super.buildHeaders(params).newBuilder();
            String cookie = PrefsStore.getInstance().getString("login_cookie", "");
            if (!TextUtils.isEmpty(cookie)) {
                baseHeader.add("Cookie", cookie);
            }
            return baseHeader.build();
        }

        @Override
        public void onResponse(Response h, NetworkTask request) {
            super.onResponse(h, request);

            String oldCookie = PrefsStore.getInstance().getString("login_cookie", "");
            List<String> newCookies = h.headers("Set-Cookie");
            for (String cookie : newCookies) {
                // Each Set-Cookie value must contain '='. The name is the text before the first
                // '=' and the content is everything after it, attributes included; a value without
                // '=' makes substring throw.
                String name = cookie.substring(0, cookie.indexOf("="));
                String content = cookie.substring(cookie.indexOf("=") + 1, cookie.length());
                // The name is found as a plain substring anywhere in the stored cookie, not as a
                // whole key.
                int keyIndexOfOldCookie = oldCookie.indexOf(name);
                if (keyIndexOfOldCookie != -1) {
                    // The old entry is taken to end one character before the next baJf_ prefix.
                    // For example, stored "baJf_a=1;baJf_b=2" with new "baJf_a=9" gives
                    // "baJf_a=9;baJf_b=2".
                    int nextKeyIndexOfOldCookie = oldCookie.indexOf("baJf_", keyIndexOfOldCookie + 1);
                    if (nextKeyIndexOfOldCookie != -1) {
                        String oldKeyContent =
                                oldCookie.substring(keyIndexOfOldCookie, nextKeyIndexOfOldCookie - 1);
                        oldCookie = oldCookie.replace(oldKeyContent,
                                name + "=" + content);
                    } else {
                        // With no later baJf_ prefix, the old entry runs to the end of the string,
                        // so anything after it is replaced too; city, city_id and sj are added
                        // back below.
                        String oldKeyContent =
                                oldCookie.substring(keyIndexOfOldCookie, oldCookie.length());
                        oldCookie = oldCookie.replace(oldKeyContent,
                                name + "=" + content);
                    }
                } else {
                    // A new name is appended, with a ';' separator only when the stored cookie is
                    // non-empty.
                    oldCookie = oldCookie + (oldCookie.equals("") ? "" : ";") + name + "=" + content;
                }
            }

            // Drops any city=, city_id= and sj= entries and ends each kept entry with ';'. It then
            // appends the fresh three, so "a=1;city=old" becomes "a=1;city=x;city_id=7;sj="
            // followed by the stored phone.
            String[] cookieArray = oldCookie.split(";");
            // Nothing is saved when the merged string is empty, for example when there is no
            // stored cookie and no Set-Cookie header.
            if (!TextUtils.isEmpty(oldCookie) && cookieArray != null && cookieArray.length != 0) {
                StringBuffer buffer = new StringBuffer();
                for (String cookie : cookieArray) {
                    if (cookie.startsWith("city=") || cookie.startsWith("city_id=") || cookie.startsWith("sj=")) {
                        continue;
                    } else {
                        buffer.append(cookie);
                        buffer.append(";");
                    }
                }
                City city = AppConfig.getCity();
                buffer.append("city=" +city.getShortName());
                buffer.append(";");
                buffer.append("city_id=" + city.getId());
                buffer.append(";");
                buffer.append("sj=");
                buffer.append(PrefsStore.getInstance().getString("login_mobile_phone", ""));
                PrefsStore.getInstance().putString("login_cookie", buffer.toString());
            }

        }

    }

    public LoginRequest() {
        super();
    }

    public LoginRequest(RequestConfig config) {
        super(config);
    }

    @Override
    public void initEnvironment() {
        environment = new LoginCookieHandler();
    }

    @Override
    public void init(RequestConfig config) {
        // The host is set before super.init runs, so it is already in place during the base
        // initialisation.
        host = "my.wedshop.example";
        super.init(config);
    }

    @Deprecated
    public void loginWithPassword(BusinessHandler handler, String account, String password) {
        send(handler, new LoginResponseParser(), jsonpUrl, new BasicNameValuePair("act", "ucenterLogin"),
                new BasicNameValuePair("account", account), new BasicNameValuePair("password", password));
    }

    @Deprecated
    public void sendSmsCode(BusinessHandler handler, String mobile) {
        // Passes "0" as is_voice.
        sendSmsCodeWithVoice(handler, mobile, "0");
    }
    @Deprecated
    public final void sendSmsCodeWithVoice(BusinessHandler handler, String mobile, String isVoice) {
        send(handler, new CodeMsgParser(), jsonpNewUrl,
                new BasicNameValuePair("act", "sendSmsEvo"), new BasicNameValuePair("mobile", mobile),
                new BasicNameValuePair("type", "app_sign_in_code"),
                new BasicNameValuePair("is_login", "0"), new BasicNameValuePair("is_voice", isVoice));
    }
    @Deprecated
    public void verifySmsCode(BusinessHandler handler, String mobile, String code) {
        send(handler, new CodeMsgParser(), jsonpNewUrl,
                new BasicNameValuePair("act", "verifySmsCode"), new BasicNameValuePair("mobile", mobile),
                new BasicNameValuePair("type", "app_sign_in_code"), new BasicNameValuePair("code", code));
    }

    /**
     * 验证码登录
     */
    public void loginWithVerifyCode(BusinessHandler handler, String account, String verifyCode,
                                    String registerFrom) {
        send(handler, new UserLoginParser(), loginPath, new BasicNameValuePair("account", account),
                new BasicNameValuePair("verifyCode", verifyCode), new BasicNameValuePair("register_from", registerFrom));
    }

    public void checkLogin(BusinessHandler handler) {
        // Passes no parser, only the login-check path.
        send(handler, null, loginCheckPath);
    }

}
