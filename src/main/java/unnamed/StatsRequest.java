package unnamed;

import com.torvara.library.controller.BusinessHandler;

import org.apache.http.message.BasicNameValuePair;

/**
 * SMS code, code check and password reset for the order and password pages.
 */
public class StatsRequest extends ApiClient {

    public static final String PATH_REQUEST_CODE = "/user/request-code";
    public static final String PATH_CHECK_CODE = "/user/check-code";
    public static final String PATH_EDIT_PASSWORD = "/new/user/editPassword";

    public StatsRequest() {
        super();
    }

    public StatsRequest(ApiClient.RequestConfig config) {
        super(config);
    }

    static BasicNameValuePair pair(String name, Object value) {
        return new BasicNameValuePair(name, value == null ? "" : String.valueOf(value));
    }

    /** Sends an SMS code to the phone. */
    public void requestCode(BusinessHandler handler, String phone) {
        requestWithPairs(handler, new CodeMsgParser(), PATH_REQUEST_CODE, pair("mobile", phone));
    }

    /** Checks the SMS code of the phone. */
    public void checkCode(BusinessHandler handler, String phone, String code) {
        requestWithPairs(handler, new CodeMsgParser(), PATH_CHECK_CODE, pair("mobile", phone), pair("code", code));
    }

    /** Sets a new password; the reply's code and msg land in the session's result (code "51"). */
    public void submit(BusinessHandler handler, String mobile, String password) {
        requestWithPairs(handler, new ResultParser2((SessionState) ClassRegistry.forCode("51")), PATH_EDIT_PASSWORD, pair("mobile", mobile), pair("password", password));
    }
}
