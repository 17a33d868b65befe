/*
 * Drives the app's start screens under Robolectric and checks where each tap lands. The first test
 * resets the state that persists across tests, launches the splash, and follows the started
 * activities through the intro and the city list to the home tabs. It then checks that the chosen
 * city agrees in the database setting, in AppConfig and on the home's label. The other tests start
 * from AppHost.home() and identify what a tap opened by its activity class, or by the fragment
 * that shown() finds in the container.
 */
package com.torvara.android.view;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import com.torvara.android.BaseApplication;
import com.torvara.android.host.AppHost;
import com.torvara.android.host.HostApplication;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.City;
import com.torvara.android.view.more.LuckyDaysActivity;
import com.torvara.android.view.wedding.WeddingMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.BudgetFragment;
import unnamed.DatabaseManager;
import unnamed.HotelFilterFragment;
import unnamed.PrefsStore;
import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: the launcher, the intro's skip, the first city, the home entries, the city list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class StartPathTest {

    @Test
    public void firstStartSkipsTheIntroAndTakesTheCityTappedInTheLetterList() {
        // Granted on the shadow application before any activity is built, so permission checks
        // made during startup already see them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // runUntil returns false once 10000 ms pass without initDone, and the assert then fails
        // before any store is touched.
        assertTrue(AppHost.runUntil(() -> BaseApplication.initDone, 10000));
        // A fresh install (the settings' store and the app's city outlive a test in this JVM).
        PrefsStore.getInstance().putBoolean("skip_login", false);
        PrefsStore.get("is_first_open_app").putBoolean("is_first_open_app", false);
        AppConfig.setCity(new City());
        // Cleared like the stores above, since this static field also outlives a test in this JVM.
        HomeTabsActivity.pendingTab = -1;
        UserSession.logout(RuntimeEnvironment.getApplication());
        // Collects every activity that follow() passes on the way, so a failed assert can name the
        // path taken.
        List<Activity> seen = new ArrayList<Activity>();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Follows the activities started after the splash, for up to 20000 ms, until one is a
        // SplashIntroActivity; the result is checked with instanceof in case a different screen
        // was reached.
        Activity intro = AppHost.follow(splash, 20000, seen, SplashIntroActivity.class);
        assertTrue("the intro, passed " + seen, intro instanceof SplashIntroActivity);
        // The intro's pages have a height, and 注册 lies inside the window below them.
        View pager = intro.findViewById(R.id.viewPager);
        View regist = intro.findViewById(R.id.go_regist);
        assertTrue(pager.getHeight() > 0 && regist.getHeight() > 0);
        // Checks that the button lies within the window's bounds, which a positive height alone
        // does not prove.
        SharedLayoutsTest.assertInWindow(intro, regist);
        // Nothing is chosen yet: no back button, 返回 or form background.
        for (int id : new int[]{R.id.back_btn, R.id.back_regist, R.id.dialog_bg}) {
            assertEquals(View.GONE, intro.findViewById(id).getVisibility());
        }
        // The skip button shows as the copy texts the splash loaded say (login skip "1").
        View skip = intro.findViewById(R.id.button_skip);
        assertEquals("skip shown, passed " + seen, View.VISIBLE, skip.getVisibility());
        skip.performClick();
        Activity cities = AppHost.follow(intro, 20000, seen, CityListActivity.class);
        // rowOf returns the row the list has laid out, not a detached probe view, so the click
        // reaches a view attached to the list.
        rowOf((ExpandableListView) cities.findViewById(R.id.city_listview), "成都").performClick();
        Activity home = AppHost.follow(cities, 20000, seen, HomeTabsActivity.class);
        // Checks the same choice in three places: the stored setting, the in-memory city and the
        // label on the home screen.
        assertEquals("7", DatabaseManager.getInstance().getSetting("selected_city_id"));
        assertEquals("成都", AppConfig.getCity().getNameCn());
        assertEquals("成都", ((TextView) home.findViewById(R.id.tv_city)).getText().toString());
    }

    @Test
    public void homeEntriesOpenWhatTheyName() {
        Activity home = AppHost.home();
        // The one-key query (torvara://tool/yj), lucky days, wedding photo vendors, the budget.
        assertTrue(shown(AppHost.open(home, home.findViewById(R.id.dl_fast_query), 5000)) instanceof HotelFilterFragment);
        // Lets 600 ms pass so the next entry's tap is not dropped as a quick repeat of this one.
        AppHost.run(600);
        assertTrue(AppHost.open(home, home.findViewById(R.id.di_wedding_lucky), 5000) instanceof LuckyDaysActivity);
        AppHost.run(600);
        assertTrue(AppHost.open(home, home.findViewById(R.id.di_wedding_photo), 5000) instanceof WeddingMainActivity);
        AppHost.run(600);
        assertTrue(shown(AppHost.open(home, home.findViewById(R.id.di_wedding_calc), 5000)) instanceof BudgetFragment);
    }

    @Test
    public void weddingPhotoFloorOpensItsSeriesAndTheVendorList() {
        Activity home = AppHost.home();
        final View block = home.findViewById(R.id.hunsha_viewstub_layout);
        final AdapterView<?> list = (AdapterView<?>) block.findViewById(R.id.horizontal_listview);
        // The horizontal list fills asynchronously; until it has children, getChildAt(0) below
        // would return null.
        assertTrue(AppHost.runUntil(() -> list.getChildCount() > 0, 10000));
        // The featured item and a list item open the series they name (seed: 7001 and 7004), the header the list.
        View featured = block.findViewById(R.id.jinpai_group_layout);
        assertTrue(AppHost.visibleTexts(featured).toString(), AppHost.visibleTexts(featured).contains("韩式唯美套系"));
        Activity series = AppHost.open(home, featured, 5000);
        assertTrue(AppHost.texts(series).toString(), AppHost.waitForTexts(series, "韩式唯美套系", "玫瑰印象婚纱摄影"));
        assertTrue(AppHost.visibleTexts(list.getChildAt(0)).toString(), AppHost.visibleTexts(list.getChildAt(0)).contains("米兰经典套系"));
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The activity started from home by the item click, waited for up to 5000 ms.
        Activity second = AppHost.next(home, 5000);
        assertTrue(AppHost.texts(second).toString(), AppHost.waitForTexts(second, "米兰经典套系", "米兰时光婚纱摄影"));
        assertTrue(AppHost.open(home, block.findViewById(R.id.jinpai_group_header), 5000) instanceof WeddingMainActivity);
    }

    /** The page a fragment container shows. */
    static Object shown(Activity container) {
        // Throws ClassCastException if the tap opened anything other than a
        // FragmentContainerActivity.
        return ((FragmentContainerActivity) container).getSupportFragmentManager()
                .findFragmentById(R.id.framelayout_container);
    }

    @Test
    public void hotCityChosenFromTheHomeShowsItsHome() {
        Activity home = AppHost.home();
        Activity list = AppHost.open(home, home.findViewById(R.id.city_change_btn), 5000);
        final GridView hot = (GridView) list.findViewById(R.id.city_header_view_gridview);
        // The count must exceed 1 because position 1 is the one clicked below; a null adapter also
        // keeps the wait going.
        assertTrue(AppHost.runUntil(() -> hot.getAdapter() != null && hot.getAdapter().getCount() > 1, 10000));
        // getView builds a fresh view for position 1 from the adapter, so the click does not
        // depend on which cells the grid has laid out.
        hot.performItemClick(hot.getAdapter().getView(1, null, hot), 1, 1);
        // A throwaway list, since this path is not reported in any message.
        Activity beijing = AppHost.follow(list, 20000, new ArrayList<Activity>(), HomeTabsActivity.class);
        // Beijing's home: the served entries and its hotel (seed: 长安宴会厅).
        assertTrue(AppHost.texts(beijing).toString(), AppHost.waitForTexts(beijing, "北京", "婚宴", "蜜月", "长安宴会厅"));
        // Its case floor opens the case it names.
        final AdapterView<?> cases = (AdapterView<?>) beijing.findViewById(R.id.hunqing_viewstub_layout).findViewById(R.id.horizontal_listview);
        assertTrue(AppHost.runUntil(() -> cases.getChildCount() > 0, 10000));
        cases.performItemClick(cases.getChildAt(0), 0, 0);
        assertTrue(AppHost.waitForTexts(AppHost.next(beijing, 5000), "红妆喜宴", "金喜婚礼"));
    }

    /** The list's row showing {@code name}, scrolled into view. */
    private static View rowOf(ExpandableListView list, String name) {
        // Walks every group and child through the adapter. Each child gets a detached probe view
        // so its texts can be read, because rows off screen have no view in the list.
        for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
            for (int c = 0; c < list.getExpandableListAdapter().getChildrenCount(g); c++) {
                View probe = list.getExpandableListAdapter().getChildView(g, c, false, null, list);
                if (!AppHost.visibleTexts(probe).contains(name)) {
                    continue;
                }
                // With shouldExpandGroup true, the child's group is expanded and the list scrolls
                // to the child; 300 ms lets the list lay out again before its children are
                // scanned.
                list.setSelectedChild(g, c, true);
                AppHost.run(300);
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (AppHost.visibleTexts(list.getChildAt(i)).contains(name)) {
                        return list.getChildAt(i);
                    }
                }
            }
        }
        // Reached when no child shows the name, or when every matching child is still not among
        // the laid-out rows after scrolling to it.
        throw new AssertionError(name + " not in the list");
    }
}
