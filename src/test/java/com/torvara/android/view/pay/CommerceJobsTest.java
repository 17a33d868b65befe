package com.torvara.android.view.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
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

import org.junit.Test;
import org.junit.runner.RunWith;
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

import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Events and tickets, cash-back cards, coupons and gifts, from the app's home (seed-commerce.json). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class, qualifiers = "h1600dp")
public class CommerceJobsTest {

    /** The home screen with 小美新娘 signed in from the My tab's name. */
    static Activity homeSignedIn() {
        UserSession.logout(RuntimeEnvironment.getApplication());
        Activity home = AppHost.home();
        home.findViewById(R.id.homebtn_tab_more).performClick();
        AppHost.run(300);
        SplashIntroActivity login = (SplashIntroActivity) AppHost.open(home, home.findViewById(R.id.nickname), 3000);
        login.loginMobileInput.setValueText("13800138000");
        login.loginPasswordInput.setValueText("wedding2026");
        login.loginButton.performClick();
        assertTrue("signed in", AppHost.runUntil(() -> UserSession.isLoggedIn() && login.isFinishing(), 10000));
        // The My tab takes taps half a second apart.
        AppHost.run(600);
        return home;
    }

    /** My → 卡券包, then one of its rows: 0 优惠券, 1 返现券, 2 礼券. */
    static Activity couponBoxRow(Activity home, Activity[] box, int row) {
        if (box[0] == null) {
            box[0] = AppHost.open(home, home.findViewById(R.id.card_count), 3000);
        }
        return clickItem(box[0], (ListView) box[0].findViewById(R.id.lv_coupons_box), row);
    }

    /** Clicks a row of a list and returns the screen it opens. */
    static Activity clickItem(Activity from, AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        return AppHost.next(from, 5000);
    }

