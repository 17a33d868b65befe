/*
 * Parses a login JSON response into the SessionState held by this parser. It stores the response
 * code and message and, when the code is "1", a User built from the response fields. Every parse
 * call on one parser fills and returns the same SessionState instance.
 */
package unnamed;

import com.torvara.android.model.profile.User;

import org.json.JSONObject;

public class LoginResponseParser extends JsonParser<SessionState> {
    /**
     * Obtained once per parser from ClassRegistry and cast. The cast throws if the registry
     * returns another type.
     */
    public SessionState loginResult = (SessionState) ClassRegistry.forCode("51");

    @Override
    public SessionState parse(String json) throws Exception {
        User user = new User();
        // Malformed JSON throws here, outside the try, so the error reaches the caller and skips
        // the fallback below.
        JSONObject objJson = new JSONObject(json);
        try {
            String code = objJson.optString("code");
            // setAccount receives the code string and setPassword receives the msg string.
            // optString yields "" for a missing key.
            loginResult.setAccount(code);

            String msg = objJson.optString("msg");
            loginResult.setPassword(msg);

            if ("1".equals(code)) {
                String id = objJson.optString("id");
                String name = objJson.optString("name");
                String realname = objJson.optString("realname");
                String sex = objJson.optString("sex");
                String city = objJson.optString("city");
                String address = objJson.optString("address");
                String zipcode = objJson.optString("zipcode");
                String avatar = objJson.optString("avatar");
                user.setAddress(address);
                user.setCity(city);
                user.setName(name);
                user.setRealname(realname);
                user.setSex(sex);
                user.setZipcode(zipcode);
                user.setAvatar(avatar);
                user.setId(id);
                // Every successful parse marks the user with is_new 1.
                user.setIs_new(1);
                String synLoginUrl = objJson.optString("synlogin");
                user.setSync_login_url(synLoginUrl);
                String verified = objJson.optString("verified");
                user.setVerified(verified);
                loginResult.setReady(true);
                loginResult.setUser(user);
            } else {
                // On any other code the user is not replaced, so a User from an earlier successful
                // parse stays on the result.
                loginResult.setReady(false);
            }
        } catch (Exception e) {
            // Fallback when a setter throws: code and msg are stored again and the result is
            // marked not ready.
            String code = objJson.optString("code");
            loginResult.setAccount(code);
            String msg = objJson.optString("msg");
            loginResult.setPassword(msg);
            loginResult.setReady(false);
        }

        return loginResult;
    }
}
