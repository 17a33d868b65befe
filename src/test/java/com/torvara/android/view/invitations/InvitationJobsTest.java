/*
 * Robolectric tests drive the invitation feature through its real screens. Each test first stores
 * a user id in settings, then reaches the invitation list through openTool and index, and from
 * there clicks, swipes and types its way through the editor screens. AppHost supplies the home
 * activity, screen-to-screen transitions, timed waits and a fake backend. That backend's written
 * map records each request the app sent, and lastSaved and the assertions read it. The user id
 * chosen at the start selects that user's seeded cards, replies and pages, so each test's
 * expectations rest on the data seeded for its id.
 */
package com.torvara.android.view.invitations;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.torvara.android.host.AppHost;
import com.torvara.android.host.HostApplication;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.DxlTitleView;
import com.torvara.android.widget.album.DevicePictures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import unnamed.DatabaseManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Invitations, from the 助手 tab's 电子请柬 tile, signed in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InvitationJobsTest {

    /** Starts the app, opens the 助手 tab and taps the tile named {@code name}; returns the screen it opens. */
    public static Activity openTool(String name) {
        // The helper tab is clicked on the running home screen, and the tool grid under it is
        // searched.
        Activity home = AppHost.home();
        home.findViewById(R.id.homebtn_tab_zhushou).performClick();
        // The grid fills asynchronously, so the wait polls for up to 10 s until the grid exists
        // and has at least one tile; without it the loop below would see no tiles and fail with
        // the misleading no-tile error.
        assertTrue("tools", AppHost.runUntil(() -> home.findViewById(R.id.helper_gv) != null
                && ((AdapterView<?>) home.findViewById(R.id.helper_gv)).getChildCount() > 0, 10000));
        AdapterView<?> grid = (AdapterView<?>) home.findViewById(R.id.helper_gv);
        // Only children currently laid out in the grid are searched, so a tile outside the grid's
        // visible area would not be found.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            TextView label = (TextView) tile.findViewById(R.id.item_helper_game);
            // The label must match exactly, and the first tile with that label wins.
            if (name.equals(label.getText().toString())) {
                // The tile is handed to AppHost.open with a 5000 ms limit, and the screen it
                // returns becomes this method's result.
                return AppHost.open(home, tile, 5000);
            }
        }
        // The failure message lists every text on the home screen, so a renamed or missing tile
        // can be diagnosed from the report.
        throw new AssertionError("no tile " + name + ": " + AppHost.texts(home));
    }

    /** The invitation index of a signed-in user, once it shows the seeded cards after the add slot. */
    static InvitationIndexActivity index(String userId) {
        // The id is stored before the tool opens, because the list screen loads its cards for
        // whichever user is in settings at that moment.
        DatabaseManager.getInstance().saveSetting("user_id", userId);
        // The cast throws if the tile opens some other screen, which is itself a failure of the
        // test.
        final InvitationIndexActivity index = (InvitationIndexActivity) openTool("电子请柬");
        // Slot 0 is the add slot (aNewCardIsMadeFromATemplateWithAPhoto opens templates from child
        // 0), so at least two entries means one seeded card has arrived; both the models and the
        // grid's child views are checked, since the models can fill before the adapter lays out
        // views.
        assertTrue(AppHost.runUntil(() -> index.cardListModels.size() >= 2 && index.cardsGridView.getChildCount() >= 2, 10000));
        return index;
    }

    /** The last card the user {@code uid} saved, or null. */
    static Map<String, String> lastSaved(String uid) {
        // Each entry of the cards list is one save request's fields, kept in the order they were
        // written.
        List<Map<String, String>> cards = AppHost.backend().written.get("cards");
        Map<String, String> last = null;
        // A null list skips the loop and yields null; otherwise every entry is scanned and the
        // latest match kept, so for writes by A, B, A the second A is returned.
        for (int i = 0; cards != null && i < cards.size(); i++) {
            // uid must not be null, since equals is called on it.
            last = uid.equals(cards.get(i).get("uid")) ? cards.get(i) : last;
        }
        return last;
    }

    @Test
    public void theCardsNamesAreEditedFromItsCoverAndSaved() throws Exception {
        InvitationIndexActivity index = index("U80001WED");
        // Child 1 is the first seeded card after the add slot.
        EditInvitationActivity edit = (EditInvitationActivity) AppHost.open(index, index.cardsGridView.getChildAt(1), 3000);
        assertTrue(AppHost.waitForTexts(edit, "张伟", "李娜", "我们结婚啦", "添加页面", "婚礼地点"));
        // findViewById on the pager returns the first edit_layout in its view tree.
        RenderPageEditActivity cover = (RenderPageEditActivity) AppHost.open(edit, edit.viewPager.findViewById(R.id.edit_layout), 3000);
        // The render view builds its text list asynchronously; it stays null until the page is
        // drawn.
        assertTrue(AppHost.runUntil(() -> cover.renderView.renderTextViewList != null, 5000));
        // Tapping the first rendered text, the groom's name, opens the info form.
        EditInvitationInfoActivity info = (EditInvitationInfoActivity) AppHost.open(cover, cover.renderView.renderTextViewList.get(0), 3000);
        // Each click replaces the latest toast, so every assertion reads the message produced by
        // the click just before it: empty input asks for a real name, one character breaks the 2–8
        // rule, and three characters pass.
        info.groomNameEdit.setText("");
        info.saveButton.performClick();
        assertEquals("请填入真实姓名！", ShadowToast.getTextOfLatestToast());
        info.groomNameEdit.setText("伟");
        info.saveButton.performClick();
        assertEquals("姓名必须2-8个字！", ShadowToast.getTextOfLatestToast());
        info.groomNameEdit.setText("张大伟");
        info.saveButton.performClick();
        // The saved info goes back to the cover's editor, which redraws its texts; 保存 sends the card.
        assertTrue(AppHost.runUntil(info::isFinishing, 10000));
        // The finished form's result is handed to the cover editor explicitly, and only then does
        // the editor redraw the name.
        DevicePictures.returnResult(cover, info);
        assertEquals("张大伟", cover.renderView.renderTextViewList.get(0).getText().toString());
        ((DxlTitleView) cover.findViewById(R.id.title_view)).mRightBtn1.performClick();
        assertTrue(AppHost.runUntil(cover::isFinishing, 10000));
        assertEquals("7001", lastSaved("U80001WED").get("id"));
        assertEquals("张大伟", lastSaved("U80001WED").get("groom_name"));
        // template is JSON text, and the check looks for the exact serialized key and value, so
        // different spacing or escaping would fail it.
        assertTrue(lastSaved("U80001WED").get("template").contains("\"content\":\"张大伟\""));
        // The list reloads with the saved card.
        assertTrue(AppHost.runUntil(() -> index.cardListModels.size() == 2
                && "张大伟".equals(index.cardListModels.get(1).getBaseDataModel().getGroomName()), 10000));
    }

    @Test
    public void theGuestsRepliesListByAnswerAndOneIsDeleted() {
        // This user is seeded with guest replies.
        InvitationIndexActivity index = index("U80002WED");
        // Three unread guest replies on the badge.
        assertEquals("3", index.tipText.getText().toString());
        GuestReplyActivity replies = (GuestReplyActivity) AppHost.open(index, index.guestReplyButton, 3000);
        // Attending first: 王强 (2) and 赵敏 (1), three guests in all.
        assertTrue("replies: " + AppHost.texts(replies), AppHost.waitForTexts(replies, "王强", "赵敏", "一定到场，恭喜！"));
        // The total counts guests, not replies: 2 + 1 = 3 across the two attending replies.
        assertEquals("总赴宴人数: 3", replies.totalAttendText.getText().toString());
        // The 有事 and 待定 tabs filter the list by answer; each wait confirms that tab's reply
        // appears.
        replies.findViewById(R.id.youshi).performClick();
        assertTrue(AppHost.waitForTexts(replies, "刘洋"));
        replies.findViewById(R.id.daiding).performClick();
        assertTrue(AppHost.waitForTexts(replies, "孙丽"));
        // The undecided reply swiped left opens its menu: 删除, then 确认; it goes at once, and the
        // replies load again without it, still on 待定.
        AppHost.run(300);
        // Row 0 is the only undecided reply.
        android.view.ViewGroup row = (android.view.ViewGroup) replies.menuListView.getChildAt(0);
        // Touches go through the vertical middle of the row.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // The gesture moves leftward from x 300 to 200 to 20 and lifts at 20, with each event 50
        // ms after the last, a 280 px swipe that opens the row's menu.
        for (float[] e : new float[][]{{android.view.MotionEvent.ACTION_DOWN, 300}, {android.view.MotionEvent.ACTION_MOVE, 200},
                {android.view.MotionEvent.ACTION_MOVE, 20}, {android.view.MotionEvent.ACTION_UP, 20}}) {
            replies.menuListView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t += 50, (int) e[0], e[1], y, 0));
        }
        // 600 ms lets the menu slide fully open before its button is clicked.
        AppHost.run(600);
        ((android.view.ViewGroup) row.getChildAt(1)).getChildAt(0).performClick();
        AppHost.run(300);
        // The current model is kept so a new object can later show that the replies were fetched
        // again.
        Object shown = replies.attendModel;
        // rightBtn on the confirm dialog is 确认.
        ShadowDialog.getLatestDialog().findViewById(R.id.rightBtn).performClick();
        // The count and list empty at once, before the reload finishes.
        assertEquals("待定(0)", replies.daidingText.getText().toString());
        assertEquals(0, replies.menuListView.getCount());
        assertTrue(AppHost.runUntil(() -> replies.attendModel != shown, 10000));
        assertTrue(AppHost.waitForTexts(replies, "暂无宾客回复"));
        assertTrue(!AppHost.texts(replies).contains("王强"));
        // The backend recorded the delete of reply id 4.
        assertEquals("4", AppHost.backend().written.get("attendDeletes").get(0).get("id"));
        // The replies are read now: the list's badge is gone.
        assertTrue(AppHost.runUntil(() -> index.tipText.getVisibility() == View.GONE, 10000));
    }

    @Test
    public void musicIsChosenAndSaved() {
        InvitationIndexActivity index = index("U80003MUS");
        EditInvitationActivity edit = (EditInvitationActivity) AppHost.open(index, index.cardsGridView.getChildAt(1), 3000);
        // The device plays the songs it is given.
        for (Object song : AppHost.backend().seed.getJSONArray("music")) {
            org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(
                    ((com.alibaba.fastjson.JSONObject) song).getString("url")), new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
        }
        SelectMusicActivity music = (SelectMusicActivity) AppHost.open(edit, edit.musicLayout, 3000);
        assertTrue(AppHost.waitForTexts(music, "婚礼进行曲", "Canon in D"));
        AdapterView<?> list = (AdapterView<?>) music.findViewById(R.id.selectMusicListview);
        // The item at position 2 is clicked with its adapter id, and the music_id and name
        // asserted below follow from that choice.
        list.performItemClick(list.getChildAt(2), 2, list.getAdapter().getItemId(2));
        ((DxlTitleView) music.findViewById(R.id.selectMusicTitleView)).mRightBtn1.performClick();
        // This user has no earlier save, so any saved card shows the music save has gone out.
        assertTrue(AppHost.runUntil(() -> lastSaved("U80003MUS") != null, 10000));
        assertEquals("3", lastSaved("U80003MUS").get("music_id"));
        // After the list reloads, the first seeded card carries the chosen music's name.
        assertTrue(AppHost.runUntil(() -> "Canon in D".equals(index.cardListModels.get(1).getAudiosModel().getMusicName()), 10000));
    }

    @Test
    public void aCardIsPreviewedWithTheUsersIdAndDeleted() {
        // The user's own card (7002) follows the sample card.
        InvitationIndexActivity index = index("U80002WED");
        // Index 2 is the user's own card, after the add slot and the sample card.
        assertEquals("陈杰", index.cardListModels.get(2).getBaseDataModel().getGroomName());
        EditInvitationActivity edit = (EditInvitationActivity) AppHost.open(index, index.cardsGridView.getChildAt(2), 3000);
        PreviewWebViewActivity preview = (PreviewWebViewActivity) AppHost.open(edit, edit.previewLayout, 3000);
        // The preview URL carries the user id, the card id and fromApp=0.
        assertEquals("http://event.acmewed.example/M-tools/invitation/33/?uid=U80002WED&id=7002&fromApp=0", preview.url);
        // 发送 sits in the title bar, above the page.
        assertTrue(preview.titleLayout.getHeight() > 0 && preview.rightTextView.getParent() == preview.titleLayout);
        // 发送, then 短信: the message carries the card's page with the user's id.
        preview.rightTextView.performClick();
        AppHost.run(300);
        // The share sheet is a popup, read back as the application's latest popup window.
        android.widget.PopupWindow sheet = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.view.ViewGroup items = (android.view.ViewGroup) sheet.getContentView().findViewById(R.id.gl_share_items);
        // Every item whose visible texts include 短信 is clicked; the loop does not stop at the
        // first.
        for (int i = 0; i < items.getChildCount(); i++) {
            if (AppHost.visibleTexts(items.getChildAt(i)).contains("短信")) {
                items.getChildAt(i).performClick();
            }
        }
        AppHost.run(300);
        // The SMS intent is the next activity the preview started, and its body must hold the
        // card's id query.
        android.content.Intent sms = org.robolectric.Shadows.shadowOf(preview).getNextStartedActivity();
        assertTrue(String.valueOf(sms), sms.getStringExtra("sms_body").contains("uid=U80002WED&id=7002"));
        // Back on the list, 删除 asks first; 确定 deletes the card.
        index.cardsGridView.getChildAt(2).findViewById(R.id.del_view).performClick();
        AppHost.run(300);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.runUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The list drops from three entries to two.
        assertTrue(AppHost.runUntil(() -> index.cardListModels.size() == 2, 10000));
        assertEquals("7002", AppHost.backend().written.get("cardDeletes").get(0).get("id"));
    }

    @Test
    public void theEditorLeftWithBackClosesWithoutRebuildingItsPages() {
        InvitationIndexActivity index = index("U80008END");
        // The card is clicked directly instead of through AppHost.open, so the editor can be built
        // by hand from the intent the list started.
        index.cardsGridView.getChildAt(1).performClick();
        assertTrue(AppHost.runUntil(() -> org.robolectric.Shadows.shadowOf(index).peekNextStartedActivity() != null, 3000));
        // setup() takes the built activity through create, start and resume.
        org.robolectric.android.controller.ActivityController<EditInvitationActivity> left = org.robolectric.Robolectric
                .buildActivity(EditInvitationActivity.class, org.robolectric.Shadows.shadowOf(index).getNextStartedActivity()).setup();
        assertTrue(AppHost.waitForTexts(left.get(), "张伟", "李娜"));
        // The fragment shown after loading is kept for the identity check at the end.
        unnamed.CardPageFragment cover = left.get().currentFragment;
        left.get().onBackPressed(); // the device's back key
        assertTrue(left.get().isFinishing());
        // The editor is then taken down to destroy; if closing rebuilt the pages, currentFragment
        // would be a different object.
        left.pause().stop().destroy();
        // The pages are not made again while the editor closes.
        assertTrue(cover == left.get().currentFragment);
    }

    @Test
    public void theWeddingTimeAndHotelArePickedOnTheInfoForm() throws Exception {
        InvitationIndexActivity index = index("U80004INF");
        EditInvitationActivity edit = (EditInvitationActivity) AppHost.open(index, index.cardsGridView.getChildAt(1), 3000);
        RenderPageEditActivity cover = (RenderPageEditActivity) AppHost.open(edit, edit.viewPager.findViewById(R.id.edit_layout), 3000);
        assertTrue(AppHost.runUntil(() -> cover.renderView.renderTextViewList != null, 5000));
        EditInvitationInfoActivity info = (EditInvitationInfoActivity) AppHost.open(cover, cover.renderView.renderTextViewList.get(0), 3000);
        // The date wheel: the day dragged two rows on, then 确定.
        InvitationDatePickerActivity date = (InvitationDatePickerActivity) AppHost.open(info, info.weddingTimeView, 3000);
        AppHost.run(300);
        assertTrue(date.dialog.isShowing());
        View day = date.dayPicker;
        long t = android.os.SystemClock.uptimeMillis();
        // A drag of 2.2 fifths of the wheel's height moves it two rows on; for a 500 px wheel that
        // is −220 px, upward.
        float rows = -2.2f * day.getHeight() / 5;
        for (float[] e : new float[][]{{android.view.MotionEvent.ACTION_DOWN, 0}, {android.view.MotionEvent.ACTION_MOVE, rows}, {android.view.MotionEvent.ACTION_UP, rows}}) {
            // Events go through the wheel's horizontal centre, starting at its vertical middle and
            // offset by the drag.
            day.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t += 50, (int) e[0], day.getWidth() / 2f, day.getHeight() / 2f + e[1], 0));
        }
        date.okButton.performClick();
        // The picker's result is handed to the form by hand, as with the cover editor.
        DevicePictures.returnResult(info, date);
        assertEquals("2026年10月03日 12:00", info.weddingTimeView.getText().toString());
        // The hotel searched by name among the map service's places (location allowed), one chosen, 确定.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        info.hotelAddressEdit.setText("静安花园");
        // A positive height means the row is laid out, so it can take the click.
        assertTrue("the 定位 row has a height", info.locationLayout.getHeight() > 0);
        SearchHotelActivity search = (SearchHotelActivity) AppHost.open(info, info.locationLayout, 3000);
        assertTrue("places: " + AppHost.texts(search), AppHost.waitForTexts(search, "静安花园婚宴酒店"));
        // The first search result is chosen.
        search.resultListView.performItemClick(search.resultListView.getChildAt(0), 0, 0);
        search.confirmButton.performClick();
        DevicePictures.returnResult(info, search);
        assertEquals("已定位", info.locationLabel.getText().toString());
        // The form keeps the chosen place's id.
        assertEquals("B001C80006", info.poiId);
    }

    @Test
    public void aPageIsDeletedOnThePageOrderScreenAndTheCardSaved() throws Exception {
        InvitationIndexActivity index = index("U80005ORD");
        EditInvitationActivity edit = (EditInvitationActivity) AppHost.open(index, index.cardsGridView.getChildAt(1), 3000);
        // deleteLayout opens the page order screen.
        InvitationDSPActivity order = (InvitationDSPActivity) AppHost.open(edit, edit.deleteLayout, 3000);
        assertTrue("pages: " + AppHost.texts(order), AppHost.waitForTexts(order, "封面", "宾客反馈页", "我们结婚啦"));
        // Child 1 is the second page, whose delete icon asks for confirmation.
        order.recyclerView.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        AppHost.run(300);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.run(300);
        // The page count falls from three to two.
        assertEquals(2, order.pageModels.size());
        ((DxlTitleView) order.findViewById(R.id.selectTitleView)).mRightBtn1.performClick();
        assertTrue(AppHost.runUntil(order::isFinishing, 10000));
        // The saved template keeps the place page and no longer holds the deleted page's text.
        assertTrue(lastSaved("U80005ORD").get("template").contains("婚礼地点"));
        assertTrue(!lastSaved("U80005ORD").get("template").contains("我们结婚啦"));
    }

    @Test
    public void aPagesTextTypedWithQuotesIsSavedAndTheCardKeepsItsPages() throws Exception {
        InvitationIndexActivity index = index("U80008TXT");
        EditInvitationActivity edit = (EditInvitationActivity) AppHost.open(index, index.cardsGridView.getChildAt(1), 3000);
        assertTrue(AppHost.waitForTexts(edit, "我们结婚啦"));
        // The second page, swiped to, opens in its editor; its text is tapped and typed anew, then 保存.
        View pager = edit.viewPager;
        // The swipe runs across the pager's middle, from 80 % to 20 % of its width, to move one
        // page forward.
        float y = pager.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        for (float[] e : new float[][]{{android.view.MotionEvent.ACTION_DOWN, 0.8f}, {android.view.MotionEvent.ACTION_MOVE, 0.5f},
                {android.view.MotionEvent.ACTION_MOVE, 0.2f}, {android.view.MotionEvent.ACTION_UP, 0.2f}}) {
            pager.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t += 50, (int) e[0], pager.getWidth() * e[1], y, 0));
        }
        // 600 ms lets the page settle before the current item is checked.
        AppHost.run(600);
        assertEquals(1, edit.viewPager.getCurrentItem());
        View second = null;
        // Pager children need not be in page order, so the child showing the second page's text is
        // found by content; the last match wins.
        for (int i = 0; i < edit.viewPager.getChildCount(); i++) {
            second = AppHost.visibleTexts(edit.viewPager.getChildAt(i)).contains("我们结婚啦") ? edit.viewPager.getChildAt(i) : second;
        }
        RenderPageEditActivity page = (RenderPageEditActivity) AppHost.open(edit, second.findViewById(R.id.edit_layout), 3000);
        assertTrue(AppHost.runUntil(() -> page.renderView.renderTextViewList != null, 5000));
        page.renderView.renderTextViewList.get(0).performClick();
        // The typed text holds double quotes, which the saved JSON template must escape and read
        // back unchanged.
        page.editText.setText("我们\"结婚\"啦");
        ((DxlTitleView) page.findViewById(R.id.title_view)).mRightBtn1.performClick();
        assertTrue(AppHost.runUntil(page::isFinishing, 10000));
        // The list loads the card again with its three pages and the text as typed.
        assertTrue(AppHost.runUntil(() -> index.cardListModels.size() == 2
                && index.cardListModels.get(1).getPageModels() != null && index.cardListModels.get(1).getPageModels().size() == 3
                && "我们\"结婚\"啦".equals(index.cardListModels.get(1).getPageModels().get(1).getTxtModels().get(0).getContent()), 10000));
    }

    /** On the page editor: a tap on photo slot {@code slot} shows its add button, which opens the picker. */
    static com.torvara.android.widget.album.SelectPicsActivity pickForSlot(RenderPageEditActivity page, int slot) {
        // Slot indexes the page's rendered photos and their controllers in the same order.
        View photo = page.renderView.renderImageViewList.get(slot);
        long t = android.os.SystemClock.uptimeMillis();
        // A single ACTION_DOWN near the photo's corner is enough to show its controller; no up
        // event follows.
        photo.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        // The controller's first child is the add button, which must be visible before it opens
        // the picker.
        View add = page.renderView.imageControllerList.get(slot).getChildAt(0);
        assertEquals(View.VISIBLE, add.getVisibility());
        return (com.torvara.android.widget.album.SelectPicsActivity) AppHost.open(page, add, 3000);
    }

    @Test
    public void aNewCardIsMadeFromATemplateWithAPhoto() throws Exception {
        DevicePictures.install(2);
        InvitationIndexActivity index = index("U80007NEW");
        InvitationCardListActivityV2 templates = (InvitationCardListActivityV2) AppHost.open(index, index.cardsGridView.getChildAt(0), 3000);
        // The template list shows three templates.
        assertTrue(AppHost.runUntil(() -> templates.recyclerView.getChildCount() == 3, 10000));
        PreviewWebViewActivity preview = (PreviewWebViewActivity) AppHost.open(templates,
                templates.recyclerView.getChildAt(1).findViewById(R.id.ll_invitation_content), 3000);
        // Before a card exists, the preview URL has no uid or id.
        assertEquals("http://event.acmewed.example/M-tools/invitation/32/?fromApp=0", preview.url);
        // 开始创建: the couple of the first card fill the new card's cover, whose photo is chosen.
        RenderPageEditActivity cover = (RenderPageEditActivity) AppHost.open(preview, preview.rightTextView, 3000);
        assertTrue(AppHost.runUntil(() -> cover.renderView.renderImageViewList != null, 5000));
        assertEquals("张伟", cover.renderView.renderTextViewList.get(0).getText().toString());
        ((DxlTitleView) cover.findViewById(R.id.title_view)).mRightBtn1.performClick();
        // Saving the cover without a photo is refused with a toast.
        assertEquals("请完成照片选择", ShadowToast.getTextOfLatestToast());
        // One Camera picture is chosen for slot 0 and handed back to the cover editor.
        DevicePictures.returnResult(cover, DevicePictures.choose(pickForSlot(cover, 0), "Camera", 1));
        ((DxlTitleView) cover.findViewById(R.id.title_view)).mRightBtn1.performClick();
        // The photo goes up to OSS, then the card is saved and its editor opens.
        Activity edit = AppHost.next(cover, 15000);
        assertTrue(String.valueOf(edit), edit instanceof EditInvitationActivity);
        // An empty id marks a new card, unlike the 7001 update in
        // theCardsNamesAreEditedFromItsCoverAndSaved.
        assertEquals("", lastSaved("U80007NEW").get("id"));
        assertEquals("32", lastSaved("U80007NEW").get("template_id"));
        assertTrue(lastSaved("U80007NEW").get("template").contains("oss-cn-shanghai.aliyuncs.com"));
        // The list grows from two entries to three.
        assertTrue(AppHost.runUntil(() -> index.cardListModels.size() == 3, 10000));
    }

    @Test
    public void aPageOfTwoPhotosIsAdded() throws Exception {
        DevicePictures.install(2);
        InvitationIndexActivity index = index("U80006ADD");
        EditInvitationActivity edit = (EditInvitationActivity) AppHost.open(index, index.cardsGridView.getChildAt(1), 3000);
        // The pause lets the pager lay out its add-page view before it is looked up.
        AppHost.run(300);
        GetPicturesActivity pages = (GetPicturesActivity) AppHost.open(edit, edit.viewPager.findViewById(R.id.add_page_view), 3000);
        // The picture-layout screen offers three layouts.
        assertTrue(AppHost.runUntil(() -> pages.picturesView.getChildCount() == 3, 10000));
        assertTrue("pages: " + AppHost.texts(pages), AppHost.waitForTexts(pages, "1张拼图", "2张拼图", "3张拼图"));
        // The two-photo page: two pictures picked, then the new page is saved before the last page.
        com.torvara.android.widget.album.SelectPicsActivity picker = (com.torvara.android.widget.album.SelectPicsActivity)
                AppHost.open(pages, pages.picturesView.getChildAt(1).findViewById(R.id.rv_page), 3000);
        // Choosing two Camera pictures makes the picker open the page editor.
        DevicePictures.choose(picker, "Camera", 2);
        RenderPageEditActivity page = (RenderPageEditActivity) AppHost.next(picker, 3000);
        assertTrue(AppHost.runUntil(() -> page.renderView.renderImageViewList != null, 5000));
        ((DxlTitleView) page.findViewById(R.id.title_view)).mRightBtn1.performClick();
        assertTrue(AppHost.runUntil(page::isFinishing, 15000));
        com.alibaba.fastjson.JSONArray saved = com.alibaba.fastjson.JSON.parseArray(lastSaved("U80006ADD").get("template"));
        // The saved template has four pages: the three seeded ones plus the new page, placed
        // before the last, so the new text sits at index 2 and the place page at index 3.
        assertEquals(4, saved.size());
        assertEquals("相知相守", saved.getJSONObject(2).getJSONArray("text").getJSONObject(0).getString("content"));
        assertEquals("婚礼地点", saved.getJSONObject(3).getJSONArray("text").getJSONObject(0).getString("content"));
    }
}