    /** The first shown view with the id under root. */
    static View shown(View root, int id) {
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the screen shows every text, and fails with what it shows instead. */
    static void shows(Activity activity, String... texts) {
        if (!AppHost.waitForTexts(activity, texts)) {
            fail(java.util.Arrays.toString(texts) + " not in " + AppHost.texts(activity));
        }
    }

    static boolean emptyShown(Activity tickets) {
        return AppHost.runUntil(() -> tickets.findViewById(R.id.error_no_ticket).isShown(), 10000);
    }

    static List<Map<String, String>> written(String kind) {
        return AppHost.backend().written.get(kind);
    }

    @Test
    public void anEventTicketTakenShowsInTheCouponBoxWithItsCode() {
        Activity home = homeSignedIn();
        Activity[] box = new Activity[1];
        Activity tickets = couponBoxRow(home, box, 2);
        // No ticket yet: the empty view leads to the events of the city.
        assertTrue(emptyShown(tickets));
        EventListActivity events = (EventListActivity) AppHost.open(tickets, tickets.findViewById(R.id.error_button), 3000);
        shows(events, "春季婚宴节", "婚纱摄影团购周");
        assertFalse("Beijing's event is not listed", AppHost.texts(events).contains("京城婚博会"));
        Activity event = clickItem(events, events.listView, 0);
        shows(event, "春季婚宴节", "剩余：120");
        event.findViewById(R.id.get_now_btn).performClick();
        shows(event, "已领取", "剩余：119");
        List<Map<String, String>> taken = written("promo_withdrawals");
        assertEquals("301", taken.get(taken.size() - 1).get("event_id"));

        tickets = couponBoxRow(home, box, 2);
        shows(tickets, "春季婚宴节", "到期时间：2027-06-30", "未使用");
        Activity ticket = clickItem(tickets, (ListView) tickets.findViewById(R.id.my_tickets_listview), 0);
        shows(ticket, "春季婚宴节", "LQ301" + (5000 + taken.size()));
    }

    @Test
    public void aSoldOutEventGivesNoTicket() {
        Activity home = homeSignedIn();
        Activity tickets = couponBoxRow(home, new Activity[1], 2);
        assertTrue(emptyShown(tickets));
        EventListActivity events = (EventListActivity) AppHost.open(tickets, tickets.findViewById(R.id.error_button), 3000);
        shows(events, "婚纱摄影团购周");
        Activity event = clickItem(events, events.listView, 1);
        shows(event, "婚纱摄影团购周", "剩余：0");
        List<Map<String, String>> taken = written("promo_withdrawals");
        int before = taken == null ? 0 : taken.size();
        event.findViewById(R.id.get_now_btn).performClick();
        assertTrue(AppHost.runUntil(() -> "领取失败，已发完".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals("nothing taken", before, written("promo_withdrawals") == null ? 0 : written("promo_withdrawals").size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void aCashBackCardIsAppliedForAndGoesUnderReview() throws Exception {
        Activity home = homeSignedIn();
        Activity cards = couponBoxRow(home, new Activity[1], 1);
        shows(cards, "婚宴返现券", "可申请返现", "仅限上海婚宴可用");
        Activity card = clickItem(cards, (ListView) cards.findViewById(R.id.my_cards_listview), 0);
        assertTrue(AppHost.texts(card).toString(), AppHost.texts(card).contains("婚宴合同金额满20000元可返现1000元"));
        Activity bank = AppHost.open(card, card.findViewById(R.id.applay), 3000);
        ApplyUseCouponActivity apply = (ApplyUseCouponActivity) AppHost.open(bank, bank.findViewById(R.id.onClickChoseICBC), 3000);
        ((EditText) apply.findViewById(R.id.alipay_acount_edit)).setText("6222020200112233445");
        ((EditText) apply.findViewById(R.id.alipay_user_name_edit)).setText("林小美");
        apply.findViewById(R.id.submit_applay).performClick();
        assertEquals("请先上传持卡人身份证正面照", ShadowToast.getTextOfLatestToast());

        // The ID photo from the camera: the camera app writes the file it was handed.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        apply.findViewById(R.id.take_photo).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.take_photo).performClick();
        Intent camera = shadowOf(apply).getNextStartedActivity();
        Bitmap photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(apply.photoFile)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(apply).receiveResult(camera, Activity.RESULT_OK, null);
        ((CheckBox) apply.findViewById(R.id.read_and_agree)).setChecked(true);
        apply.findViewById(R.id.submit_applay).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.visibleTexts(confirm.getWindow().getDecorView()).contains("工商银行卡号"));
        confirm.findViewById(R.id.btn_ok).performClick();
        assertTrue(AppHost.runUntil(() -> written("cashback_applications") != null, 10000));
        Map<String, String> sent = written("cashback_applications").get(0);
        assertEquals("k1", sent.get("coupon_id"));
        assertEquals("林小美", sent.get("true_name"));
        assertTrue("the ID photo went with it", Integer.parseInt(sent.get("id_card_bytes")) > 0);
        shows(cards, "婚宴返现券", "返现审核中");
    }

    @Test
    public void aCouponTakenInTheGiftCentreShowsInTheCouponBox() {
        Activity home = homeSignedIn();
        home.findViewById(R.id.homebtn_tab_home).performClick();
        // The home's 到店礼 activity slot links to the gift centre (torvara://libao/list).
        assertTrue(AppHost.runUntil(() -> shown(home.getWindow().getDecorView(), R.id.huodong2_layout) != null, 10000));
        Activity centre = AppHost.open(home, shown(home.getWindow().getDecorView(), R.id.huodong2_layout), 3000);
        assertTrue(centre instanceof GiftCenterActivity);
        Activity gifts = AppHost.open(centre, centre.findViewById(R.id.gift_center_icon3), 3000);
        shows(gifts, "待领取", "婚宴满万减五百", "金桂婚宴酒店", "60人已领");
        TextView grab = (TextView) shown(gifts.getWindow().getDecorView(), R.id.tv_grab_coupon);
        assertEquals("领取", grab.getText().toString());
        grab.performClick();
        assertTrue(AppHost.runUntil(() -> "已领取".equals(grab.getText().toString()), 10000));
        List<Map<String, String>> grabs = written("coupon_grabs");
        assertEquals("c11", grabs.get(grabs.size() - 1).get("id"));

        // My → 卡券包 → 优惠券: the coupons the user holds, the one just taken among them.
        home.findViewById(R.id.homebtn_tab_more).performClick();
        AppHost.run(600);
        Activity mine = couponBoxRow(home, new Activity[1], 0);
        shows(mine, "婚宴满万减五百", "金桂婚宴酒店", "婚车租赁代金券");
        assertFalse(AppHost.texts(mine).contains("婚纱照套系立减"));
    }
}
