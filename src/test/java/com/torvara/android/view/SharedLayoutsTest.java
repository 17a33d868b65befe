package com.torvara.android.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.torvara.android.host.AppHost;
import com.torvara.android.host.HostApplication;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.weddingCar.WeddingCarCreateOrderActivity;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationMainActivity;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationSeriesDetailActivity;
import com.torvara.android.widget.DxlInfoBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shared layouts on a phone screen: title bars, info rows, the city picker, the confirm dialog's title, forms' last controls, a case page's photo list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class, qualifiers = "w360dp-h640dp")
public class SharedLayoutsTest {

    private Activity home;

    @Before
    public void signedOutAtHome() {
        UserSession.logout(RuntimeEnvironment.getApplication());
        home = AppHost.home();
    }

    @After
    public void signedOut() {
        UserSession.logout(RuntimeEnvironment.getApplication());
    }

    /** Taps at a person's pace (the app's buttons ignore a second tap within half a second). */
    private static void press(View v) {
        AppHost.run(600);
        v.performClick();
    }

    private static Activity open(Activity from, View v) {
        press(v);
        Activity next = AppHost.next(from, 5000);
        assertNotNull("a screen opens from " + from, next);
        return next;
    }

    /** Signs in on the app's own login screen, opened by the tap on {@code gate}. */
    private static void signIn(Activity from, View gate) {
        final SplashIntroActivity login = (SplashIntroActivity) open(from, gate);
        login.loginMobileInput.setValueText("13800138000");
        login.loginPasswordInput.setValueText("wedding2026");
        press(login.loginButton);
        assertTrue("signed in", AppHost.runUntil(() -> UserSession.isLoggedIn() && login.isFinishing(), 10000));
    }

