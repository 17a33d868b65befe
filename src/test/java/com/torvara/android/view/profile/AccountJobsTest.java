/*
 * Robolectric tests that drive the real app screens from the home activity by tapping views. They
 * check results on screen, in toasts and dialogs, and in what the backend returned by
 * AppHost.backend() has recorded. Each test starts signed out, after the application's
 * initialisation flag is set. The static helpers find views by their exact shown text, tap the
 * nearest clickable ancestor or the enclosing list row, and wait through AppHost for the next
 * activity or for a condition. SMS codes are read back from the backend's recorded "sms" entries,
 * so a test can type the code the app asked to send.
 */
package com.torvara.android.view.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.TextView;

import com.torvara.android.broadcast.DxlPushReceiver;
import com.torvara.android.host.AppHost;
import com.torvara.android.host.HostApplication;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.android.view.SplashIntroActivity;
import com.torvara.android.view.messageCenter.NotificationDetailActivity;
import com.torvara.android.view.messageCenter.SelfMessageDetailActivity;
import com.torvara.android.view.more.AdviceActivity;
import com.torvara.android.widget.DxlEditTextBar;
import com.torvara.android.widget.DxlTitleView;
import com.torvara.android.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AboutFragment;
import unnamed.DatabaseManager;
import unnamed.SettingPushFragment;
import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account, message and platform jobs, each from the home screen by taps on the app's views. */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so a list shows all of its rows.
@Config(application = HostApplication.class, qualifiers = "h1600dp")
public class AccountJobsTest {

    /**
     * Runs before each test, so every test begins signed out whatever the previous test left
     * behind.
     */
    @Before
    public void loggedOut() {
        // Waits up to 10 seconds for BaseApplication.initDone and fails the test if the flag is
        // not set in time, so nothing runs against a half-started application.
        assertTrue(AppHost.runUntil(() -> com.torvara.android.BaseApplication.initDone, 10000));
        UserSession.logout(RuntimeEnvironment.getApplication());
    }

    // ---- driving the app ----

    /** The nearest tappable view around the first shown text equal to {@code text}. */
    public static View clickable(Activity activity, String text) {
        // Searching from the decor view covers the whole window, title bar included.
        return clickable(activity.getWindow().getDecorView(), text);
    }

    /**
     * A matched label is often not clickable itself, so the walk climbs parents until one has a
     * click listener. If it reaches the top without one, found is null and the assertion message
     * lists every visible text under root.
     */
    static View clickable(View root, String text) {
        View found = find(root, text);
        while (found != null && !found.hasOnClickListeners()) {
            found = found.getParent() instanceof View ? (View) found.getParent() : null;
        }
        assertNotNull("nothing to tap for " + text + " in " + AppHost.visibleTexts(root), found);
        return found;
    }

    /** The popup window (such as the share sheet) showing {@code text}. */
    static View sheet(String text) {
        // Reads WindowManagerGlobal's private mViews through reflection to get the root view of
        // every added window, including popups that belong to no activity's decor view. The scan
        // runs from the end, so when several windows show the text the most recently added one is
        // returned. It returns null when no window shows it.
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (int i = roots.size() - 1; i >= 0; i--) {
            if (find(roots.get(i), text) != null) {
                return roots.get(i);
            }
        }
        return null;
    }

    /**
     * Depth-first search in child order that returns the first TextView whose trimmed text equals
     * text exactly. A view that is not VISIBLE is skipped with its whole subtree, so text in
     * hidden or gone layouts never matches. For example, a label reading " 设置 " matches "设置"
     * because of the trim.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        // The instanceof test in the loop condition means children are only read from ViewGroups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View hit = find(((ViewGroup) view).getChildAt(i), text);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    /** Taps the list row showing {@code text} and returns the screen it opens. */
    static Activity openRow(Activity activity, String text) {
        // AppHost.next waits up to 5 seconds for the activity that the item click starts.
        openRow(activity.getWindow().getDecorView(), text);
        return AppHost.next(activity, 5000);
    }

