/*
 * Robolectric tests for events and tickets, cash-back and reward cards, coupons and order gifts,
 * mostly starting from homeSignedIn, which signs in through the My tab's login. couponBoxRow and
 * clickItem open the coupon box's rows and list items, and written(kind) reads the records the
 * backend keeps per kind, so a test can compare counts or read the last record. The photo steps
 * simulate the outside apps: cameraReady prepares permission, storage and FileProvider's cache;
 * takePhoto and the camera steps write a PNG to the file the activity handed out; PhotoProvider
 * answers gallery queries from its static paths map. Shared state crosses tests: that map, the
 * backend's written map (one test takes out and restores cash-back applications), and the seed's
 * giftSalt, which one test changes and restores.
 */
package com.torvara.android.view.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torvara.android.host.AppHost;
import com.torvara.android.host.HostApplication;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.SplashIntroActivity;
import com.torvara.android.view.card.ApplyUseCouponActivity;
import com.torvara.android.view.event.EventListActivity;
import com.torvara.android.view.ordergift.OrderGiftMainActivity;
import com.torvara.android.view.ordergift.OrderGiftSubmitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import backend.CommerceRoutes;
import unnamed.UserSession;

import static com.torvara.android.view.social.SocialJobsTest.byText;
import static com.torvara.android.view.social.SocialJobsTest.shown;
import static com.torvara.android.view.social.SocialJobsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Events and tickets, cash-back cards, coupons and gifts, from the app's home (seed-commerce.json). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class, qualifiers = "h1600dp")
public class CommerceJobsTest {

    /** The home screen with 小美新娘 signed in from the My tab's name. */
    static Activity homeSignedIn() {
        // Signed out first, so the My tab's name opens the login screen rather than the profile.
        UserSession.logout(RuntimeEnvironment.getApplication());
        Activity home = AppHost.home();
        // Switches to the My tab, where the nickname view is.
        home.findViewById(R.id.homebtn_tab_more).performClick();
        AppHost.run(300);
        // The nickname tap opens the login screen.
        SplashIntroActivity login = (SplashIntroActivity) AppHost.open(home, home.findViewById(R.id.nickname), 3000);
        login.loginMobileInput.setValueText("13800138000");
        login.loginPasswordInput.setValueText("wedding2026");
        login.loginButton.performClick();
        // Waits both for the session to report signed in and for the login screen to close, so
        // home is in front again.
        assertTrue("signed in", AppHost.runUntil(() -> UserSession.isLoggedIn() && login.isFinishing(), 10000));
        // The My tab takes taps half a second apart.
        AppHost.run(600);
        // Returns the same home activity, now signed in.
        return home;
    }

    /** My → 卡券包, then one of its rows: 0 优惠券, 1 返现券, 2 礼券, 3 奖励券. */
    static Activity couponBoxRow(Activity home, Activity[] box, int row) {
        // box caches the coupon box activity: the first call opens it from the home's card_count,
        // later calls reuse it.
        if (box[0] == null) {
            box[0] = AppHost.open(home, home.findViewById(R.id.card_count), 3000);
        }
        // Rows are fixed by position: 0 coupons, 1 cash-back, 2 gift tickets, 3 rewards.
        return clickItem(box[0], (ListView) box[0].findViewById(R.id.lv_coupons_box), row);
    }

    /** Clicks a row of a list and returns the screen it opens. */
    static Activity clickItem(Activity from, AdapterView<?> list, int position) {
        // The row view comes from the adapter rather than from the list's laid-out children, so
        // rows that are not on screen can be clicked; the adapter's item id goes along.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        // Returns the activity opened by the click, waiting up to 5 seconds.
        return AppHost.next(from, 5000);
    }

    static boolean emptyShown(Activity tickets) {
        // Waits up to 10 seconds for the no-ticket view.
        return AppHost.runUntil(() -> tickets.findViewById(R.id.error_no_ticket).isShown(), 10000);
    }

    static List<Map<String, String>> written(String kind) {
        // written is a map by kind, so a kind with no records gives null; callers check for that.
        return AppHost.backend().written.get(kind);
    }