    private Activity myTabSignedIn() {
        home.findViewById(R.id.homebtn_tab_more).performClick();
        AppHost.run(500);
        signIn(home, home.findViewById(R.id.nickname));
        return home;
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The row or nearest clickable view that shows {@code text}, tapped. */
    private static Activity tap(Activity from, String text) {
        assertTrue(text + " in " + AppHost.texts(from), AppHost.waitForTexts(from, text));
        View v = withText(from.getWindow().getDecorView(), text);
        for (View row = v; row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) row.getParent();
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                Activity next = AppHost.next(from, 5000);
                assertNotNull(next);
                return next;
            }
        }
        return open(from, clickable(v));
    }

    private static View clickable(View v) {
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** {@code v} has its size and lies inside the window. */
    static void assertInWindow(Activity a, View v) {
        assertTrue(AppHost.runUntil(() -> v.getHeight() > 0, 5000));
        int[] at = new int[2];
        v.getLocationInWindow(at);
        assertTrue(at[1] + v.getHeight() <= a.getWindow().getDecorView().getHeight());
    }

    @Test
    public void myPageSignedInShowsItsRowTitlesAndNoFiller() {
        myTabSignedIn();
        ViewGroup rows = (ViewGroup) home.findViewById(R.id.layout_container);
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            DxlInfoBar bar = (DxlInfoBar) rows.getChildAt(i);
            TextView title = bar.mTitleText;
            titles.add(title.getText().toString());
            // One row: the title is laid out inside its 44dp bar, not pushed out by the bar's parts.
            assertTrue(title.getText() + " shows", title.isShown() && title.getHeight() > 0
                    && title.getBottom() <= bar.getHeight());
        }
        assertEquals(Arrays.asList("我的订单", "我的喜金", "我的婚品", "我的幸福额度", "商家加盟", "CEO信箱", "设置"), titles);
        List<String> shown = AppHost.texts(home);
        for (String filler : new String[] {"标题", "内容", "消息", "数量", "值", "Left arrow", "Right arrow", "Devider", "Top line", "Bottom line"}) {
            assertFalse(filler + " in " + shown, shown.contains(filler));
        }
    }

    @Test
    public void clearCacheAsksWithItsTitleAndCloses() {
        myTabSignedIn();
        Activity settings = tap(home, "设置");
        press(clickable(withText(settings.getWindow().getDecorView(), "清理缓存")));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("清理缓存", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString().trim());
        press(dialog.findViewById(android.R.id.button2));
        AppHost.run(300);
        assertFalse(dialog.isShowing());
    }

    /** A planner's case page: its photo list has the page's height and scrolls to 查看套系, which opens the series. */
    @Test
    public void celebrationCasePageScrollsToItsSeries() {
        final WeddingCelebrationMainActivity list = (WeddingCelebrationMainActivity) tap(home, "婚庆");
        // The 案例 tab takes taps once the planners and the list's filters have arrived.
        assertTrue(AppHost.waitForTexts(list, "花语婚礼策划"));
        assertTrue(AppHost.runUntil(() -> list.filterModel != null, 10000));
        list.headerTabContainer.findViewById(R.id.tab_2).performClick();
        assertTrue(AppHost.runUntil(() -> list.caseItems.size() == 3, 10000));
        int first = list.listView.getHeaderViewsCount();
        list.listView.performItemClick(list.listView.getChildAt(first - list.listView.getFirstVisiblePosition()), first, list.listView.getItemIdAtPosition(first));
        final Activity works = AppHost.next(list, 8000);
        assertTrue(AppHost.waitForTexts(works, "花海里的誓言"));
        final ListView photos = (ListView) works.findViewById(R.id.listView_layout);
        assertTrue("the photo list has height", photos.getHeight() > 0);
        // The series footer comes after the photos, before the list's last footer.
        photos.setSelection(photos.getCount() - 2);
        assertTrue(AppHost.runUntil(() -> photos.findViewById(R.id.btn_series) != null && photos.findViewById(R.id.btn_series).isShown(), 5000));
        assertTrue(open(works, photos.findViewById(R.id.btn_series)) instanceof WeddingCelebrationSeriesDetailActivity);
    }

    /**
     * The order-gift address form is not reachable yet (its application step is being mended), so
     * the city picker is chosen in on the first reachable screen that uses it: the wedding car
     * order's 送亲地点, the city chosen on the city list, then one of its districts.
     */
    @Test
    public void carOrderPicksADistrictOfTheChosenCity() {
        // The title bar's icons lie their two images one over the other, with no ground of their own.
        for (int id : new int[]{R.id.city_arrow, R.id.iv_home_letter}) {
            ViewGroup icon = (ViewGroup) home.findViewById(id);
            assertEquals(icon.getHeight(), icon.findViewById(R.id.background_img).getHeight());
            assertEquals(null, icon.getChildAt(0).getBackground());
        }
        // The bar that shows with the city in red (once the home's ads land) is the white one.
        View mark = home.findViewById(R.id.home_search_mark_layout);
        assertTrue(AppHost.runUntil(() -> mark.getAlpha() == 1f, 10000));
        assertEquals(android.graphics.Color.WHITE, ((android.graphics.drawable.ColorDrawable) mark.getBackground()).getColor());
        Activity cities = open(home, home.findViewById(R.id.city_change_btn));
        tap(cities, "上海");
        home = AppHost.follow(cities, 20000, new ArrayList<Activity>(), HomeTabsActivity.class);
        Activity list = tap(home, "婚车");
        Activity detail = tap(list, "奔驰S级 婚车头车");
        // The detail's title bar spans its width, share at its right.
        assertEquals(detail.findViewById(R.id.title_view).getWidth(), detail.findViewById(R.id.iv_right02_view).getRight());
        press(detail.findViewById(R.id.add_shopcart_btn));
        signIn(detail, ShadowDialog.getLatestDialog().findViewById(R.id.select_style_add_shopcart_btn));
        Activity cart = open(detail, detail.findViewById(R.id.go_shopcart));
        WeddingCarCreateOrderActivity order = (WeddingCarCreateOrderActivity) tap(cart, "结算");
        assertInWindow(order, order.findViewById(R.id.settlement_btn));
        press(order.addrBar);
        View picker = order.findViewById(R.id.optionspicker);
        assertTrue("the picker shows", picker.isShown());
        NumberPicker city = (NumberPicker) ((ViewGroup) picker).getChildAt(0);
        NumberPicker district = (NumberPicker) ((ViewGroup) picker).getChildAt(1);
        assertEquals(Arrays.asList("上海"), Arrays.asList(city.getDisplayedValues()));
        assertEquals(Arrays.asList("黄浦", "浦东", "静安", "徐汇"), Arrays.asList(district.getDisplayedValues()));
        district.setValue(2);
        press(order.findViewById(R.id.btnSubmit));
        assertFalse("the picker closes", picker.isShown());
        assertEquals("上海静安", order.addrBar.getValueName().toString());
    }

    /** The planners' 3-step: the chosen style goes out with 提交, which lies inside the window. */
    @Test
    public void plannerThreeStepSendsTheChosenStyle() {
        final WeddingCelebrationMainActivity list = (WeddingCelebrationMainActivity) tap(home, "婚庆");
        assertTrue(AppHost.runUntil(() -> list.bannerImage.isShown(), 10000));
        Activity steps = open(list, list.bannerImage);
        final GridView styles = (GridView) steps.findViewById(R.id.style_gridview);
        assertTrue(AppHost.runUntil(() -> styles.getChildCount() == 6, 5000));
        // 私人定制 comes chosen: tapped off, then 游轮婚礼 on; a style not chosen shows no mark.
        press(styles.getChildAt(0).findViewById(R.id.iv_image_item_image_album));
        press(styles.getChildAt(2).findViewById(R.id.iv_image_item_image_album));
        assertFalse(styles.getChildAt(1).findViewById(R.id.iv_selected_item_image_album).isShown());
        View submit = steps.findViewById(R.id.btn_order);
        assertInWindow(steps, submit);
        List<Map<String, String>> leads = AppHost.backend().written.get("leads");
        final int before = leads == null ? 0 : leads.size();
        press(submit);
        assertTrue(AppHost.runUntil(() -> AppHost.backend().written.get("leads") != null
                && AppHost.backend().written.get("leads").size() > before, 10000));
        assertEquals("App三步下单 (游轮婚礼_0-40000+_一站全包)", AppHost.backend().written.get("leads").get(before).get("detail"));
    }
}
