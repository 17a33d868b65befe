/*
 * Sends account requests through ApiClient: verification codes, code checks, password changes,
 * profile edits, interest submissions and extra user info. Each method pairs a parser with a path
 * and name/value parameters, and hands them to send, requestWithPairs or sendWithListAndFiles,
 * with the BusinessHandler receiving the outcome. The code and password calls build a
 * ResultParser2 around a value taken from the SessionState that ClassRegistry returns.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;

import java.util.ArrayList;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class PasswordRequest extends ApiClient {
    /**
     * Relative paths used by the methods below; updatePassword passes the same string as
     * editPasswordPath as a literal.
     */
    public final String requestCodePath = "/user/request-code";
    public final String smsLoginPath = "/user/login-by-sms-or-pass/v/2";
    public final String loginPath = "/user/login/v/2";
    public final String editPasswordSmsPath = "/user/edit-password-sms";
    public final String editPasswordPath = "/new/user/editPassword";
    public final String editUserPath = "/user/edit/v/2";
    public final String checkCodePath = "/user/check-code";
    public final String editUserV3Path = "/user/edit/v/3";
    public final String setSignInPasswordPath = "/user/set-sign-in-password";
    public final String moreUserPath = "/user/more";
    public final String interestContentPath = "/new/app/interestcontent";

    /**
     * Fixes is_voice to "0"; the voice variant below sends "1".
     */
    public void sendEditPasswordSms(BusinessHandler businessHandler, String userId) {
        sendEditPasswordCode(businessHandler, userId, "0");
    }

    public void sendEditPasswordVoice(BusinessHandler businessHandler, String userId) {
        sendEditPasswordCode(businessHandler, userId, "1");
    }

    public void sendEditPasswordCode(BusinessHandler businessHandler, String userId, String isVoice) {
        SessionState sessionState = (SessionState) ClassRegistry.forCode("51");
        // The edit-password and check flows wrap getPendingResult, while requestVerificationCode
        // wraps getResult, so the two flows hand different session values to their parsers.
        ResultParser2 resultParser = new ResultParser2(sessionState.getPendingResult());

        send(businessHandler, resultParser, editPasswordSmsPath, new BasicNameValuePair("mobile", userId),
                new BasicNameValuePair("is_voice", isVoice));
    }

    public void requestVerificationCode(BusinessHandler businessHandler, String userId, String isVoice) {
        SessionState sessionState = (SessionState) ClassRegistry.forCode("51");
        ResultParser2 resultParser = new ResultParser2(sessionState.getResult());

        // isVoice goes through unchanged; requestSmsCode fixes it to "0".
        send(businessHandler, resultParser, requestCodePath, new BasicNameValuePair("mobile", userId),
                new BasicNameValuePair("is_voice", isVoice));
    }

    public void verifyCode(BusinessHandler businessHandler, String userId, String code) {
        SessionState sessionState = (SessionState) ClassRegistry.forCode("51");
        ResultParser2 resultParser = new ResultParser2(sessionState.getPendingResult());

        // Unlike the code requests, this is a POST (requestWithPairs) rather than a GET (send).
        requestWithPairs(businessHandler, resultParser, checkCodePath, new BasicNameValuePair("mobile", userId),
                new BasicNameValuePair("code", code));
    }

    public void updatePassword(BusinessHandler businessHandler, String mobile, String password) {
        SessionState sessionState = (SessionState) ClassRegistry.forCode("51");
        // The uid comes from UserSession rather than from a parameter, so the given mobile and the
        // signed-in user id are sent side by side.
        requestWithPairs(businessHandler, new ResultParser2(sessionState.getPendingResult()), "/new/user/editPassword", new BasicNameValuePair("mobile", mobile), new BasicNameValuePair("password", password), new BasicNameValuePair("uid", UserSession.getUserId()));
    }

    public void requestSmsCode(BusinessHandler businessHandler, String userId) {
        requestVerificationCode(businessHandler, userId, "0");
    }

    /**
     * The five text fields are sent with the files list in one call, and the reply is read by
     * CodeMsgParser.
     */
    public void updateUserInfo(BusinessHandler businessHandler, String userId, String email, String realName, String name, String sex, ArrayList<MultipartFilePart> files) {
        ArrayList<NameValuePair> valuePairs = new ArrayList<>();
        valuePairs.add(new BasicNameValuePair("user_id", userId));
        valuePairs.add(new BasicNameValuePair("email", email));
        valuePairs.add(new BasicNameValuePair("realname", realName));
        valuePairs.add(new BasicNameValuePair("name", name));
        valuePairs.add(new BasicNameValuePair("sex", sex));
        sendWithListAndFiles(businessHandler, new CodeMsgParser(), editUserV3Path, valuePairs, files);
    }

    public PasswordRequest() {
    }

    public PasswordRequest(ApiClient.RequestConfig requestConfig) {
        super(requestConfig);
    }

    public void submitInterestContent(BusinessHandler handler, Map<String, String> interests, InfoSection infoSection) {
        // When either argument is null nothing is sent and the handler receives nothing.
        if (interests != null && infoSection != null) {
            // Example: interests {"music": "1"} go out as the content string {"music":"1"}, next
            // to the section's code as type.
            send(handler, new CodeMsgParser(), interestContentPath, new BasicNameValuePair("uid", UserSession.getUserId()),
                    new BasicNameValuePair("content", new JSONObject(interests).toString()),
                    new BasicNameValuePair("type", infoSection.getCode()));
        }
    }

    public void fetchMoreUserInfo(BusinessHandler handler) {
        // Sends the signed-in user id, the value from DatabaseUtil.getDeviceQx as device_id and a
        // fixed type of "1", and parses the reply with UserProfileParser.
        send(handler, new UserProfileParser(), moreUserPath,
                new BasicNameValuePair("user_id", UserSession.getUserId()),
                new BasicNameValuePair("device_id", DatabaseUtil.getDeviceQx()),
                new BasicNameValuePair("type", "1"));
    }
}
