package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.view.BaseWebViewActivity;
import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.android.view.more.AdviceActivity;
import com.torvara.android.view.profile.UserInfoActivity;

/**
 * Routes clicks on the "My" page; each branch compares the clicked view by identity against a view
 * held by the fragment, so only the first match runs.
 */
public class MyPageClickListener extends DebouncedClickListener {
    public final MyFragment fragment;

    public MyPageClickListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewClick(View v) {
        // Favorites skip the login prompt when a session exists and open the list directly;
        // otherwise the callback opens it after login.
        if (v == MyFragment.getFavCountText(fragment)) {
            AnalyticsHelper.logEvent(MyFragment.getFavoriteActivity(fragment), "我的", "My_Favorite", "收藏");
            if (!UserSession.isLoggedIn()) {
                UserSession.requireLogin(MyFragment.getActivity9(fragment), new OpenFragmentCallback(this));
            } else {
                // The container activity reads this static field to pick its fragment, so it must
                // be set before the jump.
                FragmentContainerActivity.pendingFragment = new MyFavoriteFragment();
                fragment.jumpActivity(FragmentContainerActivity.class);
            }
        } else if (v == MyFragment.getPayCountText(fragment)) {
            AnalyticsHelper.logEvent(MyFragment.getPayActivity(fragment), "我的", "My_KaQuan", "支付单");
            UserSession.requireLogin(MyFragment.getActivity10(fragment), new ResultListenerImpl(this));
        } else if (v == MyFragment.getCardCountText(fragment)) {
            AnalyticsHelper.logEvent(MyFragment.getCardActivity(fragment), "我的", "My_KaQuan", "卡券包");
            UserSession.requireLogin(MyFragment.getActivity11(fragment), new FragmentJumpCallback(this));
        } else if (v == MyFragment.getOrderCountText(fragment)) {
            AnalyticsHelper.logEvent(MyFragment.getReservationActivity(fragment), "我的", "My_Reservation", "我的预约单");
            UserSession.requireLogin(MyFragment.getActivity12(fragment), new FragmentContainerJumpListener(this));
            // Clears the order entry's background right after the tap, whether or not login then
            // succeeds.
            MyFragment.getOrderCountText(fragment).setBackgroundResource(0);
        } else if (v == MyFragment.getSettingsBar(fragment)) {
            AnalyticsHelper.logEvent(fragment.getActivity(), "我的", "My_Setting", "设置");
            // Settings need no login, so the fragment is set and opened at once.
            FragmentContainerActivity.pendingFragment = new SettingsFragment();
            fragment.jumpActivity(FragmentContainerActivity.class);
        } else if (v == MyFragment.getNicknameText(fragment) || v == MyFragment.getEnterArrow(fragment)) {
            if (UserSession.isLoggedIn()) {
                AnalyticsHelper.logEvent(fragment.getActivity(), "我的", "My_Edit", "编辑");
                fragment.jumpActivity(UserInfoActivity.class);
            } else {
                UserSession.requireLogin(MyFragment.getActivity13(fragment), new PayRefreshListener(this));
            }
        } else if (v == MyFragment.getMsgCenterButton(fragment)) {
            // The last logEvent argument is an empty string here, unlike the other branches.
            AnalyticsHelper.logEvent(MyFragment.getMessageActivity(fragment), "站内信", "My_Message", "");
            UserSession.requireLogin(MyFragment.getActivity15(fragment), new SignFeeCallback(this));
        } else if (v == MyFragment.getMerchantJoinBar(fragment)) {
            // The merchant-join page opens in a web view with no analytics event and no login
            // check.
            Intent intent = new Intent(MyFragment.getActivity17(fragment), BaseWebViewActivity.class);
            intent.putExtra("url", "http://event.example/M-Marketing/JiaMeng/");
            // Hides the right-hand title icon on that web page.
            intent.putExtra("titleRightIconShow", false);
            fragment.jumpActivity(intent);
        } else if (v == MyFragment.getCeoMailBar(fragment)) {
            AnalyticsHelper.logEvent(MyFragment.getFeedbackActivity(fragment), "更多-首页", "More_Feedback", "意见反馈");
            fragment.jumpActivity(AdviceActivity.class);
        } else if (v == MyFragment.getCashBackBar(fragment)) {
            UserSession.requireLogin(MyFragment.getActivity18(fragment), new MoreTabCallback(this));
        } else if (v == MyFragment.getOrdersBar(fragment)) {
            UserSession.requireLogin(MyFragment.getOrdersActivity(fragment), new OrdersCallback(this));
        } else if (v == MyFragment.getWeddingProductBar(fragment)) {
            UserSession.requireLogin(MyFragment.getActivity3(fragment), new FavoriteSwitchListener(this));
        } else if (v == MyFragment.getHappinessQuotaBar(fragment)) {
            UserSession.requireLogin(MyFragment.getActivity5(fragment), new HappinessQuotaCallback(this));
        }
    }
}
