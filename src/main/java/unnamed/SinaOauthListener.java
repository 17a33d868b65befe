package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.torvara.android.BaseActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

/**
 * Sina Weibo sign-in before a post: a granted sign-in (the answer carries a uid) marks the manager
 * authorized and posts the prepared content; otherwise the user is told the sign-in failed.
 */
public class SinaOauthListener implements SocializeListeners.UMAuthListener {
    public final ShareManager manager;
    public final UMSocialService controller;
    public final BaseActivity activity;

    public SinaOauthListener(ShareManager manager, UMSocialService controller, BaseActivity activity) {
        this.manager = manager;
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onComplete(Bundle value, SHARE_MEDIA platform) {
        if (value != null && !TextUtils.isEmpty(value.getString("uid"))) {
            ShareManager.setSinaAuthorized(manager, true);
            controller.postShare(activity, SHARE_MEDIA.SINA, manager.new ShareCallback(activity));
        } else {
            activity.showToast("授权失败");
        }
    }

    @Override
    public void onError(SocializeException e, SHARE_MEDIA platform) {
        activity.showToast("授权失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
    }
}