    @Test
    public void anEventTicketTakenShowsInTheCouponBoxWithItsCode() {
        Activity home = homeSignedIn();
        Activity[] box = new Activity[1];
        // Row 2, 礼券, holds the user's event tickets.
        Activity tickets = couponBoxRow(home, box, 2);
        // No ticket yet: the empty view leads to the events of the city.
        assertTrue(emptyShown(tickets));
        // The empty view's button leads to the event list.
        EventListActivity events = (EventListActivity) AppHost.open(tickets, tickets.findViewById(R.id.error_button), 3000);
        shows(events, "春季婚宴节", "婚纱摄影团购周");
        // An event of another city is not listed.
        assertFalse("Beijing's event is not listed", AppHost.texts(events).contains("京城婚博会"));
        // Pulling down must send the events request again.
        AppHost.pullReloads(events.findViewById(R.id.swipe_container), "api.weddingplanner.example /app/events");
        Activity event = clickItem(events, events.listView, 0);
        shows(event, "春季婚宴节", "剩余：120", "立即领取");
        // Taking a ticket turns the button into 已领取 and lowers the remaining count from 120 to
        // 119.
        event.findViewById(R.id.get_now_btn).performClick();
        shows(event, "已领取", "剩余：119");
        List<Map<String, String>> taken = written("promo_withdrawals");
        // The last withdrawal recorded is for event 301.
        assertEquals("301", taken.get(taken.size() - 1).get("event_id"));

        // Reopens row 2 from the cached coupon box, so the list is loaded afresh.
        tickets = couponBoxRow(home, box, 2);
        shows(tickets, "春季婚宴节", "到期时间：2027-06-30", "未使用");
        AppHost.pullReloads(tickets.findViewById(R.id.swipe_container), "api.weddingplanner.example /app/my-promos");
        Activity ticket = clickItem(tickets, (ListView) tickets.findViewById(R.id.my_tickets_listview), 0);
        // The code joins LQ, the event id 301 and 5000 plus the withdrawal count; with one
        // withdrawal recorded it reads LQ3015001.
        shows(ticket, "春季婚宴节", "LQ301" + (5000 + taken.size()));
    }

