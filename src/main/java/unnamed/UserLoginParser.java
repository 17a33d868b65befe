/*
 * Parses a login response into a SessionState obtained from ClassRegistry.forCode when the parser
 * is built, and fills that same object on every call. The response's code and msg always go into
 * its account and password slots. Code "1" also builds a User from the user fields and marks it
 * ready; any other code, or an exception inside the try, marks it not ready.
 */
package unnamed;

import com.torvara.android.model.profile.User;

import org.json.JSONObject;

public class UserLoginParser extends JsonParser<SessionState> {

    /**
     * There is one SessionState per parser, so a later failed parse keeps the User stored by an
     * earlier successful one.
     */
    public SessionState loginResult = (SessionState) ClassRegistry.forCode("51");

    @Override
    public SessionState parse(final String json) throws Exception {
        User user = new User();
        JSONObject res = new JSONObject(json);

        try {
            String code = res.optString("code");
            loginResult.setAccount(code);
            String msg = res.optString("msg");
            loginResult.setPassword(msg);
            if ("1".equals(code)) {
                final String user_id = res.optString("user_id");
                final String user_line_encrypt = res.optString("user_line_encrypt");
                final String user_name = res.optString("user_name");
                final String user_realName = res.optString("user_realName");
                final String sex = res.optString("sex");
                // user_line_encrypt becomes the User's id and user_id its real id; is_new is
                // always set to 1.
                user.setId(user_line_encrypt);
                user.setRealId(user_id);
                user.setName(user_name);
                user.setRealname(user_realName);
                user.setSex(sex);
                user.setIs_new(1);
                loginResult.setReady(true);
                loginResult.setUser(user);
            } else {
                loginResult.setReady(false);
            }
        } catch (Exception e) {
            // A JSONException from new JSONObject is thrown before the try and escapes parse; only
            // failures inside the try land here.
            String code = res.optString("code");
            loginResult.setAccount(code);
            String msg = res.optString("msg");
            loginResult.setPassword(msg);
            loginResult.setReady(false);
        }

        return loginResult;
    }

}
