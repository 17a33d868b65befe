package unnamed;

import com.torvara.android.BaseActivity;
import com.umeng.socialize.controller.UMSocialService;

/**
 * Sina Weibo sign-in before posting a bitmap; it behaves like the text post's sign-in.
 */
public class SinaBitmapOauthListener extends SinaOauthListener {
    public SinaBitmapOauthListener(ShareManager manager, UMSocialService controller, BaseActivity activity) {
        super(manager, controller, activity);
    }
}