    /**
     * List rows are handled by the list's item click listener rather than listeners on the row, so
     * this climbs from the text to the direct child of an AdapterView and clicks through
     * performItemClick. The text must be shown inside a row of such a list. getPositionForView
     * maps the row back to the adapter position and item id the listener receives.
     */
    static void openRow(View root, String text) {
        View row = find(root, text);
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /** The home screen on its My tab. */
    public static Activity myTab() {
        // The My tab button click is followed by an AppHost.run wait, so the tab's content is in
        // place before the caller reads it.
        Activity home = AppHost.home();
        home.findViewById(R.id.homebtn_tab_more).performClick();
        AppHost.run(300);
        return home;
    }

    /** The SMS codes the stand-in sent to a number, oldest first (what the user reads on the phone). */
    private static List<String> codesSentTo(String mobile) {
        // Keeps the codes of the recorded SMS entries whose mobile equals the number, in recorded
        // order. An absent "sms" list yields an empty list. The loop holds the list's own lock, so
        // entries added under that lock cannot change it mid-iteration.
        List<String> codes = new ArrayList<String>();
        List<Map<String, String>> sms = AppHost.backend().written.get("sms");
        if (sms == null) return codes;
        synchronized (sms) {
            for (Map<String, String> m : sms) {
                if (mobile.equals(m.get("mobile"))) codes.add(m.get("code"));
            }
        }
        return codes;
    }

    /** Runs {@code tap} and returns the new code that arrives for the number. */
    private static String newCodeAfter(Runnable tap, final String mobile) {
        // Counting before the tap lets the wait spot a new code even when codes were already sent
        // to this number, and the last entry is then the new one. For example, with two codes
        // recorded, the wait ends when a third appears, and that third is returned.
        final int before = codesSentTo(mobile).size();
        tap.run();
        assertTrue("a code was sent", AppHost.runUntil(() -> codesSentTo(mobile).size() > before, 10000));
        List<String> codes = codesSentTo(mobile);
        return codes.get(codes.size() - 1);
    }

    /** Taps the My tab's name and opens the password form of the login screen that opens. */
    private static SplashIntroActivity loginScreen() {
        // The My tab must show the sign-in prompt. Tapping the nickname view then opens the
        // SplashIntroActivity, and the extra 600 ms wait lets its content settle before fields are
        // filled.
        Activity home = myTab();
        assertTrue(AppHost.texts(home).contains("点我登录"));
        SplashIntroActivity login = (SplashIntroActivity) AppHost.open(home, home.findViewById(R.id.nickname), 5000);
        AppHost.run(600);
        return login;
    }

    /** Signs in with a password through the My tab's login screen. */
    public static void logInFromMyTab(String mobile, String password) {
        // The to_login tap comes before the fields are filled. The wait needs both a signed-in
        // session and the login screen finishing, so callers can use the My tab straight after.
        final SplashIntroActivity login = loginScreen();
        login.findViewById(R.id.to_login).performClick();
        login.loginMobileInput.setValueText(mobile);
        login.loginPasswordInput.setValueText(password);
        login.loginButton.performClick();
        assertTrue("logged in", AppHost.runUntil(() -> UserSession.isLoggedIn() && login.isFinishing(), 10000));
    }

    // ---- sign-in ----

    @Test
    public void passwordLoginFromMyTabShowsTheUser() {
        logInFromMyTab("13800138000", "wedding2026");
        // The name the stand-in keeps: the seed's, or the last nickname another test saved.
        String name = "小美新娘";
        // Walks all recorded profile edits in order and keeps the name from the last edit for this
        // user id. The null check covers a backend with no profile writes, in which case the seed
        // name stays.
        List<Map<String, String>> edits = AppHost.backend().written.get("profiles");
        for (int i = 0; edits != null && i < edits.size(); i++) {
            name = "U80001WED".equals(edits.get(i).get("user_id")) ? edits.get(i).get("name") : name;
        }
        assertTrue(AppHost.waitForTexts(myTab(), name));
    }

    @Test
    public void smsCodeSignsUpANewNumber() {
        // Uses the login screen's registration fields directly, without the to_login tap the
        // password tests make.
        final SplashIntroActivity login = loginScreen();
        login.registerMobileInput.setValueText("13700137001");
        // The number is filled in before the code button is tapped, and the code typed is the
        // newest one the backend recorded for that same number.
        login.verifyCodeInput.setValueText(newCodeAfter(() -> login.verifyCodeButton.performClick(), "13700137001"));
        login.registerButton.performClick();
        assertTrue("logged in", AppHost.runUntil(() -> UserSession.isLoggedIn() && login.isFinishing(), 10000));
        // The new account's expected current value is built from the number's last four digits: a
        // number ending 7001 gives 新人7001.
        assertEquals("新人7001", UserSession.getCurrent());
    }

    @Test
    public void unverifiedNumberSignsInWithAnSmsCode() {
        SplashIntroActivity login = loginScreen();
        login.findViewById(R.id.to_login).performClick();
        login.loginMobileInput.setValueText("13900139000");
        login.loginPasswordInput.setValueText("groom2026");
        // The server has not verified this number: the verification screen sends it a code.
        final Activity[] verify = new Activity[1];
        // The login tap runs inside newCodeAfter, so the code counted is the one sent while the
        // verification screen opens.
        String code = newCodeAfter(() -> verify[0] = AppHost.open(login, login.loginButton, 10000), "13900139000");
        assertTrue(verify[0] instanceof LoginVerifiedActivity);
        // The session stays signed out until the code is confirmed.
        assertFalse(UserSession.isLoggedIn());
        ((DxlEditTextBar) verify[0].findViewById(R.id.register_verify_code)).setValueText(code);
        verify[0].findViewById(R.id.next_btn).performClick();
        assertTrue("logged in", AppHost.runUntil(() -> UserSession.isLoggedIn() && verify[0].isFinishing(), 10000));
        assertEquals("U80002WED", UserSession.getUserId());
        // After confirmation the user id and the locally stored "sex" setting must match this
        // account's expected values.
        assertEquals("1", DatabaseManager.getInstance().getSetting("sex"));
    }

    @Test
    public void emptyFieldsAndWrongCodesGiveTheirMessages() {
        // Each wrong input is checked in turn on the same screens: no password, then an empty
        // code, then a wrong six-digit code.
        SplashIntroActivity login = loginScreen();
        login.findViewById(R.id.to_login).performClick();
        login.loginMobileInput.setValueText("13900139000");
        login.loginButton.performClick();
        // With the password left empty, the message is shown at once, so the latest toast can be
        // read without waiting.
        assertEquals("请输入正确的密码", ShadowToast.getTextOfLatestToast());
        login.loginPasswordInput.setValueText("groom2026");
        final Activity verify = AppHost.open(login, login.loginButton, 10000);
        ((DxlEditTextBar) verify.findViewById(R.id.register_verify_code)).setValueText("");
        verify.findViewById(R.id.next_btn).performClick();
        // An empty code gets its message without a request.
        assertEquals("请输入6位正确的验证码", ShadowToast.getTextOfLatestToast());
        ((DxlEditTextBar) verify.findViewById(R.id.register_verify_code)).setValueText("000000");
        verify.findViewById(R.id.next_btn).performClick();
        // A wrong code is only rejected after the backend answers, so this waits for a toast with
        // that text among all shown, not just the latest.
        assertTrue(AppHost.runUntil(() -> ShadowToast.showedToast("验证码验证失败，请重新输入"), 10000));
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void favouritesWhileLoggedOutOpenTheLoginScreen() {
        // Signed out, tapping the favourites count opens the login screen instead.
        Activity home = myTab();
        Intent next = AppHost.open(home, home.findViewById(R.id.fav_count), 5000).getIntent();
        assertEquals(SplashIntroActivity.class.getName(), next.getComponent().getClassName());
        // The isInside extra is read with default false, so a missing extra fails the check.
        assertTrue(next.getBooleanExtra("isInside", false));
    }

    @Test
    public void myTabCountsTheUsersFavouritesAndPayments() throws Exception {
        logInFromMyTab("13800138000", "wedding2026");
        Activity home = AppHost.home();
        assertTrue(AppHost.waitForTexts(home, "婚纱"));
        // The category is opened from the home screen, then the business row in its list, then the
        // business detail.
        Activity list = AppHost.open(home, clickable(home, "婚纱"), 8000);
        assertTrue(AppHost.waitForTexts(list, "玫瑰印象婚纱摄影"));
        Activity detail = openRow(list, "玫瑰印象婚纱摄影");
        assertTrue(AppHost.waitForTexts(detail, "玫瑰印象婚纱摄影"));
        // The iv_right01_view tap must add business id 501 to the backend's favourites set stored
        // under the key /biz/favorites/favorites#<user id>.
        detail.findViewById(R.id.iv_right01_view).performClick();
        final String user = UserSession.getUserId();
        assertTrue(AppHost.runUntil(() -> AppHost.backend().favourites.containsKey("/biz/favorites/favorites#" + user)
                && AppHost.backend().favourites.get("/biz/favorites/favorites#" + user).contains("501"), 10000));
        // The stand-in's numbers: the user's favourite businesses, and the trades other than trip orders.
        int favourites = 0, trades = 0;
        // Adds up every favourites set whose key ends with /favorites#<user id>, so sets under
        // other path prefixes for this user also count. Holding the map's lock keeps the sum
        // consistent if entries are added meanwhile.
        synchronized (AppHost.backend().favourites) {
            for (Map.Entry<String, java.util.Set<String>> e : AppHost.backend().favourites.entrySet()) {
                favourites += e.getKey().endsWith("/favorites#" + user) ? e.getValue().size() : 0;
            }
        }
        // Trades are the recorded ones plus those in the seed file seed-pay.json. One counts when
        // it is this user's and its kind is not honeymoon. For example, three of the user's
        // trades, one of them honeymoon, give 2.
        List<Map<String, String>> made = new ArrayList<Map<String, String>>();
        if (AppHost.backend().written.get("trades") != null) made.addAll(AppHost.backend().written.get("trades"));
        for (Object t : backend.Backend.loadSeed("seed-pay.json").getJSONArray("trades")) made.add((Map) t);
        for (Map<String, String> t : made) {
            trades += user.equals(t.get("user_id")) && !"honeymoon".equals(t.get("kind")) ? 1 : 0;
        }
        Activity my = myTab();
        // Each count view shows the number, a newline, then its label: 2 favourites gives
        // "2\n收藏商家".
        final String fav = favourites + "\n收藏商家", pay = trades + "\n我的支付单";
        // On failure the message lists the My tab's texts, to show what was displayed instead.
        assertTrue(AppHost.texts(my).toString(), AppHost.runUntil(() -> fav.equals(((TextView) my.findViewById(R.id.fav_count)).getText().toString())
                && pay.equals(((TextView) my.findViewById(R.id.pay_count)).getText().toString()), 10000));
    }

    // ---- feedback, settings, password, profile ----

    @Test
    public void feedbackIsRecordedByTheServer() {
        Activity home = myTab();
        // Sent while signed out from the My tab's feedback row. The title bar's right button
        // submits, and the screen finishing marks success.
        final Activity advice = AppHost.open(home, clickable(home, "CEO信箱"), 5000);
        assertTrue(advice instanceof AdviceActivity);
        ((android.widget.EditText) advice.findViewById(R.id.content)).setText("希望增加婚宴比价功能");
        ((DxlEditTextBar) advice.findViewById(R.id.user_mobile)).setValueText("13800138000");
        ((DxlTitleView) advice.findViewById(R.id.titleView)).mRightBtn1.performClick();
        assertTrue(AppHost.runUntil(() -> advice.isFinishing(), 10000));
        List<Map<String, String>> sent = AppHost.backend().written.get("advice");
        Map<String, String> last = sent.get(sent.size() - 1);
        assertEquals("希望增加婚宴比价功能", last.get("content"));
        // A submission made while signed out is recorded with user_id "nologin".
        assertEquals("nologin", last.get("user_id"));
    }

    /**
     * Opens settings from the My tab. containsAll checks only that the four rows are present, not
     * their order or any others.
     */
    private static Activity settings() {
        Activity home = myTab();
        Activity settings = AppHost.open(home, clickable(home, "设置"), 5000);
        assertTrue(AppHost.texts(settings).containsAll(java.util.Arrays.asList("消息通知", "清理缓存", "修改密码", "关于到喜啦")));
        return settings;
    }

    /**
     * Returns the fragment in framelayout_container, so the container activity must be a
     * FragmentContainerActivity.
     */
    private static Object shown(Activity container) {
        return ((FragmentContainerActivity) container).getSupportFragmentManager()
                .findFragmentById(R.id.framelayout_container);
    }

    @Test
    public void settingsOpenNotificationsAndAboutWithItsVersionCheck() {
        Activity settings = settings();
        Activity push = AppHost.open(settings, clickable(settings, "消息通知"), 5000);
        assertTrue(shown(push) instanceof SettingPushFragment);
        // Comparing toString of the whole list checks the texts and their order exactly, so any
        // added, removed or reordered text fails.
        assertEquals("[消息通知, 关闭新消息通知, 关闭声音, 关闭振动, 免打扰模式（0:00-8:00）]", AppHost.texts(push).toString());
        // Lets the notifications screen settle before settings is used again.
        AppHost.run(600);
        // Both screens are opened from the same settings activity.
        Activity about = AppHost.open(settings, clickable(settings, "关于到喜啦"), 5000);
        assertTrue(shown(about) instanceof AboutFragment);
        clickable(about, "检查新版本").performClick();
        // The server's latest version is the app's own (2.7.0).
        assertTrue(AppHost.runUntil(() -> ShadowToast.showedToast("当前已是最新版本"), 10000));
    }

    @Test
    public void aNewerVersionWithATwoDigitPartIsOfferedAsAnUpdate() {
        // Changes the shared seed object in place. The finally block puts the old value back, so
        // later tests see the original latest version even if an assertion fails.
        com.alibaba.fastjson.JSONObject cloud = AppHost.backend().seed.getJSONObject("cloudConfig");
        String latest = cloud.getString("latestVersion");
        // The server's latest is 2.10.0, after the app's 2.7.0.
        cloud.put("latestVersion", "2.10.0");
        try {
            Activity settings = settings();
            Activity about = AppHost.open(settings, clickable(settings, "关于到喜啦"), 5000);
            clickable(about, "检查新版本").performClick();
            // Waits for a showing dialog whose visible texts include the new version and its note.
            // 2.10.0 must count as newer than 2.7.0, which a plain string comparison would not
            // give, since '1' sorts before '7'.
            assertTrue(AppHost.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && AppHost.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).containsAll(
                            java.util.Arrays.asList("2.10.0", "婚宴搜索更快，消息中心更新。")), 10000));
            // An update offer must come instead of, not alongside, the up-to-date toast.
            assertFalse(ShadowToast.showedToast("当前已是最新版本"));
        } finally {
            cloud.put("latestVersion", latest);
        }
    }

