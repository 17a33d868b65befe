/*
 * Drives the wedding-seat tool as a guest who is not signed in, through the tool's own screens:
 * the table list, one table's guest editor, the editor for the couple and the table count, the
 * share popup and the guest search. Every test starts from seats(), which waits until the list
 * shows its three tables and their counts. The tests check results in three places: the texts on
 * screen, the latest toast, and the maps the test backend has recorded as written.
 */
package com.torvara.android.view.weddingSeats;

import android.app.Activity;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.torvara.android.host.AppHost;
import com.torvara.android.host.HostApplication;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.DxlTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static com.torvara.android.view.invitations.InvitationJobsTest.openTool;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wedding seats, from the 助手 tab's 座位安排 tile (the plan of a guest who is not signed in). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SeatJobsTest {

    /**
     * Opens the tool from its tile and fails unless the three table names and the counts 4 and 3
     * all appear, so no test acts on an empty list.
     */
    static WeddingSeatMainActivity seats() {
        WeddingSeatMainActivity main = (WeddingSeatMainActivity) openTool("座位安排");
        assertTrue("the tables: " + AppHost.texts(main), AppHost.waitForTexts(main, "主桌", "4", "同学桌", "3", "同事桌"));
        return main;
    }

    /**
     * The view passed to performItemClick is found among the visible children, so position is
     * shifted by the first visible position. For example, position 2 with row 0 at the top gives
     * child 2.
     */
    static void clickItem(AdapterView<?> list, int position) {
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, adapter.getItemId(position));
    }

    /**
     * Returns the newest map the test backend recorded under kind. This is how the tests read what
     * a save sent.
     */
    static Map<String, String> last(String kind) {
        List<Map<String, String>> list = AppHost.backend().written.get(kind);
        return list.get(list.size() - 1);
    }

    @Test
    public void aTablesGuestListIsSavedAndTheListReloads() throws Exception {
        WeddingSeatMainActivity main = seats();
        // Position 2 is the third tile, the 同事桌 table.
        clickItem((AdapterView<?>) main.findViewById(R.id.weddingSeatListGridView), 2);
        Activity table = AppHost.next(main, 3000);
        assertTrue(AppHost.waitForTexts(table, "同事桌"));
        EditSingleWeddingSeatActivity edit = (EditSingleWeddingSeatActivity) AppHost.open(table, table.findViewById(R.id.showSingleSeatPeople), 3000);
        // An empty name list is rejected with a toast, which the next two steps check before the
        // real save.
        edit.peopleEdit.setText("");
        ((DxlTitleView) edit.findViewById(R.id.editSingleSeatTitleView)).mRightBtn1.performClick();
        assertEquals("请填写完整名单信息!", ShadowToast.getTextOfLatestToast());
        edit.peopleEdit.setText("陈静、孙磊、周杰");
        ((DxlTitleView) edit.findViewById(R.id.editSingleSeatTitleView)).mRightBtn1.performClick();
        // The list reloads after the save and counts the table's three guests.
        assertTrue("reloaded: " + AppHost.texts(main), AppHost.runUntil(() -> java.util.Collections.frequency(AppHost.texts(main), "3") == 2, 10000));
        assertTrue("the table screen behind closes with the edit screen", table.isFinishing());
        assertEquals("陈静、孙磊、周杰", last("seats").get("customs"));
        // The third tile is expected to be saved under desk id 3.
        assertEquals("3", last("seats").get("desk_id"));
    }

    @Test
    public void theTitleBarsEditorChangesTheCoupleAndTheTableCount() {
        WeddingSeatMainActivity main = seats();
        DxlTitleView title = (DxlTitleView) main.findViewById(R.id.weddingSeatListTitleView);
        EditWeddingSeatActivity edit = (EditWeddingSeatActivity) AppHost.open(main, title.mRightBtn2, 3000);
        // The table count field fills in only after the plan has loaded, so the test waits for 3
        // before it types.
        assertTrue(AppHost.runUntil(() -> "3".equals(edit.tableCountEdit.getText().toString()), 10000));
        ((EditText) edit.findViewById(R.id.setWeddingSeatNum)).setText("200");
        edit.findViewById(R.id.setWeddingSeatSaveBtn).performClick();
        // 200 is just past the accepted range of 1 to 199, so nothing is saved and a toast
        // explains why.
        assertEquals("输入有误，婚宴桌数只能在1-199之间!", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.setWeddingSeatNum)).setText("4");
        // The test counts list requests before the save, so a reload shows up as a higher count
        // afterwards.
        int lists = AppHost.asked("/new/seat/list");
        edit.findViewById(R.id.setWeddingSeatSaveBtn).performClick();
        // Raising the count from 3 to 4 adds a fourth table, numbered 4号桌.
        assertTrue("four tables: " + AppHost.texts(main), AppHost.waitForTexts(main, "同事桌", "4号桌"));
        assertTrue("the list is asked for again", AppHost.asked("/new/seat/list") > lists);
        assertEquals("4", last("seatPlans").get("total_desks"));
    }

    @Test
    public void thePlanIsSentByMessage() {
        WeddingSeatMainActivity main = seats();
        DxlTitleView title = (DxlTitleView) main.findViewById(R.id.weddingSeatListTitleView);
        // The first title button opens a share popup, and its items are looked up in the latest
        // popup window.
        title.mRightBtn1.performClick();
        AppHost.run(300);
        android.view.ViewGroup items = (android.view.ViewGroup) shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView().findViewById(R.id.gl_share_items);
        for (int i = 0; i < items.getChildCount(); i++) {
            // Only the item whose visible text includes 短信 is clicked.
            if (AppHost.visibleTexts(items.getChildAt(i)).contains("短信")) {
                items.getChildAt(i).performClick();
            }
        }
        AppHost.run(300);
        // The message screen is checked through the next activity started from the main screen,
        // and its sms_body must carry the plan's guest link.
        android.content.Intent sms = shadowOf(main).getNextStartedActivity();
        assertTrue(String.valueOf(sms), sms.getStringExtra("sms_body").contains("http://m.torvara.example/seat/guest"));
    }

    @Test
    public void aGuestIsFoundByName() throws Exception {
        WeddingSeatMainActivity main = seats();
        assertTrue("the search entry has its word", AppHost.texts(main).contains("搜索宾客"));
        WeddingSeatResearchActivity search = (WeddingSeatResearchActivity) AppHost.open(main,
                main.findViewById(R.id.weddingSeatListresearchLayout), 3000);
        ((EditText) search.findViewById(R.id.researchSeatEdit)).setText("李雷");
        search.findViewById(R.id.researchSeatBtn).performClick();
        // A name with no seat gives only a toast, so the test waits for that toast.
        assertTrue(AppHost.runUntil(() -> "没有找到相关宾客".equals(ShadowToast.getTextOfLatestToast()), 10000));
        ((EditText) search.findViewById(R.id.researchSeatEdit)).setText("赵敏");
        search.findViewById(R.id.researchSeatBtn).performClick();
        // A seated guest's search result names that guest's table.
        assertTrue("found: " + AppHost.texts(search), AppHost.waitForTexts(search, "同学桌"));
    }
}
