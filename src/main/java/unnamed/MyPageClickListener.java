/*
 * Sends each tap on the "My" page to the right screen. It matches the clicked view against the
 * fragment's fields by identity and logs an analytics event for most targets. Most targets go
 * through UserSession.requireLogin with a target-specific callback, so navigation happens in that
 * callback. Settings, merchant join and feedback open directly without a login check.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.view.BaseWebViewActivity;
import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.android.view.more.AdviceActivity;
import com.torvara.android.view.profile.UserInfoActivity;

public class MyPageClickListener extends DebouncedClickListener {
    public final MyFragment fragment;

    public MyPageClickListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewClick(View v) {
        // Favorites checks login first and only asks for login when the user is logged out. When
        // logged in, it opens the favorites fragment in the container activity straight away.
        if (v == fragment.favCountText) {
            AnalyticsHelper.logEvent(fragment.activity, "我的", "My_Favorite", "收藏");
            if (!UserSession.isLoggedIn()) {
                UserSession.requireLogin(fragment.activity, new OpenFragmentCallback(this));
            } else {
                // The static pendingFragment is assigned before jumpActivity, so the fragment to
                // show is already set when the container activity is started with only its class.
                FragmentContainerActivity.pendingFragment = new MyFavoriteFragment();
                fragment.jumpActivity(FragmentContainerActivity.class);
            }
        } else if (v == fragment.payCountText) {
            AnalyticsHelper.logEvent(fragment.activity, "我的", "My_KaQuan", "支付单");
            UserSession.requireLogin(fragment.activity, new ResultListenerImpl(this));
        } else if (v == fragment.cardCountText) {
            AnalyticsHelper.logEvent(fragment.activity, "我的", "My_KaQuan", "卡券包");
            UserSession.requireLogin(fragment.activity, new FragmentJumpCallback(this));
        } else if (v == fragment.orderCountText) {
            AnalyticsHelper.logEvent(fragment.activity, "我的", "My_Reservation", "我的预约单");
            UserSession.requireLogin(fragment.activity, new FragmentContainerJumpListener(this));
            // The order entry's background is cleared on every tap, after the login request is
            // made and whatever its outcome.
            fragment.orderCountText.setBackgroundResource(0);
        } else if (v == fragment.settingsBar) {
            AnalyticsHelper.logEvent(fragment.activity, "我的", "My_Setting", "设置");
            FragmentContainerActivity.pendingFragment = new SettingsFragment();
            fragment.jumpActivity(FragmentContainerActivity.class);
        } else if (v == fragment.nicknameText || v == fragment.enterArrow) {
            // Logged-in users go to the profile editor. Logged-out users get the login flow with
            // PayRefreshListener, and no edit event is logged for them.
            if (UserSession.isLoggedIn()) {
                AnalyticsHelper.logEvent(fragment.activity, "我的", "My_Edit", "编辑");
                fragment.jumpActivity(UserInfoActivity.class);
            } else {
                UserSession.requireLogin(fragment.activity, new PayRefreshListener(this));
            }
        } else if (v == fragment.msgCenterButton) {
            AnalyticsHelper.logEvent(fragment.activity, "站内信", "My_Message", "");
            UserSession.requireLogin(fragment.activity, new SignFeeCallback(this));
        } else if (v == fragment.merchantJoinBar) {
            // The merchant-join page opens in the web view activity with a fixed URL, and the
            // title's right icon is turned off.
            Intent intent = new Intent(fragment.activity, BaseWebViewActivity.class);
            intent.putExtra("url", "http://event.example/M-Marketing/JiaMeng/");
            intent.putExtra("titleRightIconShow", false);
            fragment.jumpActivity(intent);
        } else if (v == fragment.ceoMailBar) {
            AnalyticsHelper.logEvent(fragment.activity, "更多-首页", "More_Feedback", "意见反馈");
            fragment.jumpActivity(AdviceActivity.class);
        } else if (v == fragment.cashBackBar) {
            // The last four entries have no analytics event. They only require login and leave
            // navigation to their callbacks.
            UserSession.requireLogin(fragment.activity, new MoreTabCallback(this));
        } else if (v == fragment.ordersBar) {
            UserSession.requireLogin(fragment.activity, new OrdersCallback(this));
        } else if (v == fragment.weddingProductBar) {
            UserSession.requireLogin(fragment.activity, new FavoriteSwitchListener(this));
        } else if (v == fragment.happinessQuotaBar) {
            UserSession.requireLogin(fragment.activity, new HappyCreditNavigator(this));
        }
    }
}
