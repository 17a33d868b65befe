/*
 * Drives the search screens end to end in the Robolectric host. Each test starts the app through
 * AppHost and fills a search page's bar. It then runs the main looper until the expected texts
 * show, and checks what the test backend recorded and the search history in DatabaseManager. Tests
 * start logged out; the consultant test logs in before reaching home.
 */
package com.torvara.android.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;

import com.torvara.android.host.AppHost;
import com.torvara.android.host.HostApplication;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.profile.AccountJobsTest;
import com.torvara.android.widget.DxlEditTextBar;
import com.torvara.android.widget.DxlTitleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

import unnamed.DatabaseManager;
import unnamed.HotelSearchActivity;
import unnamed.InspirationSearchActivity;
import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Search: the home search, the hotel list's search, the history, the consultant when no hotel fits. */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so a list shows all of its rows.
@Config(application = HostApplication.class, qualifiers = "h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchJobsTest {

    /**
     * Logging out is done only after start-up has finished, so it acts on an initialised app; a
     * test that needs a user logs in after this.
     */
    @Before
    public void loggedOut() {
        assertTrue(AppHost.runUntil(() -> com.torvara.android.BaseApplication.initDone, 10000));
        UserSession.logout(RuntimeEnvironment.getApplication());
    }

    /** Types the words into the search bar and presses the keyboard's search key. */
    public static void search(Activity page, String words) {
        DxlEditTextBar bar = (DxlEditTextBar) page.findViewById(R.id.edit_search);
        bar.setValueText(words);
        // The edit text's editor action runs the search listener the page set on it, as the key
        // would, with no keyboard needed in the host.
        bar.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    static Activity openHomeSearch(Activity home) {
        // The result is null when the tap opens nothing within 5 s.
        return AppHost.open(home, home.findViewById(R.id.tv_search), 5000);
    }

    @Test
    public void homeSearchListsTheCitysMatchesOfEveryKind() {
        Activity page = openHomeSearch(AppHost.home());
        search(page, "婚纱");
        // Shanghai's wedding-photo, travel-photo and gown entries (the Beijing one is not listed).
        assertTrue(AppHost.waitForTexts(page, "玫瑰印象婚纱摄影", "米兰时光婚纱摄影"));
        assertFalse(AppHost.texts(page).contains("京华婚纱摄影"));
        RecyclerView results = (RecyclerView) page.findViewById(R.id.recyclerview);
        // Only rows the RecyclerView lays out are shown, and texts() reads shown TextViews only,
        // so the list is scrolled to its last row before the later entries are awaited.
        results.scrollToPosition(results.getAdapter().getItemCount() - 1);
        assertTrue(AppHost.texts(page).toString(), AppHost.waitForTexts(page, "三亚海景旅拍", "法式缎面婚纱"));
        // Recorded requests have the form "host /path".
        assertTrue(AppHost.backend().requests.contains("search.api.example /search"));
        // A successful search stores its word as the first history key of type alltype.
        assertEquals("婚纱", DatabaseManager.getInstance().getSearchKeys("alltype").get(0));
    }

    @Test
    public void hotelListSearchFindsHotelsOnly() {
        Activity home = AppHost.home();
        // The entries come with the home index.
        assertTrue(AppHost.waitForTexts(home, "婚宴"));
        Activity hotels = AppHost.open(home, AccountJobsTest.clickable(home, "婚宴"), 5000);
        // The hotel list's search is reached through the first right button of its title view.
        Activity page = AppHost.open(hotels, ((DxlTitleView) hotels.findViewById(R.id.titleView)).mRightBtn1, 5000);
        assertTrue(page instanceof HotelSearchActivity);
        search(page, "花园");
        assertTrue(AppHost.texts(page).toString(), AppHost.waitForTexts(page, "外滩花园酒店", "徐汇花园饭店", "婚宴酒店"));
        assertFalse(AppHost.texts(page).contains("浦江宴会中心"));
    }

    @Test
    public void clearingTheHistoryAsksAndTheRightButtonClears() {
        Activity home = AppHost.home();
        Activity page = openHomeSearch(home);
        search(page, "酒店");
        assertTrue(AppHost.waitForTexts(page, "外滩花园酒店"));
        page.finish();
        // The looper runs after finish() so the page is gone before the search is opened again and
        // its history is reread.
        AppHost.run(600);
        page = openHomeSearch(home);
        // The earlier word now shows among the history entries.
        assertTrue(AppHost.texts(page).contains("酒店"));
        AccountJobsTest.clickable(page, "清空搜索历史").performClick();
        AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("取消", box.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals("确定", box.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        box.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.run(300);
        assertTrue(DatabaseManager.getInstance().getSearchKeys("alltype").isEmpty());
        assertFalse(AppHost.texts(page).contains("酒店"));
    }

    @Test
    public void searchWithoutMatchOrWordsSaysSo() {
        Activity page = openHomeSearch(AppHost.home());
        // The count is taken before the blank search; an equal count after 500 ms of looper time
        // shows it sent no request.
        int searches = AppHost.asked("search.api.example /search");
        search(page, "   ");
        AppHost.run(500);
        assertEquals("blank words are not searched", searches,
                AppHost.asked("search.api.example /search"));
        search(page, "游艇");
        // The null check covers the time before the empty view is in the page's hierarchy.
        assertTrue(AppHost.runUntil(() -> page.findViewById(R.id.tv_empty) != null
                && page.findViewById(R.id.tv_empty).isShown(), 10000));
    }

    @Test
    public void noHotelInTheCityLeadsToTheConsultant() {
        AccountJobsTest.logInFromMyTab("13800138000", "wedding2026");
        Activity home = AppHost.home();
        // Nanjing (a hot city) has no hotel in the seed.
        Activity list = AppHost.open(home, home.findViewById(R.id.city_change_btn), 5000);
        final GridView hot = (GridView) list.findViewById(R.id.city_header_view_gridview);
        // At least four hot cities must be loaded before the fourth (position 3) can be tapped;
        // its row view is built from the adapter as the grid would.
        assertTrue(AppHost.runUntil(() -> hot.getAdapter() != null && hot.getAdapter().getCount() > 3, 10000));
        hot.performItemClick(hot.getAdapter().getView(3, null, hot), 3, 3);
        // Picking a city reopens the home tabs, which are followed to.
        Activity nanjing = AppHost.follow(list, 20000, new ArrayList<Activity>(), HomeTabsActivity.class);
        assertTrue(AppHost.waitForTexts(nanjing, "南京", "婚宴"));
        Activity hotels = AppHost.open(nanjing, AccountJobsTest.clickable(nanjing, "婚宴"), 5000);
        assertTrue(AppHost.waitForTexts(hotels, "没有找到合适的酒店\n赶紧咨询专业顾问"));
        // The button on the empty hotel list leads to the consultant page.
        Activity consultant = AppHost.open(hotels, hotels.findViewById(R.id.btn_consult), 5000);
        assertTrue(consultant instanceof InspirationSearchActivity);
        assertTrue(AppHost.texts(consultant).contains("婚宴酒店顾问"));
        // The booking waits on a network reply, hence the longer limit.
        Activity booked = AppHost.open(consultant, consultant.findViewById(R.id.btn_consult), 10000);
        assertTrue(AppHost.texts(booked).toString(), AppHost.waitForTexts(booked, "我们已收到您的预约请求"));
        // The booking reached the order host's /order path.
        assertTrue(AppHost.backend().requests.contains("n.orders.example /order"));
    }
}
