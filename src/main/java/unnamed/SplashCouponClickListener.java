/*
 * Click listener on the splash screen that only records an analytics event against the held
 * activity; it starts nothing and changes no state.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.SplashIntroActivity;

/**
 * 启动页面领券点击事件.
 */
public class SplashCouponClickListener implements View.OnClickListener {
    /**
     * 目标Activity.
     */
    public final SplashIntroActivity activity;

    /**
     * 构造函数.
     *
     * @param activity Activity
     */
    public SplashCouponClickListener(SplashIntroActivity activity) {
        // The activity is used as the context for the analytics call.
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.trackEvent(this.activity, "注册", "B_Login_LiQuan", "领取礼券");
    }
}