    @Test
    public void aSoldOutEventGivesNoTicket() {
        Activity home = homeSignedIn();
        Activity tickets = couponBoxRow(home, new Activity[1], 2);
        assertTrue(emptyShown(tickets));
        EventListActivity events = (EventListActivity) AppHost.open(tickets, tickets.findViewById(R.id.error_button), 3000);
        shows(events, "婚纱摄影团购周");
        // Position 1 is the event with none left.
        Activity event = clickItem(events, events.listView, 1);
        shows(event, "婚纱摄影团购周", "剩余：0");
        List<Map<String, String>> taken = written("promo_withdrawals");
        // Counts withdrawals so far, with no record of the kind counting as 0.
        int before = taken == null ? 0 : taken.size();
        event.findViewById(R.id.get_now_btn).performClick();
        // The server's refusal arrives as a toast, so this waits for it.
        assertTrue(AppHost.runUntil(() -> "领取失败，已发完".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The withdrawal count must not have changed.
        assertEquals("nothing taken", before, written("promo_withdrawals") == null ? 0 : written("promo_withdrawals").size());
    }

    @Test
    public void aCashBackCardIsAppliedForAndGoesUnderReview() throws Exception {
        Activity home = homeSignedIn();
        // Row 1, 返现券, lists the cash-back cards.
        Activity cards = couponBoxRow(home, new Activity[1], 1);
        shows(cards, "婚宴返现券", "可申请返现", "仅限上海婚宴可用");
        // Pulling down must send the cardList request again.
        AppHost.pullReloads(cards.findViewById(R.id.swipe_container), "api.weddingplanner.example /new/coupon/cardList");
        Activity card = clickItem(cards, (ListView) cards.findViewById(R.id.my_cards_listview), 0);
        // The card's terms: 1000 back on a contract of 20000 or more.
        assertTrue(AppHost.texts(card).toString(), AppHost.texts(card).contains("婚宴合同金额满20000元可返现1000元"));
        // The apply button opens the bank choice; onClickChoseICBC picks one bank and opens the
        // form.
        Activity bank = AppHost.open(card, card.findViewById(R.id.applay), 3000);
        ApplyUseCouponActivity apply = (ApplyUseCouponActivity) AppHost.open(bank, bank.findViewById(R.id.onClickChoseICBC), 3000);
        ((EditText) apply.findViewById(R.id.alipay_acount_edit)).setText("6222020200112233445");
        ((EditText) apply.findViewById(R.id.alipay_user_name_edit)).setText("林小美");
        apply.findViewById(R.id.submit_applay).performClick();
        // Submitting without an ID photo is refused with this toast.
        assertEquals("请先上传持卡人身份证正面照", ShadowToast.getTextOfLatestToast());
        // The photo's delete button is hidden until a photo is set.
        assertFalse("删除 waits for a photo", apply.findViewById(R.id.delete).isShown());

        // The ID photo from the camera: the camera app writes the file it was handed.
        cameraReady();
        // The photo slot opens a popup whose own take_photo item starts the camera.
        apply.findViewById(R.id.take_photo).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.take_photo).performClick();
        // Captures the camera intent so its result can be returned.
        Intent camera = shadowOf(apply).getNextStartedActivity();
        Bitmap photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        // Writes a real PNG to the file the activity gave the camera, as a camera app would.
        try (FileOutputStream out = new FileOutputStream(apply.photoFile)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // RESULT_OK with no data: the activity reads the photo from its own file.
        shadowOf(apply).receiveResult(camera, Activity.RESULT_OK, null);
        // The delete button shows once a photo is set.
        assertTrue(apply.findViewById(R.id.delete).isShown());
        ((CheckBox) apply.findViewById(R.id.read_and_agree)).setChecked(true);
        // With the photo and agreement checked, submitting opens the confirm dialog, which shows
        // the card number's bank label.
        apply.findViewById(R.id.submit_applay).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.visibleTexts(confirm.getWindow().getDecorView()).contains("工商银行卡号"));
        confirm.findViewById(R.id.btn_ok).performClick();
        // The application is recorded asynchronously after 确认.
        assertTrue(AppHost.runUntil(() -> written("cashback_applications") != null, 10000));
        // Index 0, because no other application of this kind is expected in the map here.
        Map<String, String> sent = written("cashback_applications").get(0);
        assertEquals("k1", sent.get("coupon_id"));
        assertEquals("林小美", sent.get("true_name"));
        // The photo's byte count is recorded, and must be positive.
        assertTrue("the ID photo went with it", Integer.parseInt(sent.get("id_card_bytes")) > 0);
        // The card list underneath shows the card under review.
        shows(cards, "婚宴返现券", "返现审核中");
    }

    /**
     * The gallery's side: answers the _data column, for the media table by its _ID and for any
     * other uri by the uri itself, from {@link #paths}.
     */
    public static class PhotoProvider extends android.content.ContentProvider {
        /**
         * Static, so every provider instance registered for the different authorities shares the
         * same paths; keys are a media _ID like 79 or a whole uri string.
         */
        static final Map<String, String> paths = new java.util.HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor's columns are whatever projection was asked for; a found path goes in as
            // a one-value row.
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            // With selection arguments, the first one is the key (the media _ID); without, the uri
            // itself, as for a downloads document.
            String path = paths.get(args == null ? uri.toString() : args[0]);
            // An unknown key leaves the cursor empty, which the app sees as no row for that
            // picture.
            if (path != null) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The form's photo slot → 从相册选择, and the gallery hands back the uri. */
    static void pickPhoto(ApplyUseCouponActivity apply, String uri) {
        // The photo slot opens the popup, and its choose_photo item starts the gallery.
        apply.findViewById(R.id.take_photo).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.choose_photo).performClick();
        Intent gallery = shadowOf(apply).getNextStartedActivity();
        // The gallery is asked for with ACTION_PICK.
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The picked uri comes back as the result's data.
        shadowOf(apply).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the files as a device does
    public void aPhotoFromTheGalleryShowsOnTheCashBackFormOnlyWhenItCanBeRead() throws Exception {
        // Grants the camera and mounts storage, and empties FileProvider's path cache for this
        // test's directory.
        cameraReady();
        // The media table, the media documents and the downloads documents, each a documents
        // provider the system lists.
        android.content.pm.PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Robolectric.setupContentProvider(PhotoProvider.class, "media");
        // Each documents authority gets a provider and a provider entry with the
        // PROVIDER_INTERFACE filter, which is how the package manager lists documents providers.
        for (String authority : new String[]{"com.android.providers.media.documents", "com.android.providers.downloads.documents"}) {
            Robolectric.setupContentProvider(PhotoProvider.class, authority);
            android.content.pm.ProviderInfo info = new android.content.pm.ProviderInfo();
            info.authority = authority;
            info.packageName = RuntimeEnvironment.getApplication().getPackageName();
            info.name = authority + ".Provider";
            shadowOf(pm).addOrUpdateProvider(info);
            shadowOf(pm).addIntentFilterForProvider(new android.content.ComponentName(info.packageName, info.name),
                    new android.content.IntentFilter(android.provider.DocumentsContract.PROVIDER_INTERFACE));
        }
        // The app's own external files directory holds the test files.
        java.io.File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        java.io.File download = new java.io.File(dir, "download.png");
        java.io.File photo = new java.io.File(dir, "photo.png");
        // The downloaded picture and the media picture are both real 60 × 40 PNGs.
        for (java.io.File f : new java.io.File[]{download, photo}) {
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // A file named as a JPEG whose bytes are plain text, so it cannot be decoded as a picture.
        java.io.File notes = new java.io.File(dir, "notes.jpg");
        try (FileOutputStream out = new FileOutputStream(notes)) {
            out.write("not a picture".getBytes("UTF-8"));
        }
        // The map is static, so entries from an earlier test are removed first.
        PhotoProvider.paths.clear();
        // The downloads uri is keyed whole, as its query arrives without selection arguments.
        PhotoProvider.paths.put("content://com.android.providers.downloads.documents/document/1234", download.getPath());
        // Media id 78 gives the unreadable file and 79 the picture; 77 has no entry.
        PhotoProvider.paths.put("78", notes.getPath());
        PhotoProvider.paths.put("79", photo.getPath());

        ApplyUseCouponActivity apply;
        // The card may have been applied for by another case; its applications are set aside.
        List<Map<String, String>> applied = AppHost.backend().written.remove("cashback_applications");
        // The finally puts the set-aside applications back even if reaching the form fails.
        try {
            Activity home = homeSignedIn();
            Activity cards = couponBoxRow(home, new Activity[1], 1);
            shows(cards, "婚宴返现券", "可申请返现");
            Activity card = clickItem(cards, (ListView) cards.findViewById(R.id.my_cards_listview), 0);
            Activity bank = AppHost.open(card, card.findViewById(R.id.applay), 3000);
            apply = (ApplyUseCouponActivity) AppHost.open(bank, bank.findViewById(R.id.onClickChoseICBC), 3000);
        } finally {
            // There may have been none to set aside.
            if (applied != null) {
                AppHost.backend().written.put("cashback_applications", applied);
            }
        }
        // The delete button's visibility is the sign that the form holds a photo.
        View delete = apply.findViewById(R.id.delete);
        // A picture from the downloads, whose document id has no "type:" part.
        pickPhoto(apply, "content://com.android.providers.downloads.documents/document/1234");
        // The downloads document resolves to its file, which decodes, so the photo is set.
        assertTrue("the downloaded picture is shown", delete.isShown());
        // Clears the photo before the failing picks.
        delete.performClick();
        // A media document, and a picked picture, with no row in the media table: the photo stays
        // unset, and not the one deleted above.
        pickPhoto(apply, "content://com.android.providers.media.documents/document/image%3A77");
        // Id 77 has no row, so no photo is set.
        assertFalse(delete.isShown());
        // The plain media uri for 77 fails the same way.
        pickPhoto(apply, "content://media/external/images/media/77");
        assertFalse(delete.isShown());
        // A file that is no picture.
        pickPhoto(apply, "content://com.android.providers.media.documents/document/image%3A78");
        // The unreadable file leaves the photo unset.
        assertFalse(delete.isShown());
        ((EditText) apply.findViewById(R.id.alipay_acount_edit)).setText("6222020200112233445");
        ((EditText) apply.findViewById(R.id.alipay_user_name_edit)).setText("林小美");
        ((CheckBox) apply.findViewById(R.id.read_and_agree)).setChecked(true);
        // Everything else is filled, so the refusal below comes only from the missing photo.
        apply.findViewById(R.id.submit_applay).performClick();
        assertEquals("请先上传持卡人身份证正面照", ShadowToast.getTextOfLatestToast());
        // A picture in the media table.
        pickPhoto(apply, "content://com.android.providers.media.documents/document/image%3A79");
        // Media id 79 resolves to the real PNG.
        assertTrue(delete.isShown());
        // The form's static photoPath holds the resolved file path.
        assertEquals(photo.getPath(), ApplyUseCouponActivity.photoPath);
    }

    /** The texts inside the window's bounds (a pager's other pages lie outside). */
    static List<String> onScreen(View v, List<String> out) {
        // getGlobalVisibleRect is false for a view wholly outside the window, so off-screen pager
        // pages and all their children are skipped.
        if (v.isShown() && v.getGlobalVisibleRect(new android.graphics.Rect())) {
            // Only non-empty texts are collected.
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                out.add(((TextView) v).getText().toString());
            }
            // The loop runs only when the view is a group; other views end the descent.
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                onScreen(((ViewGroup) v).getChildAt(i), out);
            }
        }
        // Returns the same list it was given, filled.
        return out;
    }

    @Test
    public void aRewardCardIsAppliedForAndMovesToTheUnderReviewTab() {
        // Row 3, 奖励券, lists the reward cards.
        Activity rewards = couponBoxRow(homeSignedIn(), new Activity[1], 3);
        shows(rewards, "婚宴奖励券", "可申请", "婚纱摄影折扣券", "未使用");
        View decor = rewards.getWindow().getDecorView();
        // Finds the 申请返利 button inside the reward card's own view, not any card's.
        byText(byText(decor, "婚宴奖励券"), "申请返利").performClick();
        // The confirm dialog appears asynchronously.
        assertTrue(AppHost.runUntil(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog, 10000));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.runUntil(() -> "申请已提交，请等待审核".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The last reward application is for card w1.
        assertEquals("w1", written("reward_applications").get(written("reward_applications").size() - 1).get("card_id"));
        // The cards load again; the 审核中 tab holds the card alone.
        assertTrue(AppHost.runUntil(() -> "审核中".equals(((TextView) byText(decor, "婚宴奖励券").findViewById(R.id.tv_reward_status)).getText().toString()), 10000));
        // Switches to the 审核中 tab.
        byText(decor, "审核中").performClick();
        // The failure message shows the texts found when the check began; the lambda gathers them
        // anew on each poll.
        assertTrue(onScreen(decor, new java.util.ArrayList<String>()).toString(), AppHost.runUntil(() -> {
            List<String> seen = onScreen(decor, new java.util.ArrayList<String>());
            // The tab holds the card alone: the other card is absent and no apply button is shown.
            return seen.contains("婚宴奖励券") && !seen.contains("婚纱摄影折扣券") && !seen.contains("申请返利");
        }, 10000));
        // 未使用: a card not yet signed for, whose application the server refuses with its reason.
        byText(decor, "未使用").performClick();
        // The discount card's apply button, under the 未使用 tab.
        byText(byText(decor, "婚纱摄影折扣券"), "申请返利").performClick();
        // The server's refusal reason comes back as the toast.
        assertTrue(AppHost.runUntil(() -> "签约付款后才能申请返利".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    @Test
    public void aCouponTakenInTheGiftCentreShowsInTheCouponBox() {
        Activity home = homeSignedIn();
        // Back to the home tab, where the activity slots are.
        home.findViewById(R.id.homebtn_tab_home).performClick();
        // The home's 到店礼 activity slot links to the gift centre (torvara://libao/list).
        // The slot takes taps once its ad is bound, which gives it its click listener.
        assertTrue(AppHost.runUntil(() -> shown(home.getWindow().getDecorView(), R.id.huodong2_layout) != null
                && shown(home.getWindow().getDecorView(), R.id.huodong2_layout).hasOnClickListeners(), 10000));
        // shown finds the visible huodong2_layout, the slot that opens the gift centre.
        Activity centre = AppHost.open(home, shown(home.getWindow().getDecorView(), R.id.huodong2_layout), 3000);
        assertTrue(centre instanceof GiftCenterActivity);
        // gift_center_icon3 opens the coupon list.
        Activity gifts = AppHost.open(centre, centre.findViewById(R.id.gift_center_icon3), 3000);
        shows(gifts, "待领取", "婚宴满万减五百", "金桂婚宴酒店", "60人已领");
        // The first visible grab button, for the first coupon.
        TextView grab = (TextView) shown(gifts.getWindow().getDecorView(), R.id.tv_grab_coupon);
        assertEquals("领取", grab.getText().toString());
        grab.performClick();
        // The button's text turns to 已领取 once the grab is accepted.
        assertTrue(AppHost.runUntil(() -> "已领取".equals(grab.getText().toString()), 10000));
        List<Map<String, String>> grabs = written("coupon_grabs");
        // The last grab recorded is for coupon c11.
        assertEquals("c11", grabs.get(grabs.size() - 1).get("id"));

        // My → 卡券包 → 优惠券: the coupons the user holds, the one just taken among them.
        home.findViewById(R.id.homebtn_tab_more).performClick();
        // The My tab takes taps half a second apart.
        AppHost.run(600);
        // Row 0, 优惠券, lists held coupons.
        Activity mine = couponBoxRow(home, new Activity[1], 0);
        shows(mine, "婚宴满万减五百", "金桂婚宴酒店", "婚车租赁代金券");
        // A coupon the user does not hold is not listed.
        assertFalse(AppHost.texts(mine).contains("婚纱照套系立减"));
        // Its detail: the code and password to show in the store; the title bar's back arrow returns to the list.
        Activity detail = AppHost.open(mine, byText(mine.getWindow().getDecorView(), "婚宴满万减五百"), 3000);
        shows(detail, "优惠券详情", "面值：¥500");
        // Both the code and the password are all digits.
        assertTrue(AppHost.texts(detail).toString(), AppHost.texts(detail).stream().anyMatch(t -> t.matches("券码：\\d+")));
        assertTrue(AppHost.texts(detail).stream().anyMatch(t -> t.matches("密码：\\d+")));
        // The title text's parent is the title bar, whose left button is the back arrow.
        View title = com.torvara.android.view.hotel.HotelJobsTest.find(detail.getWindow().getDecorView(), "优惠券详情");
        ((com.torvara.android.widget.DxlTitleView) title.getParent()).mLeftBtn.performClick();
        // The back arrow closes the detail while the list stays open.
        assertTrue(AppHost.runUntil(detail::isFinishing, 3000));
        assertFalse(mine.isFinishing());
    }

    /** The home's 到店礼 slot → gift centre → 订单礼. */
    static Activity orderGiftHome(Activity home) {
        // Switches to the home tab where the slot is.
        home.findViewById(R.id.homebtn_tab_home).performClick();
        // The slot takes taps once its ad is bound, which gives it its click listener.
        assertTrue(AppHost.runUntil(() -> shown(home.getWindow().getDecorView(), R.id.huodong2_layout) != null
                && shown(home.getWindow().getDecorView(), R.id.huodong2_layout).hasOnClickListeners(), 10000));
        // The slot opens the gift centre.
        Activity centre = AppHost.open(home, shown(home.getWindow().getDecorView(), R.id.huodong2_layout), 3000);
        // gift_center_icon1 opens 订单礼.
        return AppHost.open(centre, centre.findViewById(R.id.gift_center_icon1), 3000);
    }

    /**
     * A device with a camera and mounted storage. Robolectric gives each test a new storage
     * directory, while FileProvider keeps the paths of the first test that used it in a static
     * cache, so that cache starts empty.
     */
    public static void cameraReady() throws Exception {
        // The camera permission is granted so the camera path is not stopped by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // sCache is private static, hence reflection.
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Takes a photo for the form: the sheet's 拍照, and the camera writes the file it was handed. */
    static void takePhoto(OrderGiftSubmitActivity form, View slot) throws Exception {
        // The slot opens a dialog holding a list of sources.
        slot.performClick();
        ListView sheet = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.content_list);
        // Item 0 is 拍照.
        sheet.performItemClick(sheet.getAdapter().getView(0, null, sheet), 0, 0);
        // The camera intent is kept so its result can be returned.
        Intent camera = shadowOf(form).getNextStartedActivity();
        // Writes a PNG to the file the form gave the camera.
        try (FileOutputStream out = new FileOutputStream(form.photoFile)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // RESULT_OK with no data: the form reads its own file.
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
    }

    @Test
    public void anOrderGiftIsAppliedForWithPhotosAndAnAddress() throws Exception {
        // Camera and storage are prepared before the form is opened.
        cameraReady();
        Activity home = homeSignedIn();
        Activity main = orderGiftHome(home);
        // The apply button shows once the 订单礼 screen has loaded.
        assertTrue(AppHost.runUntil(() -> main.findViewById(R.id.get_ordergift_btn).isShown(), 10000));
        OrderGiftSubmitActivity form = (OrderGiftSubmitActivity) AppHost.open(main, main.findViewById(R.id.get_ordergift_btn), 3000);
        // The hotel from the user's bookings.
        Activity hotels = AppHost.open(form, form.findViewById(R.id.edit_hotel), 3000);
        shows(hotels, "金桂婚宴酒店", "外滩花园酒店");
        // Picks the first booked hotel.
        clickItem(hotels, (ListView) hotels.findViewById(R.id.listview), 0);
        // The hotel list's result is handed to the form explicitly, carrying the chosen hotel.
        shadowOf(form).receiveResult(hotels.getIntent(), shadowOf(hotels).getResultCode(), shadowOf(hotels).getResultIntent());
        ((EditText) form.findViewById(R.id.edit_desk_count)).setText("20");
        ((EditText) form.findViewById(R.id.edit_desk_price)).setText("5888");
        ((EditText) form.findViewById(R.id.edit_total_amount)).setText("117760");
        form.findViewById(R.id.text_date).performClick();
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, so 9 is October.
        date.updateDate(2026, 9, 1);
        date.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the chosen date reach the form.
        AppHost.run(300);
        ((EditText) form.findViewById(R.id.edit_user_name)).setText("林小美");
        ((EditText) form.findViewById(R.id.edit_phone)).setText("13800138000");
        ((EditText) form.findViewById(R.id.edit_id_card)).setText("310101199001011234");
        form.findViewById(R.id.btn_next).performClick();
        // With everything typed but no photos, the contract photo is asked for first.
        assertEquals("请上传合同", ShadowToast.getTextOfLatestToast());
        takePhoto(form, form.findViewById(R.id.btn_add_order_photo));
        // The contract photo first, then the ID-card photo, each through the camera sheet.
        takePhoto(form, form.findViewById(R.id.btn_add_idcard_photo));
        // Both uploads set their URLs asynchronously.
        assertTrue("both photos uploaded", AppHost.runUntil(() -> form.orderImageUrl != null && form.idCardImageUrl != null, 10000));
        // With both photos, 下一步 opens the address step.
        Activity address = AppHost.open(form, form.findViewById(R.id.btn_next), 5000);
        // The application was recorded when the address step opened.
        Map<String, String> applied = written("gift_applies").get(written("gift_applies").size() - 1);
        // A7001 is the booking picked from the hotel list.
        assertEquals("A7001", applied.get("appoint_order_id"));
        // The contract photo's URL is sent as pay_image.
        assertEquals(form.orderImageUrl, applied.get("pay_image"));

        // A Shanghai banquet: the gift goes to an address.
        ((EditText) address.findViewById(R.id.edit_name)).setText("林小美");
        ((EditText) address.findViewById(R.id.edit_phone)).setText("13800138000");
        ((EditText) address.findViewById(R.id.edit_address)).setText("漕溪北路100号");
        // Submitting the address closes the screen.
        address.findViewById(R.id.btn_submit).performClick();
        assertTrue(AppHost.runUntil(address::isFinishing, 10000));
        // The last recorded address is the one typed.
        assertEquals("漕溪北路100号", written("gift_addresses").get(written("gift_addresses").size() - 1).get("address"));

        // Opened again, 订单礼 lists the application; its card opens the detail.
        Activity again = orderGiftHome(home);
        // The application is listed with its hotel and 审核中.
        shows(again, "金桂婚宴酒店", "审核中");
        // The visible content_layout is the application's card.
        Activity detail = AppHost.open(again, shown(again.getWindow().getDecorView(), R.id.content_layout), 3000);
        // The detail shows the hotel, the 117760 total, the name and the address.
        shows(detail, "金桂婚宴酒店", "117760", "林小美", "漕溪北路100号");
        // The ID-card photo's row holds the photo, and a tap on it shows the photo large.
        View idPhoto = detail.findViewById(R.id.user_id_image);
        // The ID photo sits inside useridimg_container, and that container takes the tap.
        assertEquals(detail.findViewById(R.id.useridimg_container), idPhoto.getParent());
        Activity big = AppHost.open(detail, (View) idPhoto.getParent(), 3000);
        // The large view is given the uploaded ID photo's URL.
        assertEquals(form.idCardImageUrl, big.getIntent().getStringExtra("key_url"));
    }

    @Test
    public void aConfirmedBeijingOrderGiftIsSentFromItsForm() throws Exception {
        cameraReady();
        // Signed out, then given a user id straight in the settings, so this user's data is served
        // without the login screen.
        UserSession.logout(RuntimeEnvironment.getApplication());
        Activity home = AppHost.home();
        unnamed.DatabaseManager.getInstance().saveSetting("user_id", "U80002WED");
        Activity main = orderGiftHome(home);
        // The apply button shows once the screen has loaded.
        assertTrue(AppHost.runUntil(() -> main.findViewById(R.id.get_ordergift_btn).isShown(), 10000));
        // The hotel's confirmed order comes filled in; only the photos and the ID number are asked.
        OrderGiftSubmitActivity form = (OrderGiftSubmitActivity) AppHost.open(main, main.findViewById(R.id.get_ordergift_btn), 3000);
        // The hotel field comes prefilled from the confirmed order.
        assertEquals("京华大酒店", form.hotelEdit.getText().toString());
        ((EditText) form.findViewById(R.id.edit_id_card)).setText("110101199001011234");
        takePhoto(form, form.findViewById(R.id.btn_add_order_photo));
        takePhoto(form, form.findViewById(R.id.btn_add_idcard_photo));
        assertTrue("both photos uploaded", AppHost.runUntil(() -> form.orderImageUrl != null && form.idCardImageUrl != null, 10000));
        // 下一步 sends the application at once.
        form.findViewById(R.id.btn_next).performClick();
        // Not a Shanghai banquet: the application is sent from here, with no address step.
        assertTrue(AppHost.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && AppHost.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("恭喜您提交成功"), 10000));
        // The application is for the Beijing booking A7101.
        assertEquals("A7101", written("gift_applies").get(written("gift_applies").size() - 1).get("appoint_order_id"));
    }

    @Test
    public void anOrderGiftRequestWithAWrongSignatureIsRefused() throws Exception {
        // The server's key differs from the one the app signs with.
        com.alibaba.fastjson.JSONObject seed = AppHost.seed(CommerceRoutes.class);
        // put returns the old key, which the finally restores so other tests see the original.
        Object salt = seed.put("giftSalt", "another-key");
        try {
            // Opens 订单礼 signed in, so its init request is made with the app's signature.
            Activity main = orderGiftHome(homeSignedIn());
            // Waits until the init request has been sent.
            assertTrue(AppHost.runUntil(() -> AppHost.backend().requests.contains("b.wedding-shop.example /api/gift/apply-init"), 10000));
            // Gives the refused answer a second to be handled.
            AppHost.run(1000);
            assertFalse("nothing to apply with", main.findViewById(R.id.get_ordergift_btn).isShown());
            // No init model was kept from the refused answer.
            assertNull(((OrderGiftMainActivity) main).initModel);
        } finally {
            seed.put("giftSalt", salt);
        }
    }

    @Test
    public void aCardOfOtherCitiesSwitchesTheCityToListItsMerchants() {
        Activity home = homeSignedIn();
        // The user is in Shanghai (the home's first start left the chosen city blank).
        unnamed.AppConfig.setCity(unnamed.DatabaseManager.getInstance().getCityById("1"));
        // Row 1, the cash-back cards.
        Activity cards = couponBoxRow(home, new Activity[1], 1);
        shows(cards, "婚纱摄影返现券", "2个城市拍婚纱照可用", "卡券说明");
        // 卡券说明 opens the card instructions screen.
        assertTrue(AppHost.open(cards, byText(cards.getWindow().getDecorView(), "卡券说明"), 3000)
                instanceof com.torvara.android.view.card.CardInstructionsActivity);
        // Position 1 is the photography card valid in two other cities.
        Activity card = clickItem(cards, (ListView) cards.findViewById(R.id.my_cards_listview), 1);
        shows(card, "婚纱摄影返现券", "北京、杭州", "查看适用商户");
        // Shanghai is not among its cities: after the prompt, the card's cities to choose from.
        card.findViewById(R.id.applay).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.visibleTexts(prompt.getWindow().getDecorView()).toString(),
                AppHost.visibleTexts(prompt.getWindow().getDecorView()).contains("此卡券适用城市和您的定位不一致，\n是否去选择卡券适用城市?"));
        // 好 opens the list of the card's cities.
        Activity cities = AppHost.open(card, byText(prompt.getWindow().getDecorView(), "好"), 3000);
        shows(cities, "北京", "杭州");
        byText(cities.getWindow().getDecorView(), "杭州").performClick();
        // Picking 杭州 sets it as the current city.
        assertEquals("杭州", unnamed.AppConfig.getCity().getNameCn());
        // Lets the city change settle.
        AppHost.run(600);
        // Now that the city matches, apply opens the merchant list.
        Activity merchants = AppHost.open(card, card.findViewById(R.id.applay), 3000);
        // The merchant list is opened as the wedding list.
        assertEquals("wedding", merchants.getIntent().getStringExtra("fromIn"));
        // The list's title button 搜索 opens the wedding search.
        com.torvara.android.widget.DxlTitleView title = (com.torvara.android.widget.DxlTitleView) merchants.findViewById(R.id.titleView);
        // The title's right button appears after the screen sets it up.
        assertTrue(AppHost.runUntil(() -> title.mRightBtn1 != null && title.mRightBtn1.isShown(), 5000));
        assertEquals("搜索", ((TextView) title.mRightBtn1).getText().toString());
        // 搜索 opens the search inside FragmentContainerActivity.
        assertTrue(AppHost.open(merchants, title.mRightBtn1, 3000) instanceof com.torvara.android.view.FragmentContainerActivity);
    }
}
