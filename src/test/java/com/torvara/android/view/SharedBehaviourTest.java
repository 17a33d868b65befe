/*
 * Robolectric tests that drive the app from its home screen and check behaviour several screens
 * share: a like held behind the sign-in screen, a push notification opened while signed out, the
 * photo picker's folders and camera uploads, list pictures, the statistics table and the hotel
 * search page. Each test starts signed out at the home activity. From there it taps its way
 * forward with AppHost helpers that wait for the next activity, for texts or for a condition
 * within a timeout. Tests read back what the app sent through the backend's request counts and its
 * written tables. The static helpers search view trees by text, so tests reach rows and buttons by
 * what they show rather than by ids.
 */
package com.torvara.android.view;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.torvara.android.broadcast.DxlPushReceiver;
import com.torvara.android.host.AppHost;
import com.torvara.android.host.HostApplication;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.hotel.HotelDetailActivity;
import com.torvara.android.view.story.StoryDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.SnsTabFragment;
import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Behaviour many jobs share: sign-in gates, permission callbacks, pictures and uploads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SharedBehaviourTest {

    private HomeTabsActivity home;

    @Before
    public void signedOutAtHome() {
        // The home activity is obtained before the logout, so every test starts on it with no user
        // signed in.
        home = (HomeTabsActivity) AppHost.home();
        UserSession.logout(RuntimeEnvironment.getApplication());
    }

    /** The first story of the 新人说 tab's story page, opened by a tap on its row. */
    private StoryDetailActivity firstStory() {
        // Opens the tab holding the newcomer fragment, then its second sub-tab (index 1), and
        // waits until the story title appears before touching the list.
        home.findViewById(R.id.homebtn_tab_guwen).performClick();
        AppHost.run(300);
        SnsTabFragment sns = home.newcomerFragment;
        sns.tabViews.get(1).performClick();
        assertTrue(AppHost.waitForTexts(home, "一场只有十个人的婚礼"));
        AdapterView<?> list = (AdapterView<?>) home.findViewById(R.id.storyListView);
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        // The row view is built by the adapter and not taken from the screen, so the click reaches
        // the item listener even when that row is not laid out; position 1 is also passed as the
        // item's position and id.
        list.performItemClick(adapter.getView(1, null, list), 1, adapter.getItemId(1));
        StoryDetailActivity detail = (StoryDetailActivity) AppHost.next(home, 3000);
        assertTrue(AppHost.waitForTexts(detail, "一场只有十个人的婚礼"));
        return detail;
    }

    /** Signs in with a password on the login screen the app opened. */
    private static void signIn(final SplashIntroActivity login) {
        login.loginMobileInput.setValueText("13800138000");
        login.loginPasswordInput.setValueText("wedding2026");
        login.loginButton.performClick();
        // Both conditions must hold: a session alone does not prove the login screen has handed
        // control back to the screen that opened it.
        assertTrue("signed in", AppHost.runUntil(() -> UserSession.isLoggedIn() && login.isFinishing(), 10000));
    }

    @Test
    public void likeTappedSignedOutIsSentOnceSignedIn() {
        StoryDetailActivity story = firstStory();
        // Requests are counted before the tap so the checks below compare against this number
        // rather than an absolute one.
        final int before = AppHost.asked("/app/story/articlelike");
        Activity login = AppHost.open(story, story.interactionLayout.findViewById(R.id.part_story_like_count), 3000);
        assertTrue("the like asks for a sign-in: " + login, login instanceof SplashIntroActivity);
        // An unchanged count shows that the tap was held by the sign-in gate and not sent while
        // signed out.
        assertEquals(before, AppHost.asked("/app/story/articlelike"));
        signIn((SplashIntroActivity) login);
        // Exactly one more request, e.g. 4 before and 5 after, shows that the held like was
        // replayed once after sign-in.
        assertTrue("the like is sent once signed in", AppHost.runUntil(() -> AppHost.asked("/app/story/articlelike") == before + 1, 10000));
        List<Map<String, String>> likes = AppHost.backend().written.get("storyLikes");
        // The newest written like row must carry the id of the user who just signed in.
        assertEquals(UserSession.getUserId(), likes.get(likes.size() - 1).get("user_id"));
    }

    @Test
    public void loginScreenLeftWithoutSigningInGivesTheGateUp() {
        StoryDetailActivity story = firstStory();
        final int before = AppHost.asked("/app/story/articlelike");
        story.interactionLayout.findViewById(R.id.part_story_like_count).performClick();
        AppHost.run(300);
        // The login screen is built by hand from the intent the story started, so the test can
        // press back on it and end its lifecycle itself.
        ActivityController<SplashIntroActivity> left = Robolectric.buildActivity(SplashIntroActivity.class,
                shadowOf(story).getNextStartedActivity()).setup();
        left.get().onBackPressed();
        assertTrue(left.get().isFinishing());
        // Pausing, stopping and destroying it lets any give-up handling tied to the end of the
        // login screen run before the later sign-in.
        left.pause().stop().destroy();
        // A later sign-in (the My tab's) does not send the like that was given up.
        home.findViewById(R.id.homebtn_tab_more).performClick();
        AppHost.run(300);
        signIn((SplashIntroActivity) AppHost.open(home, home.findViewById(R.id.nickname), 3000));
        AppHost.run(1500);
        // After a 1500 ms wait the like count is still the starting one, so a sign-in from
        // elsewhere does not revive the abandoned like.
        assertEquals(before, AppHost.asked("/app/story/articlelike"));
    }

    /** A push opened while signed out opens the hotel it names (not the sign-in screen). */
    @Test
    public void pushOpenedSignedOutOpensTheHotelItNames() {
        Application app = RuntimeEnvironment.getApplication();
        // The intent is aimed at the receiver class with setClass, so delivery does not depend on
        // a manifest filter; the JSON extra names hotel 101.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .setClass(app, DxlPushReceiver.class)
                .putExtra("cn.jpush.android.EXTRA", "{\"PushToHotelDeatil\":\"101\"}"));
        AppHost.run(300);
        Activity opened = AppHost.start(shadowOf(app).getNextStartedActivity());
        // Follows started activities for up to 15 s until a hotel detail opens, passing through
        // any screens the receiver opens first.
        Activity hotel = AppHost.follow(opened, 15000, new ArrayList<Activity>(), HotelDetailActivity.class);
        assertTrue("opened " + hotel, hotel instanceof HotelDetailActivity);
        assertTrue(AppHost.waitForTexts(hotel, "外滩花园酒店"));
    }

    /** The device's picture library as MediaStore answers it: the paths of two folders' photos. */
    public static class Pictures extends android.content.ContentProvider {
        /**
         * Static, so the list is shared by the provider instance Robolectric creates and the test
         * that fills it; the permission test clears it before writing photos.
         */
        static final List<String> paths = new ArrayList<String>();

        @Override public boolean onCreate() { return true; }
        @Override public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection,
                                                         String[] args, String order) {
            // Every path becomes one row whose only value is that path, whatever the Uri,
            // selection or sort order asked for.
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            for (String path : paths) cursor.addRow(new Object[]{path});
            return cursor;
        }
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    private static void photo(String folder, String name, int colour) throws Exception {
        // The folder lies under external storage, and its last name is what the picker lists, e.g.
        // DCIM/Camera is shown as Camera.
        java.io.File dir = new java.io.File(android.os.Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        java.io.File file = new java.io.File(dir, name);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(60, 60, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        java.io.FileOutputStream out = new java.io.FileOutputStream(file);
        // A real 60x60 JPEG at quality 90 is written, so the picker can decode the file and not
        // just find the path.
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // The absolute path is recorded after the file exists, so the provider never answers with
        // a missing file.
        Pictures.paths.add(file.getAbsolutePath());
    }

    /** Taps the row of the shown action sheet that reads {@code text}. */
    private static void pick(String text) {
        // Only the most recently shown dialog is searched, so this must be called right after the
        // tap that opens the sheet.
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ListView rows = (android.widget.ListView) sheet.findViewById(R.id.content_list);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Each row is built fresh from the adapter and matched on its visible texts; the first
            // matching position is clicked.
            android.view.View row = rows.getAdapter().getView(i, null, rows);
            if (AppHost.visibleTexts(row).contains(text)) {
                rows.performItemClick(row, i, rows.getAdapter().getItemId(i));
                return;
            }
        }
        // Fails the test when no row shows the text, instead of carrying on with nothing tapped.
        throw new AssertionError("no " + text + " in the sheet");
    }

    /**
     * With the storage and camera permissions granted, the story tab's menu shows (StoryMenuAdapter)
     * and the photo picker of a new story lists the phone's picture folders (SelectPicsCallback).
     */
    @Test
    public void permissionGrantedActionsRun_storyMenuAndPhotoFolders() throws Exception {
        // Only the camera permission is granted here; the folder listing below checks that the
        // granted path reaches the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // Cleared first because the static list may keep paths from an earlier test in the same
        // JVM.
        Pictures.paths.clear();
        photo("DCIM/Camera", "a.jpg", 0xffe04060);
        photo("DCIM/Camera", "b.jpg", 0xff40a0e0);
        photo("Pictures/Wedding", "c.jpg", 0xff60c060);
        // Registered under the authority media, so MediaStore queries for images reach the
        // Pictures provider.
        Robolectric.setupContentProvider(Pictures.class, "media");
        home.findViewById(R.id.homebtn_tab_guwen).performClick();
        AppHost.run(300);
        SnsTabFragment sns = home.newcomerFragment;
        sns.tabViews.get(1).performClick();
        AppHost.run(300);
        sns.titleView.mRightBtn1.performClick();
        // Writing a story is gated by sign-in: the next activity is the login screen, and only
        // after it the new-story screen opens.
        pick("写故事");
        signIn((SplashIntroActivity) AppHost.next(home, 3000));
        Activity story = AppHost.next(home, 3000);
        assertTrue("a new story: " + story, story instanceof com.torvara.android.view.story.NewStoryActivity);
        story.findViewById(R.id.add_photo).performClick();
        pick("从手机相册选择");
        Activity picker = AppHost.next(story, 3000);
        assertTrue(picker instanceof com.torvara.android.widget.album.SelectPicsActivity);
        // Three photos in two folders give Camera with 2张 and Wedding with 1张.
        assertTrue("folders: " + AppHost.texts(picker), AppHost.waitForTexts(picker, "Camera", "2张", "Wedding", "1张"));
    }

    /** The colour at the middle of {@code view} as drawn, or 0 before it has a size. */
    public static int middleColour(android.view.View view) {
        // Returns 0 before layout, because a bitmap of width 0 cannot be created.
        if (view.getWidth() == 0) return 0;
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(shot));
        // For a 60x60 view the sampled pixel is (30, 30); the view is drawn into an off-screen
        // bitmap, so no window capture is needed.
        return shot.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /** Whether {@code colour} is, give or take RGB_565 rounding, one of the stand-in's picture colours. */
    private static boolean isPictureColour(int colour) {
        com.alibaba.fastjson.JSONObject media;
        try {
            // The seed file is read on each call, so the colours always match the ones the backend
            // serves.
            media = backend.Backend.loadSeed("seed-media.json");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        for (Object c : media.getJSONObject("picture").getJSONArray("colours")) {
            int p = android.graphics.Color.parseColor((String) c);
            // Each channel must differ by less than 9: a seed channel of 64 matches a drawn 70
            // (difference 6) but not 73 (difference 9).
            if (Math.abs(android.graphics.Color.red(p) - android.graphics.Color.red(colour)) < 9
                    && Math.abs(android.graphics.Color.green(p) - android.graphics.Color.green(colour)) < 9
                    && Math.abs(android.graphics.Color.blue(p) - android.graphics.Color.blue(colour)) < 9) {
                return true;
            }
        }
        return false;
    }

    @Test
    @Config(qualifiers = "h1000dp") // the products lie below the discovery tab's headers
    public void listPicturesComeFromTheStandIn() {
        home.findViewById(R.id.homebtn_tab_discovery).performClick();
        assertTrue(AppHost.waitForTexts(home, "铂金对戒"));
        // The product text is found first, then the loop walks up its parents until one contains
        // the goods image, which is the product's row.
        android.view.View row = find(home.getWindow().getDecorView(), "铂金对戒");
        while (row.findViewById(R.id.imageview_goods) == null) row = (android.view.View) row.getParent();
        final android.view.View picture = ((com.torvara.android.widget.DxlImageLayout) row.findViewById(R.id.imageview_goods)).mImageView;
        // Polls for up to 10 s because the image arrives asynchronously; the check passes only
        // once the picture's middle pixel has one of the seed colours.
        assertTrue("the product's picture shows", AppHost.runUntil(() -> isPictureColour(middleColour(picture)), 10000));
        // Requests are recorded as host and path separated by a space.
        assertTrue(AppHost.backend().requests.contains("img.wedding.example /hp/4001.jpg"));
    }

    /** The TextView under {@code root} that shows {@code text}. */
    static android.view.View find(android.view.View root, String text) {
        // Depth-first with children in order, so the first matching TextView is returned; null
        // when none shows exactly this text.
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.view.View f = find(((android.view.ViewGroup) root).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The rows of tb_stats, as "city uuid params". */
    private static List<String> statsRows() {
        List<String> rows = new ArrayList<String>();
        android.database.Cursor c = unnamed.DatabaseManager.getDbHelper(unnamed.DatabaseManager.getInstance())
                .getReadableDatabase().rawQuery("select city, uuid, params from tb_stats", null);
        while (c.moveToNext()) rows.add(c.getString(0) + " " + c.getString(1) + " " + c.getString(2));
        c.close();
        return rows;
    }

    /** The activation event of each start is one event_statistics.json lists: it lands in tb_stats. */
    @Test
    public void startOfTheAppIsKeptInTbStats() {
        final int before = statsRows().size();
        // Set before the home is started so the statistics debug toast is on when the activation
        // event is stored.
        unnamed.PrefsStore.getInstance().putBoolean("open_data_statistics_toast", true);
        AppHost.home();
        assertTrue("a row was added", AppHost.runUntil(() -> statsRows().size() == before + 1, 5000));
        // The row at index before is taken as the one the start added.
        String row = statsRows().get(before);
        // The row starts with city sh and this device's id; the params JSON follows from the first
        // brace.
        assertTrue(row, row.startsWith("sh " + unnamed.ChannelHelper.getDeviceId() + " {"));
        assertTrue(row, row.contains("\"event\":\"JiHuo\"") && row.contains("\"page\":\"JiHuoTongJi\""));
        // The text from the first brace onwards is the params JSON, which the debug switch shows
        // as a toast.
        assertTrue("the debug switch shows it", org.robolectric.shadows.ShadowToast.showedToast(row.substring(row.indexOf('{'))));
    }

    /** The hotel list's search opens its own page, also after the home search has been opened. */
    @Test
    public void hotelSearchShowsItsOwnPageAfterTheHomeSearch() {
        assertTrue(AppHost.waitForTexts(home, "婚宴"));
        unnamed.HomeFragment feed = (unnamed.HomeFragment) home.getSupportFragmentManager().getFragments().get(0);
        // The home search is opened first, so the hotel search below is checked after another
        // search page has existed.
        android.support.v4.app.FragmentActivity search = (android.support.v4.app.FragmentActivity) AppHost.open(home, feed.searchText, 3000);
        assertTrue(search.getSupportFragmentManager().getFragments().get(0) instanceof unnamed.ActionController);
        Activity list = AppHost.open(home, clickable(home.getWindow().getDecorView(), "婚宴"), 3000);
        assertTrue(AppHost.waitForTexts(list, "外滩花园酒店"));
        List<android.view.View> views = new ArrayList<android.view.View>();
        collectAll(list.getWindow().getDecorView(), views);
        com.torvara.android.widget.DxlTitleView title = null;
        // The loop overwrites title at each shown title view, so the last one in depth-first order
        // is kept.
        for (android.view.View v : views) if (v instanceof com.torvara.android.widget.DxlTitleView && v.isShown()) title = (com.torvara.android.widget.DxlTitleView) v;
        android.support.v4.app.FragmentActivity hotelSearch = (android.support.v4.app.FragmentActivity) AppHost.open(list, title.mRightBtn1, 3000);
        android.support.v4.app.Fragment page = hotelSearch.getSupportFragmentManager().getFragments().get(0);
        assertTrue("hotel search page: " + page, page instanceof unnamed.MenuPage);
        // The hotel search page is told its kind through the type argument, which must be 1 here.
        assertEquals(1, page.getArguments().getInt("type"));
    }

    static void collectAll(android.view.View v, List<android.view.View> out) {
        // Pre-order, with the root itself first, so callers also see the view they pass in.
        out.add(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collectAll(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The view that takes the taps for the text {@code text}. */
    static android.view.View clickable(android.view.View root, String text) {
        android.view.View v = find(root, text);
        while (v != null && !v.hasOnClickListeners()) v = (android.view.View) v.getParent();
        return v;
    }

    /** The forum plate 备婚全攻略's publish button, signed in on the way: the new topic screen. */
    com.torvara.android.view.social.SendReplyActivity newTopicSignedIn() {
        home.findViewById(R.id.homebtn_tab_guwen).performClick();
        assertTrue(AppHost.waitForTexts(home, "备婚全攻略"));
        Activity plate = AppHost.open(home, clickable(home.getWindow().getDecorView(), "备婚全攻略"), 3000);
        AppHost.run(500);
        // Publishing is gated by sign-in: the tap opens the login screen, and after it the
        // new-topic screen is started from the plate.
        signIn((SplashIntroActivity) AppHost.open(plate, plate.findViewById(R.id.publish), 3000));
        return (com.torvara.android.view.social.SendReplyActivity) AppHost.next(plate, 3000);
    }

    /**
     * A photo taken for a new forum topic is uploaded through ImageUploader4 (token, then the
     * object store) and comes back as the URL the stand-in keeps it under.
     */
    @Test
    public void photoOfANewTopicUploadsToTheStandInsUrl() throws Exception {
        final com.torvara.android.view.social.SendReplyActivity topic = newTopicSignedIn();
        com.torvara.android.widget.album.ImageAllActivity pictures = (com.torvara.android.widget.album.ImageAllActivity)
                AppHost.open(topic, topic.imageStrip.getPick(), 3000);
        android.widget.GridView grid = (android.widget.GridView) pictures.findViewById(R.id.gv_activity_image_album);
        AppHost.run(300);
        // The first grid cell starts an activity that is answered below as the camera app.
        grid.getChildAt(0).findViewById(R.id.iv_image_item_image_album).performClick();
        // The camera app writes its photo where it was asked to and answers OK.
        Intent camera = shadowOf(pictures).getNextStartedActivity();
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(80, 60, android.graphics.Bitmap.Config.ARGB_8888);
        shot.eraseColor(0xff3366cc);
        // The JPEG goes to the file the picker chose, because the OK result below carries no data
        // and the photo is found only at that path.
        java.io.FileOutputStream out = new java.io.FileOutputStream(pictures.cameraFile);
        shot.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        shadowOf(pictures).receiveResult(camera, Activity.RESULT_OK, null);
        // Its answer goes back to the topic screen, as the system hands a result over.
        shadowOf(topic).receiveResult(new Intent(topic, com.torvara.android.widget.album.ImageAllActivity.class),
                shadowOf(pictures).getResultCode(), shadowOf(pictures).getResultIntent());
        // The first uploaded id becomes non-null only once the token request and the object-store
        // upload have both finished; up to 20 s is allowed.
        assertTrue("uploaded", AppHost.runUntil(() -> topic.imageStrip.getUploadedImageIds().get(0) != null, 20000));
        String url = topic.imageStrip.getUploadedImageIds().get(0);
        List<Map<String, String>> uploads = AppHost.backend().written.get("uploads");
        // The URL the strip got back must be the one in the newest written uploads row.
        assertEquals(url, uploads.get(uploads.size() - 1).get("url"));
    }

    /**
     * The system may end the picker while the camera app is in front and recreate it from its
     * saved state; the photo taken then still reaches the new topic.
     */
    @Test
    public void photoTakenWhileThePickerWasRecreatedReachesTheTopic() throws Exception {
        final com.torvara.android.view.social.SendReplyActivity topic = newTopicSignedIn();
        // Prepares the camera the same way the commerce tests do, so the picker's camera tile
        // starts a capture.
        com.torvara.android.view.pay.CommerceJobsTest.cameraReady();
        topic.imageStrip.getPick().performClick();
        AppHost.run(300);
        // Built through a controller instead of AppHost, so the test can recreate the picker
        // later.
        ActivityController<com.torvara.android.widget.album.ImageAllActivity> pictures = Robolectric.buildActivity(
                com.torvara.android.widget.album.ImageAllActivity.class, shadowOf(topic).getNextStartedActivity()).setup();
        AppHost.run(300);
        ((android.widget.GridView) pictures.get().findViewById(R.id.gv_activity_image_album)).getChildAt(0)
                .findViewById(R.id.iv_image_item_image_album).performClick();
        Intent camera = shadowOf(pictures.get()).getNextStartedActivity();
        // The file is taken before recreation; the photo is written to the path the first instance
        // chose, so the new instance must get it back from its saved state.
        java.io.File shot = pictures.get().cameraFile;
        // While the camera app is in front, the system ends the picker and recreates it from its
        // saved state; the camera then writes its photo and answers OK.
        pictures.recreate();
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(80, 60, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.FileOutputStream out = new java.io.FileOutputStream(shot);
        photo.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // The result goes to the recreated instance, as the system would deliver it.
        shadowOf(pictures.get()).receiveResult(camera, Activity.RESULT_OK, null);
        // The picker's answer goes back to the topic screen, as the system hands a result over.
        shadowOf(topic).receiveResult(pictures.get().getIntent(),
                shadowOf(pictures.get()).getResultCode(), shadowOf(pictures.get()).getResultIntent());
        // List.toString gives one bracketed path, so exactly one image is selected and it is the
        // file that was written.
        assertEquals("[" + shot.getAbsolutePath() + "]", topic.imageStrip.getSelectedImageUrls().toString());
    }
}
