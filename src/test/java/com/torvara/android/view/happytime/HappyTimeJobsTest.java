package com.torvara.android.view.happytime;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;

import com.torvara.android.host.AppHost;
import com.torvara.android.host.HostApplication;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.DxlTitleView;
import com.torvara.android.widget.album.DevicePictures;
import com.torvara.android.widget.album.SelectPicsActivity;
import com.torvara.android.widget.draggridview.DragGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import unnamed.DatabaseManager;

import static com.torvara.android.view.invitations.InvitationJobsTest.openTool;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Happy-time albums (幸福时光), from the 助手 tab's tile, signed in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HappyTimeJobsTest {

    static HappyTimeActivity happyTime(String userId) {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        DatabaseManager.getInstance().saveSetting("user_id", userId);
        return (HappyTimeActivity) openTool("幸福时光");
    }

    @Test
    public void theAlbumShowsAndItsEditorListsThePhotos() throws Exception {
        HappyTimeActivity page = happyTime("U80002WED");
        assertTrue("album: " + AppHost.texts(page), AppHost.waitForTexts(page, "【我们的幸福时光】"));
        HappyTimeWebActivity web = (HappyTimeWebActivity) AppHost.open(page, page.albumView, 3000);
        assertEquals("http://event.lovealbum.example/M-HunLiXiu/LoveAlbum/?user_id=U80002WED&album_id=501&isapp=1", web.webUrl);
        HapyTimeEditAlbumActivity edit = (HapyTimeEditAlbumActivity) AppHost.open(page, page.editAlbumView, 3000);
        assertEquals("我们的幸福时光", edit.nameEdit.getText());
        // The two photos, then the add-photo cell.
        assertEquals(3, edit.photoGrid.getAdapter().getCount());
        assertEquals("http://img.wedding.example/happytime/501/1.jpg", edit.uploadItems.get(0).getImageOriginalPath());
    }

    @Test
    public void theSecondPhotoDraggedOntoTheFirstBecomesTheCover() {
        HappyTimeActivity page = happyTime("U80002WED");
        assertTrue("album: " + AppHost.texts(page), AppHost.waitForTexts(page, "【我们的幸福时光】"));
        final HapyTimeEditAlbumActivity edit = (HapyTimeEditAlbumActivity) AppHost.open(page, page.editAlbumView, 3000);
        edit.guideButton.performClick();
        AppHost.run(300);
        // Its own two photos and the add cell, U80001WED's upload (an earlier test here) left out.
        assertEquals(3, edit.photoGrid.getAdapter().getCount());
        // The first photo dragged onto the add cell (+) stays where it is.
        Object cover = edit.uploadItems.get(0);
        assertEquals(0, drag(edit.photoGrid, 0, edit.photoGrid.getChildCount() - 1));
        assertTrue(cover == edit.uploadItems.get(0));
        // A finger held on the second photo picks it up; moved onto the first (封面) and lifted, it drops there.
        assertEquals("picked up", 1, drag(edit.photoGrid, 1, 0));
        edit.titleView.mRightBtn1.performClick();
        assertTrue(AppHost.runUntil(() -> edit.backLayout.getVisibility() == View.VISIBLE, 15000));
        edit.backButton.performClick();
        assertTrue(AppHost.runUntil(edit::isFinishing, 10000));
        List<Map<String, String>> orders = AppHost.backend().written.get("happyOrders");
        String order = orders.get(orders.size() - 1).get("order");
        assertTrue(order, order.startsWith("0a1b2c3d4e5f60718293a4b5c6d7e8f9:0,9f1c2e3d4b5a69788796a5b4c3d2e1f0:1"));
        page.onResume(); // back on the album page, as the system resumes it
        assertEquals("http://img.wedding.example/happytime/501/2.jpg", page.albumList.getAlbums().get(0).getData().get(0).getPath());
    }

    /** A finger held on cell {@code from} past a long press, moved onto cell {@code to}, lifted; returns what it picked up. */
    public static int drag(DragGridView grid, int from, int to) {
        View a = grid.getChildAt(from);
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN,
                a.getLeft() + a.getWidth() / 2f, a.getTop() + a.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(
                ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100));
        int picked = grid.mDragPosition;
        // The pickup rebuilds every cell: the move aims at the target as it is laid out after it.
        assertTrue(AppHost.runUntil(() -> !grid.isLayoutRequested(), 3000));
        View b = grid.getChildAt(to);
        for (int action : new int[]{MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            grid.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action,
                    b.getLeft() + b.getWidth() / 2f, b.getTop() + b.getHeight() / 2f, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the grid lays out again
        return picked;
    }

    @Test
    public void aNewAlbumNeedsATitleAndPhotosThenUploadsThem() throws Exception {
        List<String> pictures = DevicePictures.install(3);
        HappyTimeActivity page = happyTime("U80001WED");
        AppHost.run(1500);
        HapyTimeEditAlbumActivity edit = (HapyTimeEditAlbumActivity) AppHost.open(page, page.createAlbumText, 5000);
        assertEquals("新建相册", edit.titleView.mTitleTextView.getText().toString());
        DxlTitleView title = edit.titleView;
        title.mRightBtn1.performClick();
        assertEquals("标题为必填项", ShadowToast.getTextOfLatestToast());
        edit.nameEdit.setValueText("蜜月旅行");
        title.mRightBtn1.performClick();
        assertEquals("相册为空时\n无法上传哦", ShadowToast.getTextOfLatestToast());
        // The add cell, then 从手机相册选择 on the sheet, then two pictures of the camera folder.
        AdapterView<?> grid = edit.photoGrid;
        AppHost.run(300);
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_image).performClick();
        DevicePictures.tapSheetRow("从手机相册选择");
        SelectPicsActivity picker = (SelectPicsActivity) AppHost.next(edit, 3000);
        DevicePictures.returnResult(edit, DevicePictures.choose(picker, "Camera", 2));
        assertEquals(2, edit.uploadItems.size());
        assertEquals(pictures.get(0), edit.uploadItems.get(0).getImageOriginalPath());
        title.mRightBtn1.performClick();
        // Album made, then the photos go up to OSS; 完成 goes back to the album page, which shows them.
        assertTrue(AppHost.runUntil(() -> edit.backLayout.getVisibility() == android.view.View.VISIBLE, 15000));
        assertEquals("完成,返回查看相册", edit.backButton.getText().toString());
        edit.backButton.performClick();
        assertTrue(AppHost.runUntil(edit::isFinishing, 10000));
        List<Map<String, String>> albums = AppHost.backend().written.get("happyAlbums");
        assertEquals("蜜月旅行", albums.get(albums.size() - 1).get("name"));
        page.onResume(); // back on the album page, as the system resumes it
        assertTrue("album: " + AppHost.texts(page), AppHost.waitForTexts(page, "【蜜月旅行】"));
        assertEquals(2, page.albumList.getAlbums().get(0).getData().size());
    }

    @Test
    public void theExampleOpensTheSampleAlbumPage() {
        HappyTimeActivity page = happyTime("U80001WED");
        Activity example = AppHost.open(page, page.descText, 3000);
        HappyTimeWebActivity web = (HappyTimeWebActivity) AppHost.open(example, example.findViewById(R.id.rl_content), 3000);
        assertEquals("http://event.lovealbum.example/M-HunLiXiu/LoveAlbum/?isapp=1", web.webUrl);
    }
}
