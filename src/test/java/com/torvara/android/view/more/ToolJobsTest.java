/*
 * Robolectric tests for the wedding-car screens and the tools tab (助手), driven from a home screen
 * that each test starts signed out. Screens are reached by tapping visible texts with helpers
 * shared from HotelJobsTest, and each step waits on AppHost polling until texts or fields appear.
 * carList reaches the filtered car list; styleDialogOfTheHeadCar builds on it to reach a car's
 * detail with the order dialog open; toolsTab switches tabs for the budget, lucky-day, registry
 * and more-tools cases. Backend effects are checked by counting written(kind) records before an
 * action and reading the one appended after it.
 */
package com.torvara.android.view.more;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.torvara.android.host.AppHost;
import com.torvara.android.host.HostApplication;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.weddingCar.WeddingCarCreateOrderActivity;
import com.torvara.android.view.weddingCar.WeddingCarDetailActivity;
import com.torvara.android.view.weddingCar.WeddingCarListActivity;
import com.torvara.android.view.weddingCar.WeddingCarShopcartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import unnamed.DatabaseManager;
import unnamed.UserSession;

import static com.torvara.android.view.hotel.HotelJobsTest.find;
import static com.torvara.android.view.hotel.HotelJobsTest.open;
import static com.torvara.android.view.hotel.HotelJobsTest.signIn;
import static com.torvara.android.view.hotel.HotelJobsTest.tap;
import static com.torvara.android.view.hotel.HotelJobsTest.written;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The wedding cars (home 婚车) and the tools tab (助手): budget, lucky days, registry offices, more tools. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class, qualifiers = "w360dp-h1600dp")
public class ToolJobsTest {

    private Activity home;

    @Before
    public void homeSignedOut() {
        // Logging out first means each test starts signed out, whatever an earlier test in the
        // same process left; the car order path then has to sign in itself.
        UserSession.logout(RuntimeEnvironment.getApplication());
        // Taken after the logout, so the home is built for the signed-out session.
        home = AppHost.home();
    }

    /**
     * Goes to the 首页 tab, opens 婚车, and returns the list only once its cars are shown and its sort
     * bar can take taps.
     */
    WeddingCarListActivity carList() {
        tap(home.getWindow().getDecorView(), "首页");
        WeddingCarListActivity list = (WeddingCarListActivity) open(home, "婚车");
        // All three cars' titles and the first car's price line must be shown before anything is
        // tapped.
        assertTrue(AppHost.waitForTexts(list, "奔驰S级 婚车头车", "¥ 1200/5小时/50公里", "宝马7系 婚车头车", "奥迪A6L 婚车跟车"));
        // The sort bar takes taps once its brands and sort rules have arrived.
        assertTrue(AppHost.runUntil(() -> list.filterFragment.filterTag != null, 5000));
        return list;
    }

    /** The S-class head car's detail, its order button tapped and signed in: the style dialog is up. */
    WeddingCarDetailActivity styleDialogOfTheHeadCar() {
        // Starts from the loaded car list, so every wait in carList also applies here.
        WeddingCarListActivity list = carList();
        ((ListView) list.findViewById(R.id.list_view)).performItemClick(null, 1, 0);
        WeddingCarDetailActivity detail = (WeddingCarDetailActivity) AppHost.next(list, 5000);
        assertTrue(AppHost.waitForTexts(detail, "奔驰S级 婚车头车", "梅赛德斯-奔驰，豪华婚车首选"));
        // The order button is tapped while signed out; signIn then completes the sign-in from the
        // detail screen before the dialog can appear.
        detail.findViewById(R.id.car_order_btn).performClick();
        signIn(detail);
        // The dialog field starts out null, so both null and showing are checked, for up to 5
        // seconds.
        assertTrue("the style dialog", AppHost.runUntil(() -> detail.styleDialog != null && detail.styleDialog.isShowing(), 5000));
        return detail;
    }

    /**
     * Switches the home to the 助手 tab and waits for three of its entries, which shows the tab has
     * loaded.
     */
    void toolsTab() {
        tap(home.getWindow().getDecorView(), "助手");
        assertTrue(AppHost.waitForTexts(home, "结婚预算", "婚姻登记", "更多婚嫁工具"));
    }

