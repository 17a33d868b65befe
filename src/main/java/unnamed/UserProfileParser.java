/*
 * Parses a profile JSON string into a SessionState obtained from ClassRegistry. It also saves the
 * avatar, name, real name and sync login URL as settings through DatabaseManager.
 */
package unnamed;

import org.json.JSONObject;

public class UserProfileParser extends JsonParser<SessionState> {

    @Override
    public SessionState parse(String json) throws Exception {
        SessionState state = (SessionState) ClassRegistry.forCode("51");
        JSONObject jso = new JSONObject(json);
        // optString returns an empty string for an absent key, so a missing field becomes ""
        // instead of failing; each JSON key goes to the setter written here.
        state.setBalance(jso.optString("favorite_count"));
        state.setPhone(jso.optString("event_code_count"));
        state.setEmail(jso.optString("coupon_count"));
        state.setGender(jso.optString("accept_coupon"));
        state.setSessionKey(jso.optString("wedding_count"));
        state.setMobile(jso.optString("all_count"));
        state.setAddress(jso.optString("paymentCount"));
        state.setRealName(jso.optString("appointmentCount"));
        state.setNotify(jso.optBoolean("app_recommend"));
        // Logged-in is true only when cash_acount_is_read is exactly the string "1".
        state.setLoggedIn("1".equals(jso.optString("cash_acount_is_read")));
        DatabaseManager.getInstance().saveSetting("avatar", jso.optString("avatar"));
        DatabaseManager.getInstance().saveSetting("name", jso.optString("name"));
        DatabaseManager.getInstance().saveSetting("real_name", jso.optString("realname"));
        DatabaseManager.getInstance().saveSetting("sns_sync_url", jso.optString("sync_login_url"));
        return state;
    }

}
