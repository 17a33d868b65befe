package com.torvara.android.view.story;

import android.Manifest;
import android.app.Activity;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.torvara.android.host.AppHost;
import com.torvara.android.host.HostApplication;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.HomeTabsActivity;
import com.torvara.android.view.SharedBehaviourTest;
import com.torvara.android.widget.album.DevicePictures;
import com.torvara.android.widget.album.SelectPicsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import unnamed.DatabaseManager;
import unnamed.SnsTabFragment;

import static com.torvara.android.view.happytime.HappyTimeJobsTest.drag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Couples' stories, from the home screen's 新人说 tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoryJobsTest {

    /** The 新人说 tab shows the forum and story pages; the story page lists the served stories. */
    static SnsTabFragment storyTab(HomeTabsActivity home) {
        home.findViewById(R.id.homebtn_tab_guwen).performClick();
        AppHost.run(300);
        SnsTabFragment sns = home.newcomerFragment;
        assertTrue("the 新人说 tab is shown", sns.isVisible());
        sns.tabViews.get(1).performClick();
        return sns;
    }

    @Test
    public void theNewcomerTabListsStoriesAndOpensOne() throws Exception {
        HomeTabsActivity home = (HomeTabsActivity) AppHost.home();
        storyTab(home);
        assertTrue("stories: " + AppHost.texts(home),
                AppHost.waitForTexts(home, "社区话题", "结婚故事", "一场只有十个人的婚礼", "2026.11.05"));
        final AdapterView<?> list = (AdapterView<?>) home.findViewById(R.id.storyListView);
        final ListAdapter adapter = (ListAdapter) list.getAdapter();
        // The three reviewed stories of the seed, the one under review left out.
        assertEquals(3, ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter().getCount());
        // Row 0 is the banner header; the newest story first.
        list.performItemClick(adapter.getView(1, null, list), 1, adapter.getItemId(1));
        Activity detail = AppHost.next(home, 3000);
        assertTrue(detail instanceof StoryDetailActivity);
        assertTrue("detail: " + AppHost.texts(detail), AppHost.waitForTexts(detail, "一场只有十个人的婚礼"));
        // The next story names its cover, which the detail shows.
        list.performItemClick(adapter.getView(2, null, list), 2, adapter.getItemId(2));
        final StoryDetailActivity second = (StoryDetailActivity) AppHost.next(home, 3000);
        assertTrue(AppHost.runUntil(() -> second.currentStory != null && second.coverImage.getHeight() > 0, 10000));
        assertEquals("http://img.wedding.example/story/701-1.jpg", second.currentStory.getCoverUrl());
    }

    @Test
    public void aStorysReplyCountOpensItsReplies() {
        HomeTabsActivity home = (HomeTabsActivity) AppHost.home();
        final StoryDetailActivity detail = firstStory(home);
        Activity replies = AppHost.open(detail, detail.findViewById(R.id.part_story_reply_count), 3000);
        // The story's one reviewed comment of the seed.
        assertTrue("replies: " + AppHost.texts(replies), AppHost.waitForTexts(replies, "小雨", "简单也很幸福", "2026-11-06"));
        assertTrue("the reply's avatar has its size", replies.findViewById(R.id.reply_avatar).getHeight() > 0);
    }

    /** Taps the first story of the story tab and returns its detail, once the story has loaded. */
    static StoryDetailActivity firstStory(HomeTabsActivity home) {
        storyTab(home);
        final AdapterView<?> list = (AdapterView<?>) home.findViewById(R.id.storyListView);
        assertTrue(AppHost.runUntil(() -> list.getChildCount() > 1, 10000));
        list.performItemClick(list.getChildAt(1), 1, list.getAdapter().getItemId(1));
        final StoryDetailActivity detail = (StoryDetailActivity) AppHost.next(home, 3000);
        assertTrue(AppHost.runUntil(() -> detail.currentStory != null, 10000));
        return detail;
    }

    /** Signs in (the account the login screen would store) and opens the story tab's menu row {@code row}. */
    static Activity fromStoryMenu(String row) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        DatabaseManager.getInstance().saveSetting("user_id", "U80001WED");
        DatabaseManager.getInstance().saveSetting("name", "小美新娘");
        HomeTabsActivity home = (HomeTabsActivity) AppHost.home();
        SnsTabFragment sns = storyTab(home);
        AppHost.run(300);
        sns.titleView.mRightBtn1.performClick();
        DevicePictures.tapSheetRow(row);
        return AppHost.next(home, 3000);
    }

    @Test
    public void aSignedInUserLikesFavouritesAndAnswersAStory() {
        HomeTabsActivity home = (HomeTabsActivity) AppHost.home();
        DatabaseManager.getInstance().saveSetting("user_id", "U80002WED");
        final StoryDetailActivity detail = firstStory(home);
        detail.findViewById(R.id.part_story_like_count).performClick();
        assertTrue(AppHost.runUntil(() -> detail.currentStory.isRecommend(), 10000));
        assertEquals(13, detail.currentStory.getRecommendCount());
        detail.titleView.mRightBtn2.performClick();
        assertTrue(AppHost.runUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        detail.replyEdit.setText("祝你们幸福");
        AppHost.run(600);
        detail.findViewById(R.id.reply_send).performClick();
        assertTrue(AppHost.runUntil(() -> AppHost.backend().written.get("storyComments") != null, 10000));
        Map<String, String> comment = AppHost.backend().written.get("storyComments").get(0);
        assertEquals("702", comment.get("article_id"));
        assertEquals("U80002WED", comment.get("user_id"));
        assertEquals("U80002WED", AppHost.backend().written.get("storyFavourites").get(0).get("user_id"));
    }

    @Test
    public void myStoriesListTheUsersReviewedStories() throws Exception {
        DevicePictures.install(1);
        MyStoryListActivity mine = (MyStoryListActivity) fromStoryMenu("我的故事");
        assertTrue("mine: " + AppHost.texts(mine), AppHost.waitForTexts(mine, "我们在樱花树下订婚", "张图"));
        // The story under review is not listed.
        assertEquals(1, mine.stories.size());
        // A pull on the list asks for them again.
        AppHost.pullReloads(mine.findViewById(R.id.swipe_container), "/app/story/mystoryList");
        assertEquals(1, mine.stories.size());
        // The story opens in its editor; the title's 更多 offers 预览故事, which shows it.
        AdapterView<?> list = (AdapterView<?>) mine.findViewById(R.id.listview_mystory_list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        final NewStoryActivity edit = (NewStoryActivity) AppHost.next(mine, 3000);
        assertTrue(AppHost.runUntil(() -> edit.coverImage != null, 10000));
        assertEquals("更多", ((android.widget.TextView) edit.titleView.mRightBtn1).getText().toString());
        edit.titleView.mRightBtn1.performClick();
        DevicePictures.tapSheetRow("预览故事");
        assertTrue(AppHost.next(edit, 3000) instanceof StoryDetailActivity);
        // A photo is added (添加照片); the cover row reads 更换封面 and opens the cover choice, where
        // the added photo is picked: the editor draws it as the cover before 发布.
        edit.addPhotoText.performClick();
        DevicePictures.tapSheetRow("从手机相册选择");
        DevicePictures.returnResult(edit, DevicePictures.choose((SelectPicsActivity) AppHost.next(edit, 3000), "Camera", 1));
        StoryCoverSettingActivity cover = (StoryCoverSettingActivity) com.torvara.android.view.hotel.HotelJobsTest.open(edit, "更换封面");
        AppHost.run(300);
        final android.view.View added = cover.gridView.getChildAt(1).findViewById(R.id.cover);
        added.performClick();
        assertTrue(AppHost.runUntil(() -> SharedBehaviourTest.middleColour(added) != 0
                && SharedBehaviourTest.middleColour(edit.coverImage) == SharedBehaviourTest.middleColour(added), 10000));
    }

    @Test
    public void aStoryTheServerRefusesShowsThePublishError() throws Exception {
        DevicePictures.install(1);
        MyStoryListActivity mine = (MyStoryListActivity) fromStoryMenu("我的故事");
        assertTrue("mine: " + AppHost.texts(mine), AppHost.waitForTexts(mine, "我们在樱花树下订婚"));
        AdapterView<?> list = (AdapterView<?>) mine.findViewById(R.id.listview_mystory_list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        final NewStoryActivity edit = (NewStoryActivity) AppHost.next(mine, 3000);
        assertTrue(AppHost.runUntil(() -> edit.coverImage != null, 10000));
        // 管理照片: every photo is taken out, and the server refuses a story with none.
        StoryPhotoManageActivity manage = (StoryPhotoManageActivity) AppHost.open(edit, edit.managePhotoText, 3000);
        manage.titleView.mRightBtn1.performClick();
        AdapterView<?> grid = manage.photoGrid;
        AppHost.run(300);
        for (int i = 0; i < manage.story.getStoryPhotos().size(); i++) {
            grid.performItemClick(grid.getChildAt(i), i, i);
        }
        trashChosen(manage, edit);
        // 完成: the progress dialog gives way to 发布失败 with 重新发布.
        edit.nextButton.performClick();
        assertTrue(AppHost.runUntil(() -> AppHost.backend().requests.toString().contains("/app/story/articlesave")
                && edit.errorText.isShown() && edit.errorButtonLayout.isShown(), 10000));
        assertTrue(AppHost.visibleTexts(edit.progressView).toString(), AppHost.visibleTexts(edit.progressView).contains("重新发布"));
    }

    /** 管理照片's trash for the chosen photos, confirmed, then the device's back key to its opener. */
    static void trashChosen(StoryPhotoManageActivity manage, Activity opener) {
        manage.findViewById(R.id.trash).performClick();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.run(300);
        manage.onBackPressed(); // the device's back key
        DevicePictures.returnResult(opener, manage);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // the photo list decodes files, which the native mode cannot on Java 17
    public void aNewStoryIsWrittenWithPhotosAndPublished() throws Exception {
        DevicePictures.install(3);
        NewStoryActivity write = (NewStoryActivity) fromStoryMenu("写故事");
        // An empty draft opens the picker's sheet at once.
        DevicePictures.tapSheetRow("从手机相册选择");
        SelectPicsActivity picker = (SelectPicsActivity) AppHost.next(write, 3000);
        DevicePictures.returnResult(write, DevicePictures.choose(picker, "Camera", 3));
        assertEquals(3, write.story.getStoryPhotos().size());
        // Its title and 下一步 show; no 加载中… (only an edited story loads) and no edit guide's 我知道了.
        assertTrue(AppHost.texts(write).toString(), AppHost.texts(write).containsAll(java.util.Arrays.asList("写故事", "下一步"))
                && !AppHost.texts(write).contains("加载中…") && !AppHost.texts(write).contains("我知道了"));
        // 管理照片: the third photo is taken out again.
        StoryPhotoManageActivity manage = (StoryPhotoManageActivity) AppHost.open(write, write.managePhotoText, 3000);
        manage.titleView.mRightBtn1.performClick();
        AdapterView<?> grid = manage.photoGrid;
        AppHost.run(300);
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        trashChosen(manage, write);
        assertEquals(2, write.story.getStoryPhotos().size());
        // 下一步: the cover is the second photo, the title is typed, then 发布.
        StorySettingActivity setting = (StorySettingActivity) AppHost.open(write, write.nextButton, 3000);
        StoryCoverSettingActivity cover = (StoryCoverSettingActivity) AppHost.open(setting, setting.changeCoverText, 3000);
        AdapterView<?> covers = cover.gridView;
        AppHost.run(300);
        covers.getChildAt(1).findViewById(R.id.cover).performClick();
        AppHost.run(300);
        setting.onResume(); // back on the settings, as the system resumes it
        setting.subjectEdit.setText("海边的婚礼");
        setting.publishButton.performClick();
        assertTrue(AppHost.runUntil(setting::isFinishing, 20000));
        Map<String, String> saved = AppHost.backend().written.get("stories").get(0);
        assertEquals("海边的婚礼", saved.get("title"));
        assertEquals("U80001WED", saved.get("user_id"));
        assertTrue(saved.get("items"), saved.get("items").contains("story/upload/"));
        // the cover sent is the second item's picture
        assertTrue(saved.toString(), saved.get("items").indexOf(saved.get("cover_path")) > saved.get("items").indexOf("},{"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void photosDraggedOntoTheAddCellStayAndTheirPreviewOpensWithoutCaptions() throws Exception {
        DevicePictures.install(2);
        NewStoryActivity write = (NewStoryActivity) fromStoryMenu("写故事");
        DevicePictures.tapSheetRow("从手机相册选择");
        DevicePictures.returnResult(write, DevicePictures.choose((SelectPicsActivity) AppHost.next(write, 3000), "Camera", 2));
        // 管理照片: a photo dragged onto the add cell (+, cell 2), or + dragged onto a photo, moves nothing.
        StoryPhotoManageActivity manage = (StoryPhotoManageActivity) AppHost.open(write, write.managePhotoText, 3000);
        AppHost.run(300);
        assertTrue("the cover is marked: " + AppHost.texts(manage), AppHost.texts(manage).contains("封面"));
        Object first = manage.story.getStoryPhotos().get(0);
        assertEquals(0, drag(manage.photoGrid, 0, 2));
        assertEquals(-1, drag(manage.photoGrid, 2, 0));
        assertTrue(first == manage.story.getStoryPhotos().get(0));
        // 下一步, then 预览 with no caption written: the preview shows its header and both photos.
        StorySettingActivity setting = (StorySettingActivity) AppHost.open(write, write.nextButton, 3000);
        final StoryDetailActivity preview = (StoryDetailActivity) AppHost.open(setting, setting.previewButton, 3000);
        assertTrue(AppHost.runUntil(() -> preview.listView.getChildCount() > 2, 3000));
    }
}