    @Test
    public void carListSortsAndFiltersByBrand() {
        WeddingCarListActivity list = carList();
        // The sort bar sits above the list.
        assertTrue(list.findViewById(R.id.sort_bar).getBottom() <= list.findViewById(R.id.list_view).getTop());
        // Opens the 智能排序 popup; its choices live in the popup's own content view, not in the
        // list's window.
        tap(list.getWindow().getDecorView(), "智能排序");
        tap(list.filterFragment.popupWindow.getContentView(), "价格从低到高");
        // The reload is asynchronous, so this waits for all three cars to come back with the
        // cheapest, the A6L, first.
        assertTrue(AppHost.runUntil(() -> list.cars != null && list.cars.size() == 3
                && "奥迪A6L 婚车跟车".equals(list.cars.get(0).getTitle()), 5000));
        // With three cars sorted by price, index 2 is the dearest, the S-class.
        assertEquals("奔驰S级 婚车头车", list.cars.get(2).getTitle());
        tap(list.getWindow().getDecorView(), "品牌");
        // The hot brands' grid above the brand list shows each hot brand whole.
        android.view.ViewGroup hot = (android.view.ViewGroup) list.filterFragment.popupWindow.getContentView().findViewById(R.id.hot_brand_gridview);
        // Exactly two hot brands are shown, in this order.
        assertEquals("[奔驰, 宝马]", AppHost.visibleTexts(hot).toString());
        // The second cell's bottom must lie within the grid, so the grid is tall enough to show it
        // whole.
        assertTrue(hot.getChildAt(1).getBottom() <= hot.getHeight());
        tap(hot, "宝马");
        // Filtering by 宝马 leaves a single car.
        assertTrue(AppHost.runUntil(() -> list.cars != null && list.cars.size() == 1, 5000));
        assertEquals("宝马7系 婚车头车", list.cars.get(0).getTitle());
        // The chosen brand's name stays among the list screen's texts.
        assertTrue(AppHost.texts(list).contains("宝马"));
    }

