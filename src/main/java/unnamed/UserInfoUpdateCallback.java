/*
 * Applies a profile edit event to the user info screen. The map's upt_type chooses whether
 * upt_value becomes the nickname or the real name, and the profile is then uploaded with a false
 * flag. A null event is ignored.
 */
package unnamed;

import com.torvara.android.view.profile.UserInfoActivity;

import java.util.Map;

public class UserInfoUpdateCallback implements EventListener {

    public final UserInfoActivity activity;

    public UserInfoUpdateCallback(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public void onEvent(Object obj) {
        if (obj != null) {
            Map map = (Map) obj;
            // A missing upt_type throws here. Any type other than the two known ones skips both
            // setters but still triggers the upload.
            if (((String) map.get("upt_type")).equals("uptNickName")) {
                UserInfoActivity.setNickname(this.activity, (String) map.get("upt_value"));
            } else if (((String) map.get("upt_type")).equals("uptName")) {
                UserInfoActivity.setRealName(this.activity, (String) map.get("upt_value"));
            }
            UserInfoActivity.uploadProfileFor(this.activity, false);
        }
    }
}
