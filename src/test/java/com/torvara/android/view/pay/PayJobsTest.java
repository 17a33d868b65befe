/*
 * Robolectric tests that drive the app's screens the way a user would, covering the pay list, cash
 * back, orders, honeymoon trips and overseas weddings, then check what the backend from
 * AppHost.backend() recorded. The helpers at the top locate views by their shown text, tap them at
 * a human pace, and follow each started Intent to the next screen through AppHost.start. Each test
 * chains them as tap or open, then shows, then written or last. The static lastPress field and the
 * backend's written and seed data are shared across calls. Tests that change seeded JSON put it
 * back in a finally block, because the backend reads those objects live.
 */
package com.torvara.android.view.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.torvara.android.host.AppHost;
import com.torvara.android.host.HostApplication;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.BaseWebViewActivity;
import com.torvara.android.view.card.CouponDialogActivity;
import com.torvara.android.view.honeymoon.HoneyMoonImageActivity;
import com.torvara.android.view.honeymoon.HoneyMoonIndexActivity;
import com.torvara.android.view.honeymoon.HoneyMoonOrderSuccessActivity;
import com.torvara.android.view.honeymoon.OrderHoneymoonActivity;
import com.torvara.android.view.honeymoon.SignFeeBookActivity;
import com.torvara.android.view.overseaswedding.OverseasWeddingImageActivity;
import com.torvara.android.view.overseaswedding.OverseasWeddingIndexActivity;
import com.torvara.android.view.overseaswedding.OverseasWeddingOrderSuccessActivity;
import com.torvara.android.view.overseaswedding.OverseasWeddingThreddStepActivity;
import com.torvara.android.view.profile.order.MyOrderListActivity;
import com.torvara.android.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import unnamed.CashBackStatementFragment;
import unnamed.DatabaseManager;
import unnamed.HoneymoonDetailFragment;
import unnamed.HoneymoonFeatureAdapter;
import unnamed.HoneymoonOrderDetailFragment;
import unnamed.HoneymoonOrderFragment;
import unnamed.HoneymoonSelectCityFragment;
import unnamed.MyFragment;
import unnamed.OverseasWeddingDetailFragment;
import unnamed.PayDetailFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pay, the user's pay list, cash back and orders, honeymoon trips and overseas weddings against the stand-in (seed-pay.json). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayJobsTest {

    /**
     * Runs before every test and resets the user_id setting. Tests that need the seeded user set
     * it again themselves, either through myTab or with a direct saveSetting call before the first
     * screen starts.
     */
    @Before
    public void signedOut() {
        DatabaseManager.getInstance().saveSetting("user_id", "");
    }

    // ---- driving the app ----

    /** The shown view whose text is {@code text}, or null. */
    static View withText(View v, String text) {
        // A hidden view ends the search for its whole subtree, so text inside a GONE or INVISIBLE
        // container is never matched even when its own views are marked visible.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The text is compared after trim, so a label padded with spaces still matches. A TextView
        // that matches is returned before its children are looked at.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) {
            return v;
        }
        // The search is depth-first in child order, so when two shown views carry the same text,
        // the first one met in that order wins.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The lists of the screen. */
    static void lists(View v, List<android.widget.AbsListView> into) {
        // Collects every AbsListView, including nested ones and hidden ones, because unlike
        // withText this walk checks no visibility.
        if (v instanceof android.widget.AbsListView) {
            into.add((android.widget.AbsListView) v);
        }
        // The instanceof test sits in the loop condition, so a plain View ends the loop at once
        // without a cast.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            lists(((ViewGroup) v).getChildAt(i), into);
        }
    }

    /** The view showing {@code text}, scrolling the screen's lists row by row as a user would. */
    static View find(Activity on, String text) {
        final View root = on.getWindow().getDecorView();
        // A one-element array, because the lambda below can only capture effectively final locals
        // and the scroll position has to grow from one call to the next.
        final int[] step = {0};
        // Each call of the condition first looks for the text. If the text is missing, it moves
        // every list one row further and returns false, so the lists are combed row by row until
        // the text appears or the 15000 bound is reached.
        AppHost.runUntil(() -> {
            if (withText(root, text) != null) {
                return true;
            }
            List<android.widget.AbsListView> lists = new java.util.ArrayList<android.widget.AbsListView>();
            lists(root, lists);
            for (android.widget.AbsListView list : lists) {
                // The step wraps around with the modulo. For a list of 5 rows, step 7 selects row
                // 2. An empty list uses Math.max(1, 0) = 1, so it selects row 0 and never divides
                // by zero.
                list.setSelection(step[0] % Math.max(1, list.getCount()));
            }
            step[0]++;
            return false;
        }, 15000);
        // The text is looked up once more after the wait, because runUntil only reports the
        // outcome. The assertion message lists every text on the screen, so a failure shows what
        // was there instead.
        View v = withText(root, text);
        assertNotNull(text + " in " + AppHost.texts(on), v);
        return v;
    }

    /** Taps the text on the screen: the list row holding it, else its nearest clickable view. */
    static void click(Activity on, String text) {
        View v = find(on, text);
        // Climbs from the matched view toward the root. If any ancestor is a direct child of an
        // AdapterView, that row gets an item click, so the list's item listener fires rather than
        // a click on an inner view.
        for (View row = v; row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) row.getParent();
                // The position comes from the row view itself, so the click still hits the right
                // item after find has scrolled the list.
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        // If no list holds the text, the nearest clickable ancestor is pressed. When nothing up to
        // the root is clickable, the topmost view reached gets the press.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        press(v);
    }

    /**
     * Taps the text and returns the screen that the tap starts, failing if none starts.
     */
    static Activity tap(Activity from, String text) {
        click(from, text);
        return next(from);
    }

    /**
     * Presses a given view, for buttons found by field or id rather than by text, and returns the
     * screen it starts.
     */
    static Activity open(Activity from, View v) {
        press(v);
        return next(from);
    }

    /**
     * Wall-clock time of the last press. It is static, so the pacing also carries over between
     * tests running in the same JVM. It starts at 0, so the first press ever waits nothing.
     */
    static long lastPress;

    /** Clicks at a person's pace: the app's click listeners ignore a second tap within half a second. */
    static void press(View v) {
        // Waits out whatever is left of 600 ms since the last press, a 100 ms margin over the half
        // second. For example, if the last press was 200 ms ago, it runs 400 ms. When more than
        // 600 ms have passed, the negative value is clamped to 0.
        AppHost.run(Math.max(0, lastPress + 600 - System.currentTimeMillis()));
        v.performClick();
        // The time is taken after performClick, so any time the click handler itself spends counts
        // toward the next gap.
        lastPress = System.currentTimeMillis();
    }

    /** The screen the app opens next (from the screen or the application), started as the system would. */
    static Activity next(Activity from) {
        // An array so the lambda can hand the found Intent back out.
        final Intent[] next = new Intent[1];
        AppHost.runUntil(() -> {
            // getNextStartedActivity removes the Intent it returns, so each started screen is
            // consumed once and a later next call sees the screen after it.
            next[0] = shadowOf(from).getNextStartedActivity();
            if (next[0] == null) {
                // The application is checked as well, because screens launched with the
                // application context are recorded on the application's shadow and not on the
                // activity's.
                next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return next[0] != null;
        }, 10000);
        assertNotNull("a screen opens from " + from.getClass().getSimpleName() + " " + AppHost.texts(from), next[0]);
        // The Intent is started through AppHost rather than only returned, so callers get a live
        // activity to keep driving.
        return AppHost.start(next[0]);
    }

    /** The fragment of {@code type} the screen shows (once it is added). */
    static <T> T fragment(Activity a, Class<T> type) {
        final Object[] found = new Object[1];
        AppHost.runUntil(() -> {
            for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                // Every fragment is checked and a later match replaces an earlier one, so when
                // several fragments of the type exist, the last one in the manager's list is
                // returned.
                found[0] = type.isInstance(f) ? f : found[0];
            }
            return found[0] != null;
        }, 5000);
        // Waits up to 5000 for the fragment to be added, since fragments are often attached after
        // the activity starts. It fails naming the type and the activity.
        assertNotNull("no " + type.getSimpleName() + " in " + a, found[0]);
        return type.cast(found[0]);
    }

    static void shows(Activity a, String... texts) {
        // The failure message lists both the expected texts and all texts on the screen, so a
        // mismatch can be read without a screenshot.
        boolean shown = AppHost.waitForTexts(a, texts);
        assertTrue(java.util.Arrays.asList(texts) + " in " + AppHost.texts(a), shown);
    }

    static void toastSays(String text) {
        // Passes only once the latest toast equals the text exactly. The failure message is the
        // latest toast's text, which shows what the app said instead.
        assertTrue(ShadowToast.getTextOfLatestToast(), AppHost.runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    static void png(Activity a, String name) throws Exception {
        // For example, png(list, "list") writes target/screens/pay-list.png.
        AppHost.savePng(a, new File("target/screens/pay-" + name + ".png"));
    }

    static List<Map<String, String>> written(String kind) {
        // The backend keeps its records grouped by kind, each record a map of field to string. A
        // kind that was never written is reported as a failure here, not as a null in the caller.
        List<Map<String, String>> list = AppHost.backend().written.get(kind);
        assertNotNull("nothing written: " + kind, list);
        return list;
    }

    static int leadCount() {
        // Returns 0 rather than failing when no lead has been written yet, so tests can take a
        // before count and compare it after an action.
        return AppHost.backend().written.containsKey("leads") ? written("leads").size() : 0;
    }

    static Map<String, String> last(String kind) {
        List<Map<String, String>> list = written(kind);
        // The newest record of the kind. written guarantees the list exists, but an empty list
        // would throw on index -1.
        return list.get(list.size() - 1);
    }

    /** The app's home, then its 蜜月 entry, then one trip's detail. */
    static Activity honeymoonTrip(String name) throws Exception {
        // The trip list must show exactly the three trips checked below, so name has to be one of
        // them, or the final tap fails after the 15000 search.
        Activity index = tap(AppHost.home(), "蜜月");
        shows(index, "马尔代夫水屋七日", "巴厘岛悬崖酒店六日", "圣托里尼浪漫之旅");
        // Asserts that a trip the seed holds for another city is left out of this list.
        assertFalse("Beijing's trip is not listed", AppHost.texts(index).contains("大溪地蜜月八日"));
        png(index, "honeymoon-index");
        return tap(index, name);
    }

    /** The app at its My tab, signed in as the seeded bride. */
    static MyFragment myTab(Activity[] home) {
        // The setting is saved before the home screen is started, so the home and its My tab start
        // with the user already in place. The home is handed back through the one-element array,
        // because the method returns the fragment.
        DatabaseManager.getInstance().saveSetting("user_id", "U80001WED");
        home[0] = AppHost.home();
        click(home[0], "我的");
        return fragment(home[0], MyFragment.class);
    }

    /** Picks today on the showing calendar dialog and confirms it. */
    static void pickToday() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Clicks the first shown view whose text is today's day of month. On the 7th, that is the
        // view reading "7". If no such view is shown, withText returns null and this line throws.
        withText(dialog.getWindow().getDecorView(), String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH))).performClick();
        confirmDialog();
    }

    /** Taps the positive button of the showing dialog (its answer arrives through the looper). */
    static void confirmDialog() {
        // Both the framework AlertDialog and the support v7 AlertDialog are accepted. Any other
        // kind of dialog makes the cast fail.
        Dialog dialog = ShadowDialog.getLatestDialog();
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
        // Lets 100 ms of looper time pass so the dialog's answer reaches the app before the test
        // goes on.
        AppHost.run(100);
    }

    /** The SMS code the stand-in last sent to a number. */
    static String codeSentTo(String mobile) {
        // Scans the sms records from newest to oldest, so when several codes went to the same
        // number, the latest one is returned.
        for (int i = written("sms").size() - 1; i >= 0; i--) {
            if (mobile.equals(written("sms").get(i).get("mobile"))) {
                return written("sms").get(i).get("code");
            }
        }
        // Reached only when no sms record carries this mobile.
        throw new AssertionError("no code sent to " + mobile);
    }

    /** The pay stand-in's seeded entry {@code id} of {@code kind}, as it answers from it (changes are seen at once). */
    static com.alibaba.fastjson.JSONObject seeded(String kind, String id) throws Exception {
        // Walks the seed's array for the kind and matches on the "id" field. The object is
        // returned as it is, not copied, so a test that changes it must put the old value back.
        for (Object entry : AppHost.seed(backend.PayRoutes.class).getJSONArray(kind)) {
            if (id.equals(((com.alibaba.fastjson.JSONObject) entry).getString("id"))) {
                return (com.alibaba.fastjson.JSONObject) entry;
            }
        }
        throw new AssertionError("no " + kind + " " + id);
    }

    // ---- jobs ----

    @Test
    public void honeymoonTripShowsItsNoticesAndPicturesAndBooksAScheduleByPhone() throws Exception {
        // The booking path: the trip detail, the visa and picture screens, then the order form.
        // There a real SMS code, read back from the backend's sms records, is typed in, followed
        // by the success screen.
        Activity detail = honeymoonTrip("马尔代夫水屋七日");
        shows(detail, "马尔代夫水屋七日", "水屋豪华套餐", "¥16800/人", "上海出发", "第1天 上海-马累", "MU231");
        png(detail, "honeymoon-detail");
        HoneymoonDetailFragment trip = fragment(detail, HoneymoonDetailFragment.class);
        // Checks the flight number is drawn inside flightLayout, not just somewhere on the page.
        assertNotNull("the flight card is in the page's flight slot", withText(trip.flightLayout, "MU231"));
        assertTrue(open(detail, trip.visaBar) instanceof SignFeeBookActivity);
        assertTrue(open(detail, trip.infoContainer.findViewById(R.id.iv_image1)) instanceof HoneyMoonImageActivity);

        OrderHoneymoonActivity form = (OrderHoneymoonActivity) open(detail, trip.orderButton);
        shows(form, "马尔代夫水屋七日", "水屋豪华套餐", "16800");
        png(form, "honeymoon-form");
        form.phoneInput.setValueText("13911112222");
        // The code is requested through the resend button, and the test waits for the sms record
        // before reading the code, because the request completes asynchronously.
        press(form.resendButton);
        AppHost.runUntil(() -> AppHost.backend().written.containsKey("sms"), 10000);
        form.verifyCodeInput.setValueText(codeSentTo("13911112222"));
        HoneyMoonOrderSuccessActivity done = (HoneyMoonOrderSuccessActivity) open(form, form.orderButton);
        Map<String, String> lead = last("leads");
        // Pins the order_from value that this form sends with its lead.
        assertEquals("22", lead.get("order_from"));
        assertTrue(lead.get("detail"), lead.get("detail").contains("水屋豪华套餐"));
        press(done.finishButton);
        // The finish button writes a second lead. The != compares map identity, so the wait ends
        // only once a record other than the form's lead is the newest.
        AppHost.runUntil(() -> written("leads").size() > 1 && last("leads") != lead, 10000);
        assertTrue(last("leads").get("detail"), last("leads").get("detail").contains("_traveldate"));
        png(done, "honeymoon-booked");
    }

    @Test
    public void honeymoonTripCouponSheetListsItsCouponsAndClaimsOne() throws Exception {
        // Signs in before the first screen, because claiming a coupon records the user id.
        DatabaseManager.getInstance().saveSetting("user_id", "U80001WED");
        Activity detail = honeymoonTrip("马尔代夫水屋七日");
        shows(detail, "海岛蜜月立减800");
        CouponDialogActivity sheet = (CouponDialogActivity) open(detail, fragment(detail, HoneymoonDetailFragment.class).couponBar);
        View rows = sheet.dialog.getWindow().getDecorView();
        assertTrue(AppHost.runUntil(() -> AppHost.visibleTexts(rows).containsAll(java.util.Arrays.asList(
                "800", "海岛蜜月立减800", "300", "蜜月机票代金券")), 10000));
        // The first row's button claims the first coupon. The same button is pressed again below,
        // and the second claim must be refused.
        press(sheet.listView.getChildAt(0).findViewById(R.id.btn));
        toastSays("领取成功");
        // The grab record carries coupon c15 and the signed-in user.
        assertEquals("c15", last("coupon_grabs").get("coupon_id"));
        assertEquals("U80001WED", last("coupon_grabs").get("user_id"));
        assertTrue(AppHost.runUntil(() -> AppHost.backend().written.containsKey("coupon_leads"), 10000));
        assertEquals("51", last("coupon_leads").get("order_from"));
        press(sheet.listView.getChildAt(0).findViewById(R.id.btn));
        toastSays("没领到，您已领取");
        // The claimed coupon (满10000) is usable on the ¥33600 trip; picked, it takes its 800 off.
        sheet.finish();
        // The coupon sheet is closed first, so the detail page is again the screen the pay button
        // starts from.
        Activity city = open(detail, fragment(detail, HoneymoonDetailFragment.class).payButton);
        Activity order = open(city, fragment(city, HoneymoonSelectCityFragment.class).nextButton);
        shows(order, "海岛蜜月立减800", "实付金额:¥33600.0");
        SelectCouponActivity picker = (SelectCouponActivity) open(order, fragment(order, HoneymoonOrderFragment.class).discountLayout.coupon_layout);
        View coupon = withText(picker.getWindow().getDecorView(), "海岛蜜月立减800");
        // Climbs from the coupon's text to the row container with id item_container, the view that
        // takes the click in the picker.
        while (coupon.getId() != R.id.item_container) {
            coupon = (View) coupon.getParent();
        }
        press(coupon);
        // 33600 - 800 = 32800, the paid amount after the coupon's 800 is taken off.
        shows(order, "-¥800", "实付金额:¥32800.0");
        // Paid with it, the trip's payment names the coupon and its order shows the 800 off.
        press(fragment(order, HoneymoonOrderFragment.class).dateBar);
        pickToday();
        PayActivity pay = (PayActivity) open(order, fragment(order, HoneymoonOrderFragment.class).settlementButton);
        press(pay.alipayLayout);
        press(pay.confirmPayButton);
        toastSays("用户取消");
        // The expected coupon_receive_id joins the coupon id c15 and the user id.
        assertEquals("g-c15-U80001WED", last("trades").get("coupon_receive_id"));
        // After the cancelled payment, the pay screen starts the order list, where the trip's
        // order shows the discounted total.
        Activity orders = next(pay);
        shows(tap(orders, "马尔代夫水屋七日"), "套餐: 水屋豪华套餐", "¥32800.0", "-¥800");
    }

    @Test
    public void honeymoonTripPackageIsChosenInItsSheetAndGoesToTheOrderForm() throws Exception {
        Activity detail = honeymoonTrip("马尔代夫水屋七日");
        HoneymoonDetailFragment trip = fragment(detail, HoneymoonDetailFragment.class);
        shows(detail, "已选: 水屋豪华套餐", "¥16800/人");
        press(trip.selectPackageBar);
        // The sheet is a dialog. Its decor view is kept and searched again after the sheet
        // reopens, which works because the same dialog's view is shown again.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppHost.visibleTexts(sheet).toString(), AppHost.visibleTexts(sheet).containsAll(java.util.Arrays.asList(
                "水屋豪华套餐", "¥16800/人", "沙屋经济套餐", "¥12800/人")));
        // Left with the back key, not 确定: opened again, the sheet marks the package still applied.
        View row = tapThenBack(sheet, "沙屋经济套餐");
        press(trip.selectPackageBar);
        // Compares the mark's bitmap with icon_selected, so the check follows what the user sees,
        // not a field.
        assertTrue(marked(detail, sheet, "水屋豪华套餐"));
        // The row view kept from the first opening is pressed again, then 确定 applies it.
        press(row);
        press(withText(sheet, "确定"));
        shows(detail, "已选: 沙屋经济套餐", "¥12800/人");
        // The order form must carry the package picked in the sheet and its price.
        shows(open(detail, trip.orderButton), "马尔代夫水屋七日", "沙屋经济套餐", "12800");
    }

    @Test
    public void honeymoonFlightGroupsWithNoTagsAreNumbered() throws Exception {
        // A second flight group for the trip; the stand-in sends no tags.
        com.alibaba.fastjson.JSONArray flights = seeded("honeymoon", "h1").getJSONArray("flights");
        // getString serializes the first flight group and parseArray builds a new array from it.
        // The added group is a separate copy with the same content, not the same object twice.
        flights.add(com.alibaba.fastjson.JSON.parseArray(flights.getString(0)));
        try {
            Activity detail = honeymoonTrip("马尔代夫水屋七日");
            shows(detail, "MU231");
            View tabs = fragment(detail, HoneymoonDetailFragment.class).flightFragment.titleIndicator;
            // With no tags sent, the two tab titles must be the numbers 1 and 2.
            assertEquals("[1, 2]", AppHost.visibleTexts(tabs).toString());
        } finally {
            // Removes the added copy so later tests see the seed as it was.
            flights.remove(1);
        }
    }

    @Test
    public void honeymoonConsultantIsCalledOnceThePhonePermissionIsGranted() throws Exception {
        // The CALL_PHONE permission is granted up front, so the call can start without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        // Registers a resolver entry for ACTION_DIAL, so a lookup for a dial handler in the shadow
        // package manager finds one.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_DIAL), new android.content.pm.ResolveInfo());
        Activity detail = honeymoonTrip("马尔代夫水屋七日");
        shows(detail, "400-820-5200");
        press(fragment(detail, HoneymoonDetailFragment.class).phoneNumBar);
        // The phone bar opens a sheet of rows, and the row reading the number is the one tapped.
        com.torvara.android.widget.album.DevicePictures.tapSheetRow("400-820-5200");
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertNotNull("a call starts", call);
        // The started Intent must be ACTION_CALL, a direct call, with a tel: URI built from the
        // number shown.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-820-5200", call.getDataString());
    }

    @Test
    public void honeymoonAppointmentSendsTheChosenTripAndFeatures() throws Exception {
        HoneyMoonIndexActivity index = (HoneyMoonIndexActivity) tap(AppHost.home(), "蜜月");
        Activity steps = open(index, index.findViewById(R.id.ll_honeymoon_appoint));
        HoneymoonFeatureAdapter form = fragment(steps, HoneymoonFeatureAdapter.class);
        // Waits until all four destinations have loaded before opening the picker, because
        // confirming it earlier would pick from an incomplete list.
        assertTrue(AppHost.runUntil(() -> form.destList.size() == 4, 10000));
        press(steps.findViewById(R.id.rl_select_dest));
        // Confirms the picker without choosing, so its default entry is taken. The next assertion
        // pins that default as the first trip.
        press(steps.findViewById(R.id.tv_honeymoon_ok));
        assertEquals("马尔代夫水屋七日", form.destText.getText().toString());
        // Selects the fifth feature icon. Its label is the one the lead's detail must end with.
        press(form.holders.get(4).icon);
        press(steps.findViewById(R.id.tv_commit_data));
        // Waits for a lead whose detail starts with the three-step prefix, so an older lead
        // written earlier cannot satisfy the check.
        assertTrue(AppHost.runUntil(() -> leadCount() > 0 && last("leads").get("detail").startsWith("App三步下单 ("), 10000));
        assertEquals("65", last("leads").get("order_from"));
        assertTrue(last("leads").get("detail"), last("leads").get("detail").endsWith("_沙滩)"));
        assertTrue(last("leads").get("detail"), last("leads").get("detail").startsWith("App三步下单 (马尔代夫水屋七日_"));
        png(steps, "honeymoon-steps");
    }

    @Test
    public void honeymoonTripPaymentStaysUnpaidAndTheOrderShowsInMyOrders() throws Exception {
        DatabaseManager.getInstance().saveSetting("user_id", "U80001WED");
        Activity detail = honeymoonTrip("巴厘岛悬崖酒店六日");
        shows(detail, "悬崖泳池别墅");
        Activity city = open(detail, fragment(detail, HoneymoonDetailFragment.class).payButton);
        android.widget.EditText people = fragment(city, HoneymoonSelectCityFragment.class).numberView.editText;
        assertTrue("the 人数 field is laid out", AppHost.runUntil(() -> people.getHeight() > 0, 5000));
        // The field's height minus its top and bottom padding must hold at least one text line, so
        // a digit is not clipped.
        assertTrue("the whole 人数 digit fits its field", people.getHeight() - people.getPaddingTop() - people.getPaddingBottom() >= people.getLineHeight());
        Activity order = open(city, fragment(city, HoneymoonSelectCityFragment.class).nextButton);
        HoneymoonOrderFragment form = fragment(order, HoneymoonOrderFragment.class);
        shows(order, "填写订单");
        assertTrue("结算 has its size", AppHost.runUntil(() -> form.settlementButton.getHeight() > 0, 5000));
        // Pressing 结算 with no date set must be refused with a toast, and the order stays on the
        // form.
        press(form.settlementButton);
        toastSays("请输入出发日期");
        press(form.dateBar);
        pickToday();
        form.remarkEdit.setText("请安排接机");
        PayActivity pay = (PayActivity) open(order, form.settlementButton);
        // The pay screen shows the agency, the people count and the total.
        shows(pay, "海岛假期旅行社", "2", "¥19600.0");
        png(pay, "honeymoon-pay");
        press(pay.alipayLayout);
        press(pay.confirmPayButton);
        // The test expects this cancel toast after confirming with the layout named alipayLayout.
        // The trade then stays unpaid, as asserted below.
        toastSays("用户取消");
        Map<String, String> trip = last("trades");
        assertEquals("巴厘岛悬崖酒店六日", trip.get("plan_name"));
        assertEquals("U80001WED", trip.get("user_id"));
        assertEquals("unpaid", trip.get("status"));
        // The remark typed on the order form must travel into the trade record.
        assertEquals("the typed 备注", "请安排接机", trip.get("remark"));
        // After the cancelled payment, the pay screen opens the order list, where the order
        // appears as awaiting payment.
        MyOrderListActivity orders = (MyOrderListActivity) next(pay);
        shows(orders, "蜜月游订单", "巴厘岛悬崖酒店六日", "待支付", "套餐: 悬崖泳池别墅", "合计:¥19600.0");
        png(orders, "honeymoon-orders");
    }

    @Test
    public void myPayListOpensAPendingPaymentWhosePosPaymentPollsUnpaid() throws Exception {
        Activity[] home = new Activity[1];
        MyFragment my = myTab(home);
        Activity list = open(home[0], my.payCountText);
        shows(list, "我的支付单", "待付款");
        // The count line under the tabs must be hidden, not just empty.
        assertFalse("no empty count line under the tabs", list.findViewById(R.id.title_num).isShown());
        // A pull on the swipe container must issue the pay-list request again.
        AppHost.pullReloads(list.findViewById(R.id.swipe_container), "api.weddingplanner.example /new/pay/list");
        View row = find(list, "外滩花园酒店");
        png(list, "list");
        // Climbs to the list's direct child, so the checks below read the whole row, not one
        // label.
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        assertTrue(AppHost.visibleTexts(row).toString(), AppHost.visibleTexts(row).contains("实际支付：￥5000.00"));
        List<String> seen = new java.util.ArrayList<String>();
        AdapterView<?> rows = (AdapterView<?>) row.getParent();
        // Builds every adapter row with getView, including rows off screen, because the list's
        // visible children would miss rows below the fold.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            seen.addAll(AppHost.visibleTexts(rows.getAdapter().getView(i, null, rows)));
        }
        assertFalse("another user's payment is not listed: " + seen, seen.contains("长安大饭店"));
        Activity detail = tap(list, "外滩花园酒店");
        shows(detail, "订单编号:  T900001", "姓名:  林小美", "48000.00元", "确认");
        png(detail, "paydetail");
        PayActivity pay = (PayActivity) open(detail, fragment(detail, PayDetailFragment.class).toPayButton);
        shows(pay, "外滩花园酒店", "¥5000.00", "POS刷卡");
        png(pay, "pay");
        press(pay.posLayout);
        // With the POS layout chosen, confirm creates a trade and opens the POS screen.
        Activity pos = open(pay, pay.confirmPayButton);
        shows(pos, "¥5000.00");
        String tradeNo = last("trades").get("trade_no");
        assertEquals("POS", last("trades").get("pay_method"));
        // The POS screen must show the number of the trade just written.
        shows(pos, tradeNo);
        assertTrue("the POS screen polls the trade", AppHost.runUntil(
                () -> AppHost.backend().requests.contains("api.weddingplanner.example /new/pay/posStatus"), 5000));
        // Runs 500 ms more after the first poll, so a screen that closed on an unpaid answer would
        // already be finishing.
        AppHost.run(500);
        assertFalse("an unpaid trade keeps the barcode up", pos.isFinishing());
        png(pos, "pos");
    }

    @Test
    public void myPayListCancelsAPendingPayment() throws Exception {
        Activity[] home = new Activity[1];
        MyFragment my = myTab(home);
        Activity list = open(home[0], my.payCountText);
        View row = find(list, "莉莉花艺工作室");
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        // The cancel button belongs to that row, so the payment cancelled is the one on this row
        // and no other.
        press(row.findViewById(R.id.cancel_order));
        confirmDialog();
        toastSays("订单已取消");
        // Cancelling writes a trade_status record that closes trade T900005.
        assertEquals("T900005", last("trade_status").get("trade_no"));
        assertEquals("closed", last("trade_status").get("status"));
        assertFalse("the cancelled payment leaves the 待付款 tab", AppHost.texts(list).contains("莉莉花艺工作室"));
        // The cancelled payment must show up under the 已取消 tab.
        click(list, "已取消");
        find(list, "莉莉花艺工作室");
    }

    @Test
    public void myCashBackShowsTheUsersLedgerAndItsBalance() throws Exception {
        Activity[] home = new Activity[1];
        MyFragment my = myTab(home);
        Activity cash = open(home[0], my.cashBackBar);
        // The balance 100.00 equals the 150.00 cash back less the 50.00 spent.
        shows(cash, "喜金总额：100.00", "婚纱摄影订单返现", "150.00", "喜金抵扣", "50.00", "支付单：T900002");
        assertFalse("another user's cash back is not listed", AppHost.texts(cash).contains("婚宴订单返现"));
        // The pull reload must request the ledger again, and the entries must still be there
        // afterwards.
        AppHost.pullReloads(cash.findViewById(R.id.swipe_container), "api.weddingplanner.example /new/pay/cashBack");
        shows(cash, "婚纱摄影订单返现", "喜金抵扣");
        png(cash, "cashback");
    }

    @Test
    public void myCashBackExplainsItsRulesFromTheTitleBar() throws Exception {
        Activity[] home = new Activity[1];
        MyFragment my = myTab(home);
        Activity cash = open(home[0], my.cashBackBar);
        shows(cash, "我的喜金", "返利说明");
        Activity rules = tap(cash, "返利说明");
        fragment(rules, CashBackStatementFragment.class);
        shows(rules, "电话咨询   400-000-0000");
        // The title's back arrow (a title with no listener of its own) closes it.
        press(clickable(rules.getWindow().getDecorView()));
        assertTrue("the back arrow closes 返利说明", rules.isFinishing());
        assertFalse(cash.isFinishing());
    }

    @Test
    public void myOrdersListTheTripOrdersAndAnUnpaidOneGoesBackToPayment() throws Exception {
        Activity[] home = new Activity[1];
        MyFragment my = myTab(home);
        MyOrderListActivity orders = (MyOrderListActivity) open(home[0], my.ordersBar);
        // Switches to the trip orders tab before reading the rows.
        click(orders, "蜜月游订单");
        shows(orders, "巴厘岛悬崖酒店六日", "套餐: 悬崖泳池别墅", "支付完结");
        png(orders, "orders");
        Activity detail = tap(orders, "普吉岛蜜月特惠");
        shows(detail, "H900002", "待支付", "上海", "¥11200.0", "套餐: 海景房套餐", "人数", "x2");
        // The detail page's pull reload must request the order detail again.
        AppHost.pullReloads(detail.findViewById(R.id.srl_container), "api.weddingplanner.example /new/honeymoon/orderDetail");
        PayActivity pay = (PayActivity) open(detail, fragment(detail, HoneymoonOrderDetailFragment.class).payButton);
        shows(pay, "暹罗假期", "¥11200.0");
        press(pay.alipayLayout);
        press(pay.confirmPayButton);
        toastSays("用户取消");
        // Paying from an unpaid order must fetch the order's existing trade through the pay-info
        // request, not start a new one.
        assertTrue("the order's own trade is resumed", AppHost.backend().requests.contains("api.weddingplanner.example /new/pay/info"));
        find(next(pay), "普吉岛蜜月特惠");
        png(detail, "order-detail");
    }

    /** The overseas-wedding list as the link torvara://hwhl/sj/list opens it. */
    static Activity overseasList() {
        // The link is sent straight to SchemeBridgeActivity through setClass. next then follows
        // the screen the bridge starts.
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("torvara://hwhl/sj/list"))
                .setClass(RuntimeEnvironment.getApplication(), com.torvara.android.view.SchemeBridgeActivity.class);
        return next(AppHost.start(link));
    }

    /** Taps the row of a package sheet holding {@code name}, then leaves the sheet with the back key; the row. */
    static View tapThenBack(View sheet, String name) {
        View row = withText(sheet, name);
        // Climbs to the first clickable ancestor, the row that takes the tap.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        press(row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Both a down and an up event are sent, because a dialog acts on the back key when it is
        // released after a tracked press. A down event alone would leave the sheet open.
        dialog.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        return row;
    }

    /** Whether the row of a package sheet holding {@code name} carries the selected mark. */
    static boolean marked(Activity detail, View sheet, String name) {
        // The mark is looked up under the text's parent. The row layout must keep checkbox_img
        // beside the name, or this finds nothing.
        View mark = ((View) withText(sheet, name).getParent()).findViewById(R.id.checkbox_img);
        // sameAs compares pixels. A background that is not a BitmapDrawable makes the cast fail,
        // so the check only works for bitmap marks.
        return ((android.graphics.drawable.BitmapDrawable) mark.getBackground()).getBitmap().sameAs(
                ((android.graphics.drawable.BitmapDrawable) detail.getDrawable(R.drawable.icon_selected)).getBitmap());
    }

    /** The first view under {@code v} that reacts to a click. */
    static View clickable(View v) {
        // A listener is required, not just isClickable. A view can be clickable without one, and
        // such views are passed over.
        if (v.hasOnClickListeners()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = clickable(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        // Reached when no view under v has a click listener.
        return null;
    }

    @Test
    public void overseasWeddingShowsItsNoticesAndPicturesAndTakesAScheduledOrder() throws Exception {
        // Signs in before the first screen, so the lead written at the end is sent with a user.
        DatabaseManager.getInstance().saveSetting("user_id", "U80001WED");
        Activity list = overseasList();
        shows(list, "巴厘岛悬崖教堂婚礼", "¥ 39800起", "马尔代夫沙滩婚礼");
        // Asserts that a wedding the seed holds for another city is left out of this list.
        assertFalse("Beijing's wedding is not listed", AppHost.texts(list).contains("塞班岛海景婚礼"));
        png(list, "overseas");
        Activity detail = tap(list, "巴厘岛悬崖教堂婚礼");
        shows(detail, "巴厘岛悬崖教堂婚礼", "教堂仪式套餐", "39800", "仪式流程", "400-820-6600");
        png(detail, "overseas-detail");
        OverseasWeddingDetailFragment wedding = fragment(detail, OverseasWeddingDetailFragment.class);
        shows(open(detail, wedding.visaBar), "签证须知", "费用说明", "预定须知");
        // The picture roll takes clicks on an inner view, so the first view with a listener is
        // pressed.
        Activity pictures = open(detail, clickable(wedding.imageRollView));
        assertTrue(pictures instanceof OverseasWeddingImageActivity);
        shows(pictures, "悬崖教堂");

        OverseasWeddingOrderSuccessActivity done = (OverseasWeddingOrderSuccessActivity) open(detail, wedding.orderButton);
        // The calendar opens a dialog. Confirming it without a pick keeps the shown month.
        press(done.calendarLayout);
        confirmDialog();
        press(done.finishButton);
        // The lead's detail must contain the month the screen shows, read back from orderTimeText
        // after the dialog.
        assertTrue(AppHost.runUntil(() -> AppHost.backend().written.containsKey("leads")
                && last("leads").get("detail").contains("海外婚礼-档期" + done.orderTimeText.getText()), 10000));
        // Pins the order_from value sent with this lead.
        assertEquals("64", last("leads").get("order_from"));
        png(done, "overseas-order");
    }

    @Test
    public void overseasOrderFinishedOnTheShownMonthKeepsThatMonth() throws Exception {
        DatabaseManager.getInstance().saveSetting("user_id", "U80001WED");
        Activity detail = tap(overseasList(), "巴厘岛悬崖教堂婚礼");
        OverseasWeddingDetailFragment wedding = fragment(detail, OverseasWeddingDetailFragment.class);
        OverseasWeddingOrderSuccessActivity done = (OverseasWeddingOrderSuccessActivity) open(detail, wedding.orderButton);
        // 完成 on the month the screen opens with, no other month picked.
        int leads = AppHost.backend().written.containsKey("leads") ? AppHost.backend().written.get("leads").size() : 0;
        press(done.finishButton);
        assertTrue(AppHost.runUntil(() -> AppHost.backend().written.containsKey("leads")
                && AppHost.backend().written.get("leads").size() > leads, 10000));
        // The detail must name the month shown when the screen opened, since no month was picked.
        assertTrue(last("leads").get("detail"), last("leads").get("detail").contains("海外婚礼-档期" + done.orderTimeText.getText()));
    }

    @Test
    public void overseasWeddingPackageIsChosenInItsSheet() throws Exception {
        Activity detail = tap(overseasList(), "巴厘岛悬崖教堂婚礼");
        OverseasWeddingDetailFragment wedding = fragment(detail, OverseasWeddingDetailFragment.class);
        shows(detail, "教堂仪式套餐", "39800");
        press(wedding.selectPackageBar);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Left with the back key, not 确定: opened again, the sheet marks the package still applied and 确定 keeps it.
        View row = tapThenBack(sheet, "草坪仪式套餐");
        press(wedding.selectPackageBar);
        assertTrue(marked(detail, sheet, "教堂仪式套餐"));
        press(withText(sheet, "确定"));
        // 确定 on the reopened sheet, with nothing tapped, keeps the earlier package.
        assertEquals("教堂仪式套餐", wedding.packageNameText.getText().toString());
        press(wedding.selectPackageBar);
        // The row kept from the first opening is pressed on the reopened sheet, then confirmed.
        // The name and price must follow the choice.
        press(row);
        press(withText(sheet, "确定"));
        assertEquals("草坪仪式套餐", wedding.packageNameText.getText().toString());
        assertEquals("29800", wedding.packagePriceText.getText().toString());
    }

    @Test
    public void theShareIconOfAWeddingOrATripOpensTheShareSheet() throws Exception {
        Activity detail = tap(overseasList(), "巴厘岛悬崖教堂婚礼");
        shows(detail, "教堂仪式套餐");
        // right02View is the title bar's second right-hand icon.
        press(fragment(detail, OverseasWeddingDetailFragment.class).topController.right02View);
        android.widget.PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The sheet is the latest popup window, and its content must come to show the share
        // target's text within 5000.
        assertTrue("the wedding's share sheet", sheet != null && AppHost.runUntil(() -> withText(sheet.getContentView(), "微信好友") != null, 5000));
        detail = honeymoonTrip("马尔代夫水屋七日");
        shows(detail, "水屋豪华套餐");
        press(fragment(detail, HoneymoonDetailFragment.class).titleBarView.right02View);
        android.widget.PopupWindow tripSheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The != check makes sure the trip opened a popup of its own, not the wedding's one still
        // being the latest.
        assertTrue("the trip's share sheet", tripSheet != sheet && AppHost.runUntil(() -> withText(tripSheet.getContentView(), "微信好友") != null, 5000));
    }

    @Test
    public void aWeddingOrTripWithNoPackageStillShows() throws Exception {
        com.alibaba.fastjson.JSONObject wedding = seeded("overseas", "o2"), trip = seeded("honeymoon", "h2");
        // put returns the previous value, which is kept so the finally block can restore it.
        Object packages = wedding.put("priceModels", new com.alibaba.fastjson.JSONArray());
        Object prices = trip.put("prices", new com.alibaba.fastjson.JSONArray());
        try {
            Activity detail = tap(overseasList(), "马尔代夫沙滩婚礼");
            OverseasWeddingDetailFragment shown = fragment(detail, OverseasWeddingDetailFragment.class);
            // The order button appearing shows the page finished loading without any package.
            assertTrue(AppHost.runUntil(shown.orderButton::isShown, 10000));
            detail = honeymoonTrip("巴厘岛悬崖酒店六日");
            HoneymoonDetailFragment tripShown = fragment(detail, HoneymoonDetailFragment.class);
            assertTrue(AppHost.runUntil(tripShown.orderButton::isShown, 10000));
        } finally {
            // Restores both seeded arrays, because the backend reads these objects live.
            wedding.put("priceModels", packages);
            trip.put("prices", prices);
        }
    }

    @Test
    public void overseasThreeStepOrderSendsTheChosenDestinationAndFeatures() throws Exception {
        OverseasWeddingIndexActivity list = (OverseasWeddingIndexActivity) overseasList();
        OverseasWeddingThreddStepActivity steps = (OverseasWeddingThreddStepActivity) open(list, list.threeStepImage);
        // Waits for both destinations to load before the picker is opened.
        assertTrue(AppHost.runUntil(() -> steps.destinations.size() == 2, 10000));
        press(steps.findViewById(R.id.rl_select_dest));
        press(steps.findViewById(R.id.tv_honeymoon_ok));
        assertEquals("巴厘岛", steps.placeText.getText().toString());
        // Selects the second feature icon. Its label is the one the lead's detail must end with.
        press(steps.featureViews.get(1).icon);
        press(steps.findViewById(R.id.tv_commit_data));
        // Waits for a lead with this order_from, so an earlier lead of another kind cannot pass
        // the check.
        assertTrue(AppHost.runUntil(() -> AppHost.backend().written.containsKey("leads")
                && "65".equals(last("leads").get("order_from")), 10000));
        assertTrue(last("leads").get("detail"), last("leads").get("detail").startsWith("App三步下单 (巴厘岛_"));
        assertTrue(last("leads").get("detail"), last("leads").get("detail").endsWith("_-草坪)"));
        png(steps, "overseas-steps");
    }

    // ---- rules ----

    @Test
    public void honeymoonOrderFormWantsAnElevenDigitPhoneAndTheRightCode() throws Exception {
        HoneyMoonIndexActivity index = (HoneyMoonIndexActivity) tap(AppHost.home(), "蜜月");
        shows(index, "普吉岛蜜月特惠");
        // The detail is reached through the banner's clickable child rather than the list.
        Activity detail = open(index, clickable(index.rollView));
        shows(detail, "普吉岛蜜月特惠", "海景房套餐");
        OrderHoneymoonActivity form = (OrderHoneymoonActivity) open(detail, fragment(detail, HoneymoonDetailFragment.class).orderButton);
        // Counts the leads first, so the test can prove that none of the refused attempts below
        // wrote one.
        int leads = leadCount();
        press(form.orderButton);
        toastSays("请输入11位正确的手机号码");
        // A 7-digit number must be refused even by the resend button, and no code is sent.
        form.phoneInput.setValueText("1391111");
        press(form.resendButton);
        toastSays("请输入11位正确的手机号码");
        form.phoneInput.setValueText("13933334444");
        press(form.orderButton);
        toastSays("请输入6位正确的验证码");
        // A well-formed 6-digit code that the backend did not send must be rejected.
        form.verifyCodeInput.setValueText("000001");
        press(form.orderButton);
        toastSays("验证码错误或已过期");
        assertEquals("no order without the phone's code", leads, leadCount());
        assertFalse(form.isFinishing());
    }

    /** The pay screen for the bride's pending hotel payment, from her pay list. */
    static PayActivity payScreen(Activity list) {
        // Each call taps the list again. The list screen stays open under the pay screens, so one
        // list serves several rounds.
        Activity detail = tap(list, "外滩花园酒店");
        return (PayActivity) open(detail, fragment(detail, PayDetailFragment.class).toPayButton);
    }

    @Test
    public void happyAmountOpensTheLoanPageOfItsTrade() throws Exception {
        Activity[] home = new Activity[1];
        MyFragment my = myTab(home);
        PayActivity pay = payScreen(open(home[0], my.payCountText));
        shows(pay, "幸福额度");
        press(pay.happyAmountLayout);
        // Confirming with happyAmountLayout chosen opens a web page, not a payment SDK.
        BaseWebViewActivity page = (BaseWebViewActivity) open(pay, pay.confirmPayButton);
        shows(page, "我的幸福额度");
        assertEquals("JIKELOAN", last("trades").get("pay_method"));
        assertEquals("unpaid", last("trades").get("status"));
        String url = shadowOf(page.webView).getLastLoadedUrl();
        // The loan page address must carry the new trade's number followed by a query string.
        assertTrue(url, url.startsWith("http://m.wedding.example/loan/" + last("trades").get("trade_no") + "?"));
    }

    @Test
    public void everyPayChannelAnswersUnpaid() throws Exception {
        Activity[] home = new Activity[1];
        MyFragment my = myTab(home);
        Activity list = open(home[0], my.payCountText);

        // First round: the layout named alipayLayout. The cancel toast is followed by the pay
        // screen closing.
        PayActivity pay = payScreen(list);
        press(pay.alipayLayout);
        press(pay.confirmPayButton);
        toastSays("用户取消");
        assertTrue(AppHost.runUntil(pay::isFinishing, 5000));
        assertEquals("ALIPAY", last("trades").get("pay_method"));

        pay = payScreen(list);
        press(pay.wxpayLayout);
        press(pay.confirmPayButton);
        // Before the package below is installed, the layout named wxpayLayout gives this toast and
        // the pay screen stays open.
        toastSays("您还未安装微信，请先安装");
        assertFalse(pay.isFinishing());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registers a package with that name in the shadow package manager, so the second confirm
        // goes ahead.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        Activity answer = open(pay, pay.confirmPayButton);
        // The started screen must be the app's own entry activity, which finishes at once.
        assertTrue("WeChat answers to the app's own entry", answer instanceof WXPayEntryActivity);
        assertTrue(answer.isFinishing());
        assertTrue(AppHost.runUntil(pay::isFinishing, 5000));
        assertEquals("WXPAY", last("trades").get("pay_method"));

        pay = payScreen(list);
        press(pay.yinlianLayout);
        press(pay.confirmPayButton);
        // The last round uses yinlianLayout, and the pay screen must close.
        assertTrue(AppHost.runUntil(pay::isFinishing, 5000));
        assertEquals("UNIONPAY", last("trades").get("pay_method"));
        // Every trade written in the three rounds must still be unpaid.
        for (Map<String, String> trade : written("trades")) {
            assertEquals(trade.get("trade_no"), "unpaid", trade.get("status"));
        }
        // No trade_status record means nothing was marked paid or closed.
        assertFalse("nothing is paid", AppHost.backend().written.containsKey("trade_status"));
    }
}