    @Test
    public void carOrderFromTheStyleDialogToMyCarOrders() {
        // Starts with the style dialog open on the signed-in detail screen.
        WeddingCarDetailActivity detail = styleDialogOfTheHeadCar();
        View dialog = detail.styleDialog.getWindow().getDecorView();
        // Chooses the S400L model inside the dialog's window.
        tap(dialog, "S400L");
        // The second colour (white), then its first service time.
        detail.colorGrid.getChildAt(1).findViewById(R.id.select_car_color_btn).performClick();
        // Lets the colour click take effect before the time grid's first child is clicked.
        AppHost.run(300);
        detail.timeGrid.getChildAt(0).findViewById(R.id.select_car_model_btn).performClick();
        dialog.findViewById(R.id.select_style_add_shopcart_btn).performClick();
        // Adding to the cart closes the dialog, which the next assertion checks.
        AppHost.run(600);
        assertFalse(detail.styleDialog.isShowing());
        WeddingCarShopcartActivity cart = (WeddingCarShopcartActivity) AppHost.open(detail, detail.findViewById(R.id.go_shopcart), 3000);
        // The white S400L (colour 9012) at its own price.
        assertTrue(AppHost.waitForTexts(cart, "奔驰S级 婚车头车", "型号:S400L", "合计:¥1300"));
        // The cart's settlement button opens the order form carrying the cart total.
        WeddingCarCreateOrderActivity form = (WeddingCarCreateOrderActivity) AppHost.open(cart, cart.findViewById(R.id.settlement_btn), 3000);
        // Before extras are added, the amount due equals the cart total, ¥1300.
        assertTrue(AppHost.waitForTexts(form, "实付金额:¥1300.0"));
        form.findViewById(R.id.settlement_btn).performClick();
        // With no name typed, settlement stops at the name check.
        assertEquals("请输入新人名字", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_order_name)).setText("林小美");
        ((EditText) form.findViewById(R.id.et_order_mobile)).setText("1380013800");
        // Lets time pass before the same settlement button is tapped again.
        AppHost.run(600);
        form.findViewById(R.id.settlement_btn).performClick();
        // The ten-digit number fails the eleven-digit rule.
        assertEquals("请输入手机号码为11位数字", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_order_mobile)).setText("13800138000");
        // 出外环 switched on and 20 km over: the car's own rates, ¥200 and 20 × ¥10.
        form.findViewById(R.id.out_scope_btn).performClick();
        ((EditText) form.findViewById(R.id.out_mileage_edit)).setText("20");
        // The date dialog: ">" moves to the next month, then day 15 is picked and confirmed.
        form.findViewById(R.id.select_date_btn).performClick();
        View dates = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(dates, ">");
        tap(dates, "15");
        tap(dates, "确定");
        // The address picker is submitted with its default choice, which the saved order's address
        // ends with (黄浦).
        form.findViewById(R.id.select_addr_btn).performClick();
        AppHost.run(300);
        form.addrPicker.submitButton.performClick();
        AppHost.run(600);
        // Counts the car orders before settlement, so the new one is the record at this index.
        int orders = written("carOrders").size();
        form.findViewById(R.id.settlement_btn).performClick();
        Activity pay = AppHost.next(form, 5000);
        // The pay screen's total is 1300 for the car, plus 200 for 出外环, plus 20 km × 10 = 200:
        // ¥1700.
        assertTrue(AppHost.waitForTexts(pay, "美满婚车", "¥1700.0"));
        // The pay stand-in never pays: the order is made and stays unpaid in My car orders.
        Activity orderList = open(pay, "确认支付");
        // The order is recorded after 确认支付, so this waits for the count to grow.
        assertTrue(AppHost.runUntil(() -> written("carOrders").size() > orders, 5000));
        Map<String, String> order = written("carOrders").get(orders);
        assertEquals("林小美", order.get("name"));
        // 9012 is the colour id of the white car chosen in the dialog.
        assertTrue(order.get("extra"), order.get("extra").contains("\"colorId\":\"9012\""));
        assertTrue(order.get("address"), order.get("address").endsWith("黄浦"));
        // The list row shows the car's own rate line and the 1700 paid amount with the 待支付 status.
        assertTrue(AppHost.waitForTexts(orderList, "婚车订单:", "待支付", "奔驰S级 婚车头车", "¥1300/5小时/50公里", "1700"));
        ListView rows = (ListView) orderList.findViewById(R.id.lv_car_list);
        // Pulling the list down must send the order_list request again.
        AppHost.pullReloads(rows, "/new/hunche/order_list");
        // The order's detail: its extras with their fees, pulled down to load again.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        // The row tap opens the order's detail screen.
        Activity orderDetail = AppHost.next(orderList, 5000);
        // The detail itemises the extras: 出外环 set to 是, 20 km over, the +¥200 fee and the ¥1700
        // total.
        assertTrue(AppHost.waitForTexts(orderDetail, "婚车订单详情", "出外环", "是", "超公里20公里", "+¥200", "实付金额", "¥1700"));
        // Paid meanwhile (the stand-in's order marked so): loaded again, the detail shows its new status.
        order.put("_paid", "paid");
        AppHost.pullReloads(orderDetail.findViewById(R.id.srl_container), "/new/hunche/order_detail");
        // After the reload the detail must show the 支付完结 status.
        assertTrue(AppHost.texts(orderDetail).toString(), AppHost.texts(orderDetail).contains("支付完结"));
    }

    @Test
    public void anotherColourTakesItsOwnTimeAndPrice() {
        // Starts from the style dialog opened on the S-class.
        WeddingCarDetailActivity detail = styleDialogOfTheHeadCar();
        // The S400L opens on black with its first time (¥1200); white is picked and its time left as shown.
        detail.colorGrid.getChildAt(1).findViewById(R.id.select_car_color_btn).performClick();
        AppHost.run(300);
        // Adds to the cart with the white colour's default time.
        detail.styleDialog.getWindow().getDecorView().findViewById(R.id.select_style_add_shopcart_btn).performClick();
        AppHost.run(600);
        WeddingCarShopcartActivity cart = (WeddingCarShopcartActivity) AppHost.open(detail, detail.findViewById(R.id.go_shopcart), 3000);
        // The cart shows ¥1300, white's price, though no time was picked.
        assertTrue(AppHost.texts(cart).toString(), AppHost.waitForTexts(cart, "型号:S400L", "合计:¥1300"));
        // The car swiped left, 删除 and 确认: the cart is empty again.
        AppHost.run(300);
        // The cart's first row is swiped to reveal its delete action.
        android.view.ViewGroup rows = (android.view.ViewGroup) cart.findViewById(R.id.list_view);
        android.view.ViewGroup row = (android.view.ViewGroup) rows.getChildAt(0);
        // The swipe runs along the row's vertical middle.
        float y = row.getTop() + row.getHeight() / 2f;
        // Each event below is stamped 50 ms after the one before.
        long t = android.os.SystemClock.uptimeMillis();
        // Down at x 300, moves to 200 then 20, up at 20: a 280-pixel leftward swipe over 150 ms.
        for (float[] e : new float[][]{{android.view.MotionEvent.ACTION_DOWN, 300}, {android.view.MotionEvent.ACTION_MOVE, 200},
                {android.view.MotionEvent.ACTION_MOVE, 20}, {android.view.MotionEvent.ACTION_UP, 20}}) {
            // Events go to the list, not to the row, so the list's own touch handling sees the
            // whole gesture; metaState is 0.
            rows.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t += 50, (int) e[0], e[1], y, 0));
        }
        // Lets the swipe settle so the revealed buttons can be clicked.
        AppHost.run(600);
        ((android.view.ViewGroup) row.getChildAt(1)).getChildAt(0).performClick();
        AppHost.run(300);
        // rightBtn is the confirm dialog's 确认.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rightBtn).performClick();
        // With its only car deleted, the cart shows its empty text.
        assertTrue(AppHost.waitForTexts(cart, "您的购物车空空哒"));
    }

    @Test
    public void budgetSplitsWhatIsTyped() {
        // Reaches the budget tool from the 助手 tab.
        toolsTab();
        Activity budget = open(home, "结婚预算");
        EditText price = (EditText) budget.findViewById(R.id.edt_price);
        EditText tables = (EditText) budget.findViewById(R.id.edt_tables);
        View calculate = budget.findViewById(R.id.btn_alculate);
        // With both fields empty, the calculate button starts disabled.
        assertFalse("nothing typed, nothing to compute", calculate.isEnabled());
        price.setText("15000");
        tables.setText("10");
        calculate.performClick();
        // 15000 is below the 20000 minimum, so only a toast results.
        assertEquals("结婚预算不得低于20000", ShadowToast.getTextOfLatestToast());
        // No result screen opens within 500 ms.
        assertNull(AppHost.next(budget, 500));
        price.setText("100000");
        // Lets the edited price take effect before calculating again.
        AppHost.run(600);
        Activity result = AppHost.open(budget, calculate, 3000);
        // For 100000 over 10 tables, the banquet line is 5,000 per table × 10 = 50,000, half the
        // budget; 17,000 and 15,000 are two of the other items' amounts.
        assertTrue(AppHost.waitForTexts(result, "100,000", "50,000元", "5,000元/桌＊10桌＝50,000元", "17,000元", "15,000元"));
    }

    @Test
    public void aBudgetItemsChipOpensItsList() {
        toolsTab();
        Activity budget = open(home, "结婚预算");
        ((EditText) budget.findViewById(R.id.edt_price)).setText("120000");
        ((EditText) budget.findViewById(R.id.edt_tables)).setText("12");
        // Lets the typed values take effect before calculate is tapped.
        AppHost.run(600);
        // 120000 over 12 tables gives the same 5,000 per table, × 12 = 60,000.
        Activity result = AppHost.open(budget, budget.findViewById(R.id.btn_alculate), 3000);
        // The served tags give the items their chips; the first, 婚宴酒店's, opens the hotel list.
        assertTrue(AppHost.waitForTexts(result, "婚宴酒店", "5,000元/桌＊12桌＝60,000元", "查看优惠商户", "查看优惠套餐"));
        // The 查看优惠商户 chip is the one that belongs to the 婚宴酒店 item.
        Activity hotels = open(result, "查看优惠商户");
        // That chip leads to the hotel wedding list.
        assertTrue(hotels instanceof com.torvara.android.view.common.HotelWeddingActivity);
        // Two served hotels must be listed.
        assertTrue(AppHost.waitForTexts(hotels, "外滩花园酒店", "浦江宴会中心"));
    }

    @Test
    public void luckyDaysShowAPickedDaysAlmanac() throws Exception {
        toolsTab();
        // The cast works because 结婚吉日 opens LuckyDaysActivity.
        final LuckyDaysActivity days = (LuckyDaysActivity) open(home, "结婚吉日");
        // The months up to December two years ahead are fetched and stored, then the calendar shows.
        assertTrue(AppHost.runUntil(() -> days.pickerView != null && days.calendarContainer.getVisibility() == View.VISIBLE, 20000));
        // The current month, formatted yyyyMM, must be stored in the local database after the
        // fetch.
        assertTrue(DatabaseManager.getInstance().hasWeddingDate(new java.text.SimpleDateFormat("yyyyMM").format(new java.util.Date())));
        // A day tapped in the calendar's first month: its lunar date and the served 宜/忌.
        tap(days.pickerView.getChildAt(0), "15");
        // The panel's hotel-search button must be shown and laid out with a height.
        assertTrue("the day's panel shows 查询有档期的酒店", days.scanHotelButton.isShown() && days.scanHotelButton.getHeight() > 0);
        // The day's lunar date is shown, starting with 农历.
        assertTrue("lunar: " + days.lunarView.getText(), days.lunarView.getText().toString().startsWith("农历"));
        // The 忌 entries served to the app are read from the backend's seed, so the test does not
        // depend on which day's entry is shown.
        List<Object> ji = backend.Backend.loadSeed().getJSONObject("almanac").getJSONArray("ji");
        // The shown text is normalised: 嫁娶 and its following space are removed, and whitespace
        // runs become one space.
        String shownJi = days.jiView.getText().toString().replace("嫁娶 ", "").replaceAll("\\s+", " ").trim();
        boolean served = false;
        // Each seed entry is normalised the same way; a match with any one of them is enough.
        for (Object j : ji) {
            served |= j.toString().replace("嫁娶", "").replaceAll("\\s+", " ").trim().equals(shownJi);
        }
        // Fails with the shown text if no seed entry matches.
        assertTrue("忌 shown: " + shownJi, served);
    }

    @Test
    public void registryListsTheCitysOffices() {
        toolsTab();
        Activity registry = open(home, "婚姻登记");
        // The city's offices are shown with their name, address, hours and phone.
        assertTrue(AppHost.waitForTexts(registry, "结婚登记", "黄浦区婚姻登记处", "黄浦区某路1号", "周一至周五 9:00-17:00", "浦东新区婚姻登记处", "021-00000002"));
        // An office from another city is not listed.
        assertFalse(AppHost.texts(registry).contains("东城区婚姻登记处"));
        // Pulling down the list must send the marriageRegistry request again.
        AppHost.pullReloads(registry.findViewById(R.id.marriage_registry_listview), "/new/app/marriageRegistry");
        // An office's share icon: the sheet's 微信好友 goes to WeChat (stand-in), which answers cancelled.
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        // Registers a package named as WeChat's, so the share sheet's 微信好友 finds it installed.
        weChat.packageName = "com.tencent.mm";
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        ((ListView) registry.findViewById(R.id.marriage_registry_listview)).getChildAt(0).findViewById(R.id.btn_expand).performClick();
        // Waits for the share sheet popup to appear.
        AppHost.runUntil(() -> org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 5000);
        View sheet = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(sheet, "微信好友");
        // The share returns through WXEntryActivity.
        Activity answer = AppHost.next(registry, 5000);
        assertTrue(answer + " " + ShadowToast.getTextOfLatestToast(), answer instanceof com.torvara.android.wxapi.WXEntryActivity);
        // The cancelled answer is reported by this toast.
        assertEquals("分享已取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreToolsListTheRecommendedApps() {
        toolsTab();
        // The home's R.id.btn is the 更多婚嫁工具 entry.
        Activity apps = AppHost.open(home, home.findViewById(R.id.btn), 3000);
        assertTrue(AppHost.waitForTexts(apps, "婚礼请柬", "电子请柬制作", "婚礼相册", "婚礼清单"));
        // Counts install records before the tap, so the new one is the record at this index.
        int installs = written("installs").size();
        ((ListView) apps.findViewById(R.id.app_list_listview)).getChildAt(1).findViewById(R.id.btn_install).performClick();
        assertTrue(AppHost.runUntil(() -> written("installs").size() > installs, 5000));
        Map<String, String> install = written("installs").get(installs);
        // The second row is the app with id 2.
        assertEquals("2", install.get("app_id"));
    }
}
