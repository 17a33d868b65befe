package com.torvara.android.view.more;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.torvara.android.BaseApplication;
import com.torvara.android.host.AppHost;
import com.torvara.android.host.HostApplication;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.invitations.newcard.CardListModel;
import com.torvara.android.view.invitations.InvitationIndexActivity;
import com.torvara.android.view.invitations.SelectMusicActivity;
import com.torvara.android.view.weddingCar.WeddingCarDetailActivity;
import com.torvara.android.view.weddingCar.WeddingCarListActivity;
import com.torvara.android.view.weddingSeats.EditSingleWeddingSeatActivity;
import com.torvara.android.view.weddingSeats.WeddingSeatMainActivity;
import com.torvara.android.widget.DxlTitleView;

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
import unnamed.DeepLinkRouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tools part: wedding cars, invitations, wedding seats and the lucky-days almanac. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class ToolJobsTest {

    @Before
    public void appStartedInShanghai() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(AppHost.runUntil(new AppHost.Condition() {
            public boolean holds() {
                return BaseApplication.initDone;
            }
        }, 10000));
        DatabaseManager.getInstance().saveSetting("selected_city_id", "1");
        AppConfig.setCity(DatabaseManager.getInstance().getCityById("1"));
    }

    static Activity open(String link) {
        return AppHost.start(DeepLinkRouter.resolveIntent(RuntimeEnvironment.getApplication(), Uri.parse(link)));
    }

    static boolean shows(final Activity a, final String... texts) {
        return AppHost.runUntil(new AppHost.Condition() {
            public boolean holds() {
                List<String> shown = AppHost.visibleTexts(a.getWindow().getDecorView());
                for (String t : texts) {
                    if (!shown.contains(t)) {
                        return false;
                    }
                }
                return true;
            }
        }, 10000);
    }

    static Activity next(Activity from) {
        AppHost.run(300);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("a screen opens from " + from, intent != null);
        return AppHost.start(intent);
    }

    static void clickItem(AdapterView<?> list, int position) {
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        View item = adapter.getView(position, null, list);
        list.performItemClick(item, position, adapter.getItemId(position));
    }

    @Test
    public void weddingCarListShowsTheCitysCarsAndOpensADetail() {
        WeddingCarListActivity list = (WeddingCarListActivity) open("torvara://hc/sj/list");
        assertTrue("the Shanghai cars: " + AppHost.visibleTexts(list.getWindow().getDecorView()),
                shows(list, "奔驰S级 婚车头车", "¥ 1200/5小时/50公里", "宝马7系 婚车头车"));
        // All three Shanghai cars arrive (one page), none of Beijing's.
        assertEquals(3, list.cars.size());
        assertEquals("奥迪A6L 婚车跟车", list.cars.get(2).getTitle());
        // Row 1 is the first car (row 0 is the image roll header).
        clickItem((AdapterView<?>) list.findViewById(R.id.list_view), 1);
        Activity detail = next(list);
        assertTrue(detail instanceof WeddingCarDetailActivity);
        assertTrue("the car's detail: " + AppHost.visibleTexts(detail.getWindow().getDecorView()),
                shows(detail, "奔驰S级 婚车头车", "¥1200", "梅赛德斯-奔驰，豪华婚车首选"));
    }

    @Test
    public void invitationIndexShowsTheCardAndSavesANewMusic() {
        final InvitationIndexActivity index = (InvitationIndexActivity) open("torvara://tool/xt");
        // The served card after the leading "add" slot; two unread guest replies.
        assertTrue(AppHost.runUntil(new AppHost.Condition() {
            public boolean holds() {
                return index.cardListModels.size() == 2;
            }
        }, 10000));
        assertEquals("张伟", index.cardListModels.get(1).getBaseDataModel().getGroomName());
        assertTrue(shows(index, "2"));
        index.cardAdapter.getView(1, null, index.cardsGridView).performClick();
        Activity edit = next(index);
        edit.findViewById(R.id.music_layout).performClick();
        final SelectMusicActivity music = (SelectMusicActivity) next(edit);
        assertTrue(shows(music, "婚礼进行曲", "Canon in D"));
        clickItem((AdapterView<?>) music.findViewById(R.id.selectMusicListview), 2);
        ((DxlTitleView) music.findViewById(R.id.selectMusicTitleView)).mRightBtn1.performClick();
        assertTrue(AppHost.runUntil(new AppHost.Condition() {
            public boolean holds() {
                return index.cardListModels.size() == 2
                        && "3".equals(index.cardListModels.get(1).getAudiosModel().getMusicId());
            }
        }, 10000));
        List<Map<String, String>> cards = AppHost.backend().written.get("cards");
        Map<String, String> last = cards.get(cards.size() - 1);
        assertEquals("7001", last.get("id"));
        assertEquals("李娜", last.get("bride_name"));
        assertEquals("Canon in D", index.cardListModels.get(1).getAudiosModel().getMusicName());
    }

    @Test
    public void weddingSeatListShowsTheTablesAndSavesAGuestList() {
        final WeddingSeatMainActivity main = (WeddingSeatMainActivity) open("torvara://tool/zw");
        assertTrue("the tables: " + AppHost.visibleTexts(main.getWindow().getDecorView()),
                shows(main, "主桌", "4", "同学桌", "3", "同事桌"));
        AdapterView<?> grid = (AdapterView<?>) main.findViewById(R.id.weddingSeatListGridView);
        clickItem(grid, 2);
        Activity table = next(main);
        assertTrue(shows(table, "同事桌"));
        table.findViewById(R.id.showSingleSeatPeople).performClick();
        EditSingleWeddingSeatActivity edit = (EditSingleWeddingSeatActivity) next(table);
        edit.peopleEdit.setText("陈静、孙磊、周杰");
        ((DxlTitleView) edit.findViewById(R.id.editSingleSeatTitleView)).mRightBtn1.performClick();
        // The list reloads after the save and counts the table's three guests.
        assertTrue(AppHost.runUntil(new AppHost.Condition() {
            public boolean holds() {
                return main.seatManager.getSeatInfo() != null
                        && "3".equals(main.seatManager.getSeatInfo().getSeatsListInfoList().get(2).getCustoms_num());
            }
        }, 10000));
        List<Map<String, String>> seats = AppHost.backend().written.get("seats");
        Map<String, String> saved = seats.get(seats.size() - 1);
        assertEquals("3", saved.get("desk_id"));
        assertEquals("陈静、孙磊、周杰", saved.get("customs"));
    }

    @Test
    public void luckyDaysShowTodaysAlmanacFromTheServer() throws Exception {
        final LuckyDaysActivity days = (LuckyDaysActivity) open("torvara://tool/jr");
        // The months up to December two years ahead are fetched and stored, then the calendar shows.
        assertTrue(AppHost.runUntil(new AppHost.Condition() {
            public boolean holds() {
                return days.pickerView != null && days.calendarContainer.getVisibility() == View.VISIBLE;
            }
        }, 20000));
        String month = new java.text.SimpleDateFormat("yyyyMM").format(new java.util.Date());
        assertTrue(DatabaseManager.getInstance().hasWeddingDate(month));
        // Today's line: the lunar date and the served 宜/忌 of the almanac.
        days.showDayInfo(new java.util.Date());
        assertTrue("lunar: " + days.lunarView.getText(), days.lunarView.getText().toString().startsWith("农历"));
        List<Object> ji = backend.Backend.loadSeed().getJSONObject("almanac").getJSONArray("ji");
        String shownJi = days.jiView.getText().toString().replace("嫁娶 ", "").replaceAll("\\s+", " ").trim();
        boolean served = false;
        for (Object j : ji) {
            served |= j.toString().replace("嫁娶", "").replaceAll("\\s+", " ").trim().equals(shownJi);
        }
        assertTrue("忌 shown: " + shownJi, served);
    }
}
