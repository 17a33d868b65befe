package com.torvara.android.view.profile;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.torvara.android.BaseApplication;
import com.torvara.android.host.AppHost;
import com.torvara.android.host.HostApplication;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.android.view.HomeTabsActivity;
import com.torvara.android.view.SplashIntroActivity;
import com.torvara.android.view.more.AdviceActivity;
import com.torvara.android.widget.DxlEditTextBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import unnamed.AppConfig;
import unnamed.DatabaseManager;
import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs: sign-in (password and SMS code), the login gate, feedback, password reset. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class AccountJobsTest {

    private Application app;

    @Before
    public void loggedOutInShanghai() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(AppHost.runUntil(() -> BaseApplication.initDone, 10000));
        UserSession.logout(app);
        DatabaseManager.getInstance().saveSetting("selected_city_id", "1");
        AppConfig.setCity(DatabaseManager.getInstance().getCityById("1"));
    }

    private Activity myTab() {
        return AppHost.start(new Intent(app, HomeTabsActivity.class).putExtra("uri_target_tab", "torvara://tab/wd"));
    }

    /** The SMS codes the stand-in sent to a number, oldest first (what the user reads on the phone). */
    private static List<String> codesSentTo(String mobile) {
        List<String> codes = new java.util.ArrayList<String>();
        List<Map<String, String>> sms = AppHost.backend().written.get("sms");
        if (sms == null) return codes;
        synchronized (sms) {
            for (Map<String, String> m : sms) {
                if (mobile.equals(m.get("mobile"))) codes.add(m.get("code"));
            }
        }
        return codes;
    }

    /** Taps the "send code" view and returns the new code that arrives for the number. */
    private static String newCodeAfterTapping(android.view.View send, final String mobile) {
        final int before = codesSentTo(mobile).size();
        send.performClick();
        assertTrue("a code was sent", AppHost.runUntil(() -> codesSentTo(mobile).size() > before, 10000));
        List<String> codes = codesSentTo(mobile);
        return codes.get(codes.size() - 1);
    }

    /** Taps the My tab's name, signs in with a password on the login screen that opens. */
    private void logInFromMyTab(String mobile, String password) {
        Activity home = myTab();
        assertTrue(AppHost.visibleTexts(home.getWindow().getDecorView()).contains("点我登录"));
        home.findViewById(R.id.nickname).performClick();
        final SplashIntroActivity login = (SplashIntroActivity) AppHost.start(shadowOf(home).getNextStartedActivity());
        login.loginMobileInput.setValueText(mobile);
        login.loginPasswordInput.setValueText(password);
        login.loginButton.performClick();
        assertTrue("logged in", AppHost.runUntil(() -> UserSession.isLoggedIn() && login.isFinishing(), 10000));
    }

    @Test
    public void passwordLoginFromMyTabShowsTheUser() {
        logInFromMyTab("13800138000", "wedding2026");
        Activity home = myTab();
        assertTrue(AppHost.visibleTexts(home.getWindow().getDecorView()).contains("小美新娘"));
    }

    /** The senders in the message lists' adapters (rows drawn or not). */
    private static void collectSenders(android.view.View v, List<String> out) {
        if (v instanceof android.widget.ListView) {
            android.widget.ListAdapter a = ((android.widget.ListView) v).getAdapter();
            for (int i = 0; a != null && i < a.getCount(); i++) {
                if (a.getItem(i) instanceof com.torvara.android.model.message.MsgListModel) {
                    out.add(((com.torvara.android.model.message.MsgListModel) a.getItem(i)).getFromUser().getName());
                }
            }
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collectSenders(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void messageCentreListsTheUsersConversations() {
        logInFromMyTab("13800138000", "wedding2026");
        Activity home = myTab();
        home.findViewById(R.id.ib_msg_center).performClick();
        final Activity centre = AppHost.start(shadowOf(home).getNextStartedActivity());
        assertTrue(AppHost.runUntil(() -> AppHost.visibleTexts(centre.getWindow().getDecorView()).contains("花艺师莉莉"), 10000));
        assertTrue(AppHost.visibleTexts(centre.getWindow().getDecorView()).contains("手捧花样式已发给您，请查看。"));
        // Only this user's two conversations (the third belongs to another user), newest first.
        List<String> senders = new java.util.ArrayList<String>();
        collectSenders(centre.getWindow().getDecorView(), senders);
        assertEquals(java.util.Arrays.asList("婚礼顾问小王", "花艺师莉莉"), senders);
    }

    @Test
    public void smsCodeSignsUpANewNumber() {
        final SplashIntroActivity login = (SplashIntroActivity) AppHost.start(
                new Intent(app, SplashIntroActivity.class).putExtra("isInside", true));
        AppHost.run(600);
        login.registerMobileInput.setValueText("13700137001");
        login.verifyCodeInput.setValueText(newCodeAfterTapping(login.verifyCodeButton, "13700137001"));
        login.registerButton.performClick();
        assertTrue("logged in " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), AppHost.runUntil(() -> UserSession.isLoggedIn() && login.isFinishing(), 10000));
        assertEquals("新人7001", UserSession.getCurrent());
    }

    @Test
    public void smsLoginOnTheVerificationScreen() {
        final Activity verify = AppHost.start(new Intent(app, LoginVerifiedActivity.class).putExtra("mMobile", "13900139000"));
        String code = newCodeAfterTapping(verify.findViewById(R.id.resend_verify_code_psw), "13900139000");
        ((DxlEditTextBar) verify.findViewById(R.id.register_verify_code)).setValueText(code);
        verify.findViewById(R.id.next_btn).performClick();
        assertTrue("logged in", AppHost.runUntil(() -> UserSession.isLoggedIn(), 10000));
        assertEquals("阿杰新郎", UserSession.getCurrent());
        assertEquals("U80002WED", UserSession.getUserId());
    }

    @Test
    public void favouritesWhileLoggedOutOpenTheLoginScreen() {
        Activity home = myTab();
        home.findViewById(R.id.fav_count).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("a screen opened", next);
        assertEquals(SplashIntroActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isInside", false));
    }

    @Test
    public void feedbackIsRecordedByTheServer() {
        final Activity advice = AppHost.start(new Intent(app, AdviceActivity.class));
        ((android.widget.EditText) advice.findViewById(R.id.content)).setText("希望增加婚宴比价功能");
        ((DxlEditTextBar) advice.findViewById(R.id.user_mobile)).setValueText("13800138000");
        ((AdviceActivity) advice).titleView.getOnTitleClickListener().onRightButton1Click();
        assertTrue(AppHost.runUntil(() -> advice.isFinishing(), 10000));
        List<Map<String, String>> sent = AppHost.backend().written.get("advice");
        Map<String, String> last = sent.get(sent.size() - 1);
        assertEquals("希望增加婚宴比价功能", last.get("content"));
        assertEquals("nologin", last.get("user_id"));
    }

    @Test
    public void forgottenPasswordCodeLeadsToTheNewPasswordForm() {
        final Activity forget = AppHost.start(new Intent(app, ForgetPswActivity.class));
        ((DxlEditTextBar) forget.findViewById(R.id.user_phone)).setValueText("13900139000");
        String code = newCodeAfterTapping(forget.findViewById(R.id.resend_verify_code_psw), "13900139000");
        ((DxlEditTextBar) forget.findViewById(R.id.register_verify_code)).setValueText(code);
        forget.findViewById(R.id.next_btn).performClick();
        assertTrue(AppHost.runUntil(() -> forget.isFinishing(), 10000));
        assertEquals(FragmentContainerActivity.class.getName(),
                shadowOf(forget).getNextStartedActivity().getComponent().getClassName());
    }
}