    @Test
    public void logoutClosesItsWaitAndSettingsShowTheSignedOutRows() {
        logInFromMyTab("13800138000", "wedding2026");
        Activity settings = settings();
        // Logging out asks for confirmation, and the confirm button is found inside the latest
        // dialog's window.
        clickable(settings, "退出当前帐号").performClick();
        clickable(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定退出").performClick();
        // The wait box it opens closes, and the rows are those of a signed-out user.
        assertTrue(AppHost.texts(settings).toString(), AppHost.runUntil(() -> !ShadowDialog.getLatestDialog().isShowing()
                && AppHost.texts(settings).toString().equals("[消息通知, 清理缓存, 修改密码, 关于到喜啦]"), 10000));
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void changedPasswordIsConfirmedAndSignsIn() {
        // The password change starts from settings while signed out, using the SMS code for the
        // number typed.
        Activity settings = settings();
        final Activity forget = AppHost.open(settings, clickable(settings, "修改密码"), 5000);
        assertTrue(forget instanceof ForgetPswActivity);
        ((DxlEditTextBar) forget.findViewById(R.id.user_phone)).setValueText("13600136000");
        String code = newCodeAfter(() -> forget.findViewById(R.id.resend_verify_code_psw).performClick(), "13600136000");
        ((DxlEditTextBar) forget.findViewById(R.id.register_verify_code)).setValueText(code);
        // next_btn opens the new-password form once a code has been entered.
        final Activity form = AppHost.open(forget, forget.findViewById(R.id.next_btn), 10000);
        ((DxlEditTextBar) form.findViewById(R.id.new_password)).setValueText("newpass2026");
        ((DxlEditTextBar) form.findViewById(R.id.new_password_confirm)).setValueText("newpass2027");
        // Different values in the two fields are refused with a toast read at once, with no wait.
        form.findViewById(R.id.update_pass_btn).performClick();
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        ((DxlEditTextBar) form.findViewById(R.id.new_password_confirm)).setValueText("newpass2026");
        form.findViewById(R.id.update_pass_btn).performClick();
        // Matching values close the form after the backend answers.
        assertTrue(AppHost.runUntil(() -> form.isFinishing(), 10000));
        assertEquals("密码已重置成功,请输入密码登录", ShadowToast.getTextOfLatestToast());
        // Signing in with the new password shows that the backend kept it.
        logInFromMyTab("13600136000", "newpass2026");
    }

    @Test
    public void nicknameSavedOnTheServer() {
        logInFromMyTab("13800138000", "wedding2026");
        Activity home = myTab();
        final Activity info = AppHost.open(home, home.findViewById(R.id.nickname), 5000);
        // The setting_nickname row on the profile screen opens the nickname editor, and the title
        // bar's right button saves.
        Activity edit = AppHost.open(info, info.findViewById(R.id.setting_nickname), 5000);
        ((DxlEditTextBar) edit.findViewById(R.id.nick_name)).setValueText("美美");
        ((DxlTitleView) edit.findViewById(R.id.titleView)).mRightBtn1.performClick();
        // The profile screen must show the new name, and the last profile record must carry it.
        assertTrue(AppHost.waitForTexts(info, "美美"));
        List<Map<String, String>> profiles = AppHost.backend().written.get("profiles");
        assertEquals("美美", profiles.get(profiles.size() - 1).get("name"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void realNameIsCheckedAndSavedOnTheServer() {
        logInFromMyTab("13800138000", "wedding2026");
        Activity home = myTab();
        final Activity info = AppHost.open(home, home.findViewById(R.id.nickname), 5000);
        Activity edit = AppHost.open(info, info.findViewById(R.id.setting_name), 5000);
        DxlTitleView title = (DxlTitleView) edit.findViewById(R.id.titleView);
        ((DxlEditTextBar) edit.findViewById(R.id.name)).setValueText("张");
        title.mRightBtn1.performClick();
        assertEquals("长度请设置在4-16个字符或2-8个汉字字符", ShadowToast.getTextOfLatestToast());
        ((DxlEditTextBar) edit.findViewById(R.id.name)).setValueText("张小美");
        title.mRightBtn1.performClick();
        assertTrue(AppHost.waitForTexts(info, "张小美"));
        List<Map<String, String>> profiles = AppHost.backend().written.get("profiles");
        assertEquals("张小美", profiles.get(profiles.size() - 1).get("realname"));
    }

    @Test
    public void avatarPictureIsUploaded() {
        // Camera and storage permissions are granted before the flow starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        logInFromMyTab("13800138000", "wedding2026");
        Activity home = myTab();
        Activity info = AppHost.open(home, home.findViewById(R.id.nickname), 5000);
        // The avatar row, with its picture, can be seen and tapped.
        assertTrue(info.findViewById(R.id.setting_headpic_layout).getHeight() > 0 && info.findViewById(R.id.head_pic).getWidth() > 0);
        info.findViewById(R.id.setting_headpic_layout).performClick();
        // The picture comes from the gallery, then the system's crop.
        assertTrue(AppHost.runUntil(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从手机相册选择") != null, 5000));
        openRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从手机相册选择");
        // Robolectric keeps the intents started for a result, and the test answers each in order:
        // the gallery pick gets a content URI, then the crop request, checked by its action, gets
        // a 300 by 300 bitmap in its data extra.
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)));
        assertTrue(AppHost.runUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        List<Map<String, String>> profiles = AppHost.backend().written.get("profiles");
        Map<String, String> sent = profiles.get(profiles.size() - 1);
        // A positive attachment_bytes shows an image body was sent with the profile update.
        assertTrue(Integer.parseInt(sent.get("attachment_bytes")) > 0);
        // The expected avatar URL ends with the number of profile records. For example, with three
        // records it is avatar/80001-3.jpg.
        assertEquals("http://img.wedding.example/avatar/80001-" + profiles.size() + ".jpg",
                DatabaseManager.getInstance().getSetting("avatar"));
    }

    // ---- messages ----

    @Test
    public void messageCentreShowsNoticesAndConversations() {
        logInFromMyTab("13800138000", "wedding2026");
        Activity home = AppHost.home();
        // iv_home_letter on the home screen opens the message centre.
        Activity centre = AppHost.open(home, home.findViewById(R.id.iv_home_letter), 5000);
        // The notices to everyone and to this user (not the other user's).
        assertTrue(AppHost.texts(centre).toString(), AppHost.waitForTexts(centre, "五一婚宴档期开放预订", "您的看场预约已确认"));
        // Another user's notice must not be listed.
        assertFalse(AppHost.texts(centre).contains("婚车订单待支付"));
        Activity notice = openRow(centre, "您的看场预约已确认");
        assertTrue(notice instanceof NotificationDetailActivity);
        assertTrue(AppHost.texts(notice).toString(), AppHost.runUntil(() -> AppHost.texts(notice).contains("您的看场预约已确认")
                && AppHost.texts(notice).toString().contains("外滩花园酒店已确认您本周六下午两点的看场预约"), 10000));
        // The 私信 tab switches the centre to conversations.
        clickable(centre, "私信").performClick();
        assertTrue(AppHost.waitForTexts(centre, "花艺师莉莉", "婚礼顾问小王"));
        Activity talk = openRow(centre, "婚礼顾问小王");
        assertTrue(talk instanceof SelfMessageDetailActivity);
        assertTrue(AppHost.texts(talk).toString(), AppHost.waitForTexts(talk, "私信", "想看看周末的婚宴场地。", "您预约的婚宴看场时间为本周六下午两点。"));
        // A line sent there shows as sent once the reply lands: neither the spinner nor the failed / retry mark.
        ((SelfMessageDetailActivity) talk).replyEdit.setText("周六下午可以。");
        // The send button only shows once the reply field has text.
        assertTrue("发送 shows once there is text", ((SelfMessageDetailActivity) talk).sendButton.isShown());
        ((SelfMessageDetailActivity) talk).sendButton.performClick();
        assertTrue("sent, with no retry mark", AppHost.runUntil(() -> {
            // send_layout is looked up in the parent of this line's text, so the check applies to
            // this line's own row.
            View line = find(talk.getWindow().getDecorView(), "周六下午可以。");
            return line != null && ((View) line.getParent()).findViewById(R.id.send_layout).getVisibility() == View.GONE;
        }, 10000));
        // The centre's title bar has its back arrow, which closes it.
        ((unnamed.MainTabHost) shown(centre)).titleView.mLeftBtn.performClick();
        // The centre must finish after the back arrow is tapped.
        assertTrue(AppHost.runUntil(() -> centre.isFinishing(), 5000));
    }

    @Test
    public void messagePushedIntoAnOpenConversationIsReadThere() {
        logInFromMyTab("13800138000", "wedding2026");
        // The consultant's line reaches the server but no push reaches the phone: the list shows it unread.
        keep("301", "10", "周六见，请带上宾客名单。");
        Activity home = AppHost.home();
        Activity centre = AppHost.open(home, home.findViewById(R.id.iv_home_letter), 5000);
        clickable(centre, "私信").performClick();
        assertTrue(AppHost.waitForTexts(centre, "花艺师莉莉", "周六见，请带上宾客名单。"));
        Activity talk = openRow(centre, "花艺师莉莉");
        assertTrue(AppHost.waitForTexts(talk, "手捧花样式已发给您，请查看。"));
        // The push arrives while the conversation is open.
        push("302", "11", "花束明天送到。");
        assertTrue(AppHost.waitForTexts(talk, "花束明天送到。"));
        // Read there: the list, loaded again, shows the line with no count.
        assertTrue(AppHost.texts(centre).toString(), AppHost.runUntil(() -> {
            List<String> texts = AppHost.texts(centre);
            int line = texts.indexOf("花束明天送到。");
            return line > 0 && "刚刚".equals(texts.get(line + 1)) && !"1".equals(texts.get(line + 2));
        }, 10000));
        // Both screens are finished before the home screen is fetched again.
        talk.finish();
        centre.finish();
        // Started again: the unread mark stays for the consultant's line until that conversation is read.
        Activity again = AppHost.home();
        // The tab tip stays visible while the consultant's kept line is unread.
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_tab_more_tip).getVisibility());
        Activity list = AppHost.open(again, again.findViewById(R.id.iv_home_letter), 5000);
        clickable(list, "私信").performClick();
        // The list as loaded now (it shows the one kept from before while it loads).
        AppHost.settle(5000);
        assertTrue(AppHost.waitForTexts(list, "婚礼顾问小王"));
        // The read count is taken before opening, so the wait can see a new read record.
        int read = AppHost.backend().written.get("messagesRead").size();
        Activity wang = openRow(list, "婚礼顾问小王");
        assertTrue(AppHost.waitForTexts(wang, "周六见，请带上宾客名单。"));
        assertTrue(AppHost.runUntil(() -> AppHost.backend().written.get("messagesRead").size() > read, 10000));
        wang.finish();
        list.finish();
        // Once that conversation is read, the tip becomes INVISIBLE.
        assertEquals(View.INVISIBLE, AppHost.home().findViewById(R.id.iv_tab_more_tip).getVisibility());
    }

    /** A line of the other side of conversation {@code id}, kept by the server. */
    private static void keep(String id, String from, String content) {
        // Builds a message record with insertion-ordered keys and a time in Unix seconds. It is
        // appended while holding the written map's lock, and computeIfAbsent creates a
        // synchronized "messages" list on first use.
        Map<String, String> line = new java.util.LinkedHashMap<String, String>();
        line.put("message_id", id);
        line.put("from_uid", from);
        line.put("content", content);
        line.put("_time", String.valueOf(System.currentTimeMillis() / 1000));
        synchronized (AppHost.backend().written) {
            AppHost.backend().written.computeIfAbsent("messages", k -> java.util.Collections.synchronizedList(
                    new ArrayList<Map<String, String>>())).add(line);
        }
    }

    /** The same, then pushed to the phone. */
    private static void push(String id, String from, String content) {
        // Records the line, then sends a JPush MESSAGE_RECEIVED broadcast aimed directly at
        // DxlPushReceiver. The id is used as both PushToMessage and mid, with a fixed toUid. For
        // example, push("302", "11", ...) sends
        // {"PushToMessage":"302","fromUid":"11","toUid":"80001","mid":"302"}.
        keep(id, from, content);
        android.app.Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").setClass(app, DxlPushReceiver.class)
                .putExtra("cn.jpush.android.EXTRA", "{\"PushToMessage\":\"" + id + "\",\"fromUid\":\"" + from
                        + "\",\"toUid\":\"80001\",\"mid\":\"" + id + "\"}")
                .putExtra("cn.jpush.android.MESSAGE", content));
    }

    // ---- platform ----

    @Test
    public void weChatShareAnswerShowsItsToastAndCloses() {
        // Installs a package under WeChat's package name, so the app finds WeChat present and
        // offers it in the share sheet.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        Activity settings = settings();
        Activity about = AppHost.open(settings, clickable(settings, "关于到喜啦"), 5000);
        // Twice from the same page: the page's share picture outlives the first share.
        for (int i = 0; i < 2; i++) {
            // Each round looks the share sheet up again with sheet, since it is a separate popup
            // window.
            clickable(about, "告诉朋友").performClick();
            assertTrue("share sheet shown", AppHost.runUntil(() -> sheet("微信好友") != null, 5000));
            // The share sheet's "微信好友": WeChat (stand-in) answers "cancelled" to the app's entry screen.
            Activity answer = AppHost.open(about, clickable(sheet("微信好友"), "微信好友"), 5000);
            assertTrue(answer instanceof WXEntryActivity);
            // The entry activity is already finishing once it has handled the answer.
            assertTrue(answer.isFinishing());
            assertEquals("分享已取消", ShadowToast.getTextOfLatestToast());
            // The toast must have been built with a view.
            assertNotNull(ShadowToast.getLatestToast().getView());
        }
    }
}
