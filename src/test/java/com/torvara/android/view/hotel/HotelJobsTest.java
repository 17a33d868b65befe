package com.torvara.android.view.hotel;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.torvara.android.host.AppHost;
import com.torvara.android.host.HostApplication;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.android.view.SplashIntroActivity;
import com.torvara.android.view.pay.PayActivity;
import com.torvara.android.view.profile.order.CustomerServiceConsultActivity;
import com.torvara.android.view.wedding.WeddingCommentActivity;
import com.torvara.android.widget.DxlSliderRangeBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import unnamed.ChannelHelper;
import unnamed.ClassRegistry;
import unnamed.HotelFilterState;
import unnamed.MyPayListFragment;
import unnamed.OrderStartPayFragment;
import unnamed.PayDetailFragment;
import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Hotel jobs from the home screen's 婚宴 entry against the stand-in: the list and its filters, the
 * detail's halls, pictures, VR, map, favourite, gifts and coupon, visit and deposit bookings, the
 * consultant, and My → 收藏 / 预约单.
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so every row of the short seeded lists is laid out.
@Config(application = HostApplication.class, qualifiers = "w360dp-h1600dp")
public class HotelJobsTest {

    private Activity home;

    @Before
    public void homeSignedOut() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        UserSession.logout(RuntimeEnvironment.getApplication());
        ((HotelFilterState) ClassRegistry.forCode("21")).reset("clean_params");
        home = AppHost.home();
    }

    /** The shown view with exactly {@code text} under {@code root}, or null. */
    public static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the text as a user does: the clickable view holding it, or its row in a list. */
    public static void tap(View root, String text) {
        AppHost.runUntil(() -> find(root, text) != null, 15000);
        View v = find(root, text);
        assertNotNull(text + " shown in " + AppHost.visibleTexts(root), v);
        while (!v.isClickable() && !(v.getParent() instanceof AdapterView)) {
            assertTrue(text + " takes no tap", v.getParent() instanceof View);
            v = (View) v.getParent();
        }
        if (v.getParent() instanceof AdapterView && !v.isClickable()) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            v.performClick();
        }
        AppHost.run(600); // the app's buttons ignore a second tap within half a second
    }

    public static Activity open(Activity from, String text) {
        tap(from.getWindow().getDecorView(), text);
        Activity next = AppHost.next(from, 5000);
        assertNotNull(text + " opens a screen", next);
        return next;
    }

    Activity hotelList() {
        tap(home.getWindow().getDecorView(), "首页");
        Activity list = open(home, "婚宴");
        assertTrue(AppHost.waitForTexts(list, "外滩花园酒店"));
        return list;
    }

    /** The detail of the list's first hotel (外滩花园酒店, three halls). */
    Activity firstHotel() {
        Activity list = hotelList();
        ListView rows = (ListView) list.findViewById(R.id.hotel_list_listview);
        int first = rows.getHeaderViewsCount();
        rows.performItemClick(rows.getChildAt(first), first, rows.getItemIdAtPosition(first));
        Activity detail = AppHost.next(list, 5000);
        assertTrue("detail arrives", AppHost.waitForTexts(detail, "外滩花园酒店", "宴会厅(3)"));
        return detail;
    }

    /** The login screen a gate opened from {@code from}: signs in with the seeded bride's password. */
    public static void signIn(Activity from) {
        final SplashIntroActivity login = (SplashIntroActivity) AppHost.next(from, 10000);
        login.loginMobileInput.setValueText("13800138000");
        login.loginPasswordInput.setValueText("wedding2026");
        login.loginButton.performClick();
        assertTrue("signed in", AppHost.runUntil(() -> UserSession.isLoggedIn() && login.isFinishing(), 10000));
        AppHost.run(600);
    }

    public static List<Map<String, String>> written(String kind) {
        List<Map<String, String>> list = AppHost.backend().written.get(kind);
        return list == null ? new ArrayList<Map<String, String>>() : new ArrayList<Map<String, String>>(list);
    }

    @Test
    public void listFiltersByRegionTypeTablesAndSort() {
        Activity list = hotelList();
        View root = list.getWindow().getDecorView();
        tap(root, "全部地区");
        tap(unnamedPopup(list), "浦东");
        assertTrue(AppHost.runUntil(() -> AppHost.texts(list).contains("浦江宴会中心")
                && !AppHost.texts(list).contains("外滩花园酒店"), 5000));
        tap(root, "浦东");
        tap(unnamedPopup(list), "全部地区");
        tap(root, "全部类型");
        tap(unnamedPopup(list), "四星级酒店");
        assertTrue(AppHost.runUntil(() -> AppHost.texts(list).contains("徐汇花园饭店")
                && !AppHost.texts(list).contains("外滩花园酒店"), 5000));
        tap(root, "四星级酒店");
        tap(unnamedPopup(list), "全部类型");
        // More than 30 tables, the most tables first: 50, 40, 36 (浦江宴会中心 seats 30 at most).
        tap(root, "筛选");
        tap(unnamedPopup(list), "30桌以上");
        tap(unnamedPopup(list), "桌数从高到低");
        tap(unnamedPopup(list), "确定");
        assertTrue(AppHost.runUntil(() -> hotelsListed(list).equals(java.util.Arrays.asList("静安名轩", "外滩花园酒店", "徐汇花园饭店")), 5000));
    }

    /** The hotels the list holds, in its order (rows drawn or not). */
    static List<String> hotelsListed(Activity list) {
        ListView rows = (ListView) list.findViewById(R.id.hotel_list_listview);
        List<String> names = new ArrayList<String>();
        for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getCount(); i++) {
            if (rows.getAdapter().getItem(i) instanceof com.torvara.android.model.hotel.Hotel) {
                names.add(((com.torvara.android.model.hotel.Hotel) rows.getAdapter().getItem(i)).getHotelName());
            }
        }
        return names;
    }

    /** The content of the sort bar's open popup. */
    static View unnamedPopup(Activity list) {
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) list)
                .getSupportFragmentManager().getFragments()) {
            for (android.support.v4.app.Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof unnamed.SortBarFragment && ((unnamed.SortBarFragment) c).getPopupWindow().isShowing()) {
                    return ((unnamed.SortBarFragment) c).getPopupWindow().getContentView();
                }
            }
        }
        throw new AssertionError("no filter popup open");
    }

    @Test
    public void oneKeyQueryListsTheHotelsOfTheChosenRegionTypeAndTables() {
        tap(home.getWindow().getDecorView(), "首页");
        Activity query = open(home, "快速查询婚宴酒店");
        // The choices of a query page left open by an earlier test stay shared until that page ends: 重设 clears them.
        tap(query.getWindow().getDecorView(), "重设");
        tap(query.getWindow().getDecorView(), "徐汇");
        // The default type shows in the chosen colour; the sections show no 全部/确定/取消.
        assertEquals(0xFFFF608E, ((TextView) find(query.getWindow().getDecorView(), "五星级酒店")).getCurrentTextColor());
        assertFalse(AppHost.texts(query).contains("确定"));
        tap(query.getWindow().getDecorView(), "四星级酒店");
        tap(query.getWindow().getDecorView(), "30桌以上");
        Activity list = open(query, "查看结果");
        assertTrue(AppHost.runUntil(() -> hotelsListed(list).equals(java.util.Arrays.asList("徐汇花园饭店")), 5000));
    }

    @Test
    public void oneKeyQueryPriceSliderListsTheHotelsOfTheChosenRange() {
        tap(home.getWindow().getDecorView(), "首页");
        Activity query = open(home, "快速查询婚宴酒店");
        DxlSliderRangeBar bar = (DxlSliderRangeBar) query.findViewById(R.id.hotel_filter_price_sliderrangebar);
        assertTrue(AppHost.runUntil(() -> bar.getLabels().length == 5 && bar.getWidth() > 0, 10000));
        // The right thumb dragged from ￥10000+ to ￥3000: ￥0–￥3000, which no hotel of the city is within.
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        float y = at[1] + bar.getHeight() / 4f;
        long t = android.os.SystemClock.uptimeMillis();
        bar.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, at[0] + bar.xOf(4), y, 0));
        bar.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_MOVE, at[0] + bar.xOf(1), y, 0));
        bar.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, at[0] + bar.xOf(1), y, 0));
        assertEquals("￥0-￥3000", bar.getLeftLabel() + "-" + bar.getRightLabel());
        Activity list = open(query, "查看结果");
        assertTrue(AppHost.texts(list).toString(), AppHost.waitForTexts(list, "没有找到合适的酒店\n赶紧咨询专业顾问"));
        assertEquals(0, hotelsListed(list).size());
    }

    @Test
    public void scheduleQueryOfAHotelSendsTheChosenDay() {
        Activity detail = firstHotel();
        detail.findViewById(R.id.order_dangqi).performClick();
        signIn(detail);
        final HotelDateActivity dates = (HotelDateActivity) AppHost.next(detail, 3000);
        assertTrue(AppHost.runUntil(() -> dates.pickerView != null && dates.calendarContainer.getVisibility() == View.VISIBLE, 20000));
        tap(dates.pickerView.getChildAt(0), "20");
        int orders = written("orders").size();
        Activity done = open(dates, "查询档期");
        assertTrue(AppHost.waitForTexts(done, "我们正在为您查询该商家档期"));
        assertTrue(AppHost.runUntil(() -> written("orders").size() > orders, 5000));
        List<Map<String, String>> interests = written("interests");
        Map<String, String> day = interests.get(interests.size() - 1);
        assertEquals("wedding_info", day.get("type"));
        assertTrue(day.get("content"), day.get("content").matches("\\{\"date\":\"\\d{4}-\\d{2}-20\"\\}"));
    }

    @Test
    public void hallsOfAHotelWithTheirPictures() {
        Activity detail = firstHotel();
        Activity halls = AppHost.open(detail, detail.findViewById(R.id.hall_remark_layout), 5000);
        assertTrue(AppHost.waitForTexts(halls, "金色大厅", "江景厅", "玫瑰厅", "最低消费:4888元/席"));
        assertTrue("the halls' pictures by file name", AppHost.runUntil(() -> AppHost.asked("images.example /hotel/medium/hall/1101.jpg") > 0, 5000));
        tap(halls.getWindow().getDecorView(), "江景厅");
        Activity hall = AppHost.next(halls, 5000);
        assertTrue(AppHost.waitForTexts(hall, "江景厅", "面积: 400㎡"));
        Activity grid = AppHost.open(hall, hall.findViewById(R.id.hall_image), 5000);
        assertTrue(AppHost.runUntil(() -> grid.findViewById(R.id.image_framelayout) != null
                && ((ViewGroup) grid.findViewById(R.id.image_framelayout)).getChildCount() > 0, 10000));
        AdapterView<?> pictures = (AdapterView<?>) ((ViewGroup) grid.findViewById(R.id.image_framelayout)).getChildAt(0);
        assertEquals("the hall's two pictures", 2, pictures.getCount());
        pictures.performItemClick(null, 1, 1);
        Activity pager = AppHost.next(grid, 3000);
        assertTrue(pager instanceof ImagePagerActivity);
        assertEquals(1, ((ImagePagerActivity) pager).viewPager.getCurrentItem());
    }

    @Test
    public void hotelPicturesAndAHallsVrPage() {
        HotelDetailActivity detail = (HotelDetailActivity) firstHotel();
        assertEquals("9张", ((TextView) detail.findViewById(R.id.hotel_detail_image_count)).getText().toString());
        View header = detail.findViewById(R.id.hotel_detail_image_roll);
        long t = android.os.SystemClock.uptimeMillis();
        header.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 20, 20, 0));
        header.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 80, android.view.MotionEvent.ACTION_UP, 20, 20, 0));
        HotelDetailImageActivity pictures = (HotelDetailImageActivity) AppHost.next(detail, 5000);
        // The hotel's three pictures, then each of its three halls' two.
        assertTrue(AppHost.waitForTexts(pictures, "1/9"));
        int vr = pictures.imageUrls.indexOf("http://img.wedding.example/hall/1101/1.jpg");
        pictures.imageRollView.getPager().setCurrentItem(vr);
        AppHost.run(300);
        Activity page = AppHost.open(pictures, pictures.imageRollView.getPager().findViewWithTag(vr), 3000);
        assertTrue(page instanceof VRContentActivity);
        assertEquals("http://vr.wedding.example/hall/1101", page.getIntent().getStringExtra("url"));
        // Back on the pictures, the title bar's 返回 closes them as the back key does.
        page.finish();
        tap(pictures.getWindow().getDecorView(), "返回");
        assertTrue(pictures.isFinishing());
    }

    @Test
    public void addressOpensTheMapAtTheHotel() {
        Activity detail = firstHotel();
        RouteActvity map = (RouteActvity) AppHost.open(detail, detail.findViewById(R.id.hotel_address), 5000);
        assertTrue(AppHost.runUntil(() -> map.map != null && map.map.getCameraPosition().zoom == 18f, 5000));
        assertEquals(31.240692, map.map.getCameraPosition().target.latitude, 1e-6);
        assertEquals(121.490317, map.map.getCameraPosition().target.longitude, 1e-6);
        assertTrue(AppHost.texts(map).contains("外滩花园酒店"));
    }

    @Test
    public void reviewOfAHotelShowsInItsReviews() {
        HotelDetailActivity detail = (HotelDetailActivity) firstHotel();
        assertTrue(AppHost.runUntil(() -> find(detail.commentLayout, "快去写第一条评论吧") != null, 5000));
        detail.commentLayout.performClick();
        signIn(detail);
        WeddingCommentActivity write = (WeddingCommentActivity) AppHost.next(detail, 5000);
        assertTrue(AppHost.waitForTexts(write, "大厅", "菜品", "江景厅"));
        write.totalRatingBar.setRating(5);
        write.photoRatingBar.setRating(5);
        write.serviceRatingBar.setRating(4);
        write.styleRatingBar.setRating(5);
        String text = "江景厅视野开阔，菜品精致，服务周到，婚宴当天一切顺利";
        write.contentEdit.setText(text);
        write.titleView.getRightBtn1().performClick();
        // The detail's review block and count, then the hotel's review list, show it.
        assertTrue(AppHost.runUntil(() -> AppHost.visibleTexts(detail.commentLayout).contains(text), 10000));
        assertEquals("1条评论", detail.commentCountView.getText().toString());
        Activity all = AppHost.open(detail, detail.viewAllCommentsView, 5000);
        assertTrue(AppHost.texts(all).toString(), AppHost.waitForTexts(all, "外滩花园酒店", text));
    }

    @Test
    public void favouriteHotelIsListedInMyFavourites() {
        HotelDetailActivity detail = (HotelDetailActivity) firstHotel();
        detail.titleController.right01View.performClick();
        signIn(detail);
        assertTrue(AppHost.runUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        tap(home.getWindow().getDecorView(), "我的");
        Activity favourites = AppHost.open(home, home.findViewById(R.id.fav_count), 5000);
        assertTrue("the hotel tab lists it", AppHost.waitForTexts(favourites, "外滩花园酒店", "¥4888-8888元/桌", "优惠", "礼品"));
        assertFalse("only the hotel's own marks", AppHost.texts(favourites).contains("促"));
        // Tapped again on the detail, the star takes the hotel out of the list.
        detail.titleController.right01View.performClick();
        assertTrue(AppHost.runUntil(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(AppHost.backend().favourites.get("/hotel/app/favorites#U80001WED").isEmpty());
    }

    @Test
    public void giftsOfTheHotelAndTheirCouponAreClaimed() {
        Activity detail = firstHotel();
        Activity gifts = open(detail, "礼包  看店送喜糖礼盒，订宴送婚房一晚");
        assertTrue(AppHost.waitForTexts(gifts, "预订即送婚房一晚", "限2026年婚期", "10桌以上送香槟塔"));
        int orders = written("orders").size();
        gifts.findViewById(R.id.create_order).performClick();
        signIn(gifts);
        Activity done = AppHost.next(gifts, 5000);
        assertTrue(AppHost.waitForTexts(done, "领好啦"));
        assertTrue("the gift order and the hotel's coupon land", AppHost.runUntil(
                () -> written("orders").size() > orders && !written("hotelCoupons").isEmpty(), 5000));
        Map<String, String> coupon = written("hotelCoupons").get(0);
        assertEquals("101", coupon.get("cid"));
        assertEquals("13800138000", coupon.get("mobile"));
        // A hotel with no gifts shows no gift row (the app keeps the gifts it read last).
        Activity other = open(hotelList(), "静安名轩");
        assertTrue(AppHost.waitForTexts(other, "静安名轩", "宴会厅(1)"));
        assertNull(find(other.getWindow().getDecorView(), "礼包  看店送喜糖礼盒，订宴送婚房一晚"));
    }

    @Test
    public void closingTheGiftsSuccessPageLeavesNoEmptyScreenBehind() {
        Activity detail = firstHotel();
        Activity gifts = open(detail, "礼包  看店送喜糖礼盒，订宴送婚房一晚");
        // 立即领取 takes taps once the gifts have come (HotelCouponLoadCallback arms it).
        assertTrue(AppHost.waitForTexts(gifts, "预订即送婚房一晚"));
        gifts.findViewById(R.id.create_order).performClick();
        signIn(gifts);
        Activity done = AppHost.next(gifts, 5000);
        assertTrue(AppHost.waitForTexts(done, "领好啦"));
        ((com.torvara.android.widget.DxlTitleView) done.findViewById(R.id.titleView)).mLeftBtn.performClick();
        assertTrue(done.isFinishing() && gifts.isFinishing());
        // The order's one success page: no second container, left without a page, waits under it.
        assertNull(shadowOf(gifts).getNextStartedActivity());
    }

    @Test
    public void visitBookingIsListedInMyAppointments() {
        Activity detail = firstHotel();
        detail.findViewById(R.id.order_yuyue).performClick();
        signIn(detail);
        Activity booking = AppHost.next(detail, 3000);
        assertTrue(booking instanceof AppointmentActivity);
        ((EditText) booking.findViewById(R.id.appointment_call)).setText("林小美");
        // No date chosen yet: the form says so and sends nothing.
        int orders = written("orders").size();
        booking.findViewById(R.id.submit).performClick();
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());
        AppHost.run(600);
        booking.findViewById(R.id.this_week).performClick();
        AppHost.run(600);
        booking.findViewById(R.id.submit).performClick();
        assertTrue("booked", AppHost.runUntil(() -> written("orders").size() > orders, 5000));
        Map<String, String> order = written("orders").get(orders);
        assertEquals("101", order.get("hotel_id"));
        assertEquals("13800138000", order.get("mobile"));
        // The name typed and the week chosen go with it as its remark, with the app's channel.
        assertEquals("林小美先生/女士，希望在1,看外滩花园酒店", order.get("remark"));
        assertEquals(ChannelHelper.getChannel(), order.get("channel"));
        tap(home.getWindow().getDecorView(), "我的");
        Activity appointments = AppHost.open(home, home.findViewById(R.id.order_count), 5000);
        assertTrue(AppHost.waitForTexts(appointments, "外滩花园酒店", order.get("date") + "    上海", "已预约"));
        // Pulled down, the list asks for the appointments again.
        AppHost.pullReloads(appointments.findViewById(R.id.container_list), "api.weddingplanner.example /new/order/appointments");
    }

    @Test
    public void appointmentOfTheFirstPageOpensItsPayListOnceTheSecondPageIsIn() {
        tap(home.getWindow().getDecorView(), "我的");
        home.findViewById(R.id.nickname).performClick();
        signIn(home);
        // 25 more visit bookings, on 2030-10-01 to 25: the list takes 20 at first, the rest on scrolling.
        List<Map<String, String>> orders = AppHost.backend().written.computeIfAbsent("orders",
                k -> java.util.Collections.synchronizedList(new ArrayList<Map<String, String>>()));
        int before = orders.size();
        for (int day = 1; day <= 25; day++) {
            Map<String, String> order = new java.util.HashMap<String, String>();
            order.put("service_type", "1");
            order.put("hotel_id", "101");
            order.put("date", String.format("2030-10-%02d", day));
            orders.add(order);
        }
        try {
            Activity appointments = AppHost.open(home, home.findViewById(R.id.order_count), 5000);
            assertTrue(AppHost.waitForTexts(appointments, "2030-10-25    上海"));
            ListView rows = (ListView) appointments.findViewById(R.id.container_list);
            int[] at = new int[2];
            rows.getLocationInWindow(at);
            float x = at[0] + rows.getWidth() / 2f, y = at[1] + rows.getHeight() - 20, dy = rows.getHeight() / 2f;
            // Dragged up as a finger does, until the second page is in.
            assertTrue("the second page comes", AppHost.runUntil(() -> {
                if (rows.getCount() - rows.getFooterViewsCount() > 20) {
                    return true;
                }
                long t = android.os.SystemClock.uptimeMillis();
                for (float[] e : new float[][]{{android.view.MotionEvent.ACTION_DOWN, 0}, {android.view.MotionEvent.ACTION_MOVE, dy / 2},
                        {android.view.MotionEvent.ACTION_MOVE, dy}, {android.view.MotionEvent.ACTION_UP, dy}}) {
                    rows.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t += 50, (int) e[0], x, y - e[1], 0));
                }
                return false;
            }, 15000));
            // A row of the first page opens the pay list of its own booking.
            tap(rows, "2030-10-06    上海");
            Activity pays = AppHost.next(appointments, 5000);
            MyPayListFragment list = (MyPayListFragment) ((FragmentContainerActivity) pays).getSupportFragmentManager().getFragments().get(0);
            assertEquals("2030-10-06", MyPayListFragment.getAppointmentModel(list).getAppointmentDate());
        } finally {
            orders.subList(before, orders.size()).clear();
        }
    }

    @Test
    public void depositPaymentAboveTheContractTotalIsCappedAtIt() {
        // Signed in, the bride opens the deposit's form (支付) of 外滩花园酒店.
        tap(home.getWindow().getDecorView(), "我的");
        home.findViewById(R.id.nickname).performClick();
        signIn(home);
        // The stand-in outlives the test and keeps one deposit per hotel: the bookings of the jobs
        // before are set aside while this one books, and this one is taken back after.
        List<Map<String, String>> appointments = AppHost.backend().written.computeIfAbsent("appointments",
                k -> java.util.Collections.synchronizedList(new ArrayList<Map<String, String>>()));
        List<Map<String, String>> before = new ArrayList<Map<String, String>>(appointments);
        appointments.clear();
        int trades = written("trades").size();
        Activity detail = firstHotel();
        detail.findViewById(R.id.pay_money).performClick();
        Activity start = AppHost.next(detail, 5000);
        appointments.clear();
        appointments.addAll(before);
        AppHost.backend().written.get("trades").subList(trades, written("trades").size()).clear();
        OrderStartPayFragment form = (OrderStartPayFragment) ((FragmentContainerActivity) start).getSupportFragmentManager().getFragments().get(0);
        assertTrue("分期付款 has its size", AppHost.runUntil(() -> form.installmentCheck.getHeight() > 0, 5000));
        // 800 to pay entered first, then 500 as the contract's total: 下一步 caps the payment at 500.
        form.currentPayBar.setValueText("¥800");
        form.totalMoneyBar.setValueText("¥500");
        assertTrue(AppHost.runUntil(() -> !"计算中...".equals(form.discountLayout.coupon_cut.getText().toString()), 15000));
        assertNull("no payment above the total", AppHost.open(start, form.nextStepView, 3000));
        assertEquals("¥500.00", form.currentPayBar.getText());
    }

    @Test
    public void depositBookingStartsThePaymentThenShowsItsPayOrder() {
        // Signed in on 我的, the bride takes 婚宴满万减五百 in the gift centre (首页 → 到店礼 → 优惠券),
        // unless a job before took it (then its button reads 已领取 and takes no tap).
        tap(home.getWindow().getDecorView(), "我的");
        home.findViewById(R.id.nickname).performClick();
        signIn(home);
        tap(home.getWindow().getDecorView(), "首页");
        assertTrue(AppHost.runUntil(() -> home.findViewById(R.id.huodong2_layout).isShown(), 10000));
        Activity centre = AppHost.open(home, home.findViewById(R.id.huodong2_layout), 5000);
        Activity gifts = AppHost.open(centre, centre.findViewById(R.id.gift_center_icon3), 5000);
        assertTrue(AppHost.waitForTexts(gifts, "婚宴满万减五百"));
        TextView grab = (TextView) ((View) find(gifts.getWindow().getDecorView(), "婚宴满万减五百").getParent()).findViewById(R.id.tv_grab_coupon);
        int grabs = written("coupon_grabs").size();
        grab.performClick();
        assertTrue(AppHost.runUntil(() -> "已领取".equals(grab.getText().toString()), 10000));
        Activity detail = firstHotel();
        detail.findViewById(R.id.pay_money).performClick();
        Activity start = AppHost.next(detail, 5000);
        assertTrue(start instanceof FragmentContainerActivity);
        assertTrue(((FragmentContainerActivity) start).getSupportFragmentManager().getFragments().get(0) instanceof OrderStartPayFragment);
        // The form pays the amount entered less the coupon picked: 下一步 opens the payment for it.
        OrderStartPayFragment form = (OrderStartPayFragment) ((FragmentContainerActivity) start).getSupportFragmentManager().getFragments().get(0);
        assertTrue("分期付款 has its size", AppHost.runUntil(() -> form.installmentCheck.getHeight() > 0, 5000));
        form.totalMoneyBar.setValueText("¥52000");
        form.currentPayBar.setValueText("¥12000");
        // The coupon is picked once the discounts for 12000 have come: a later answer resets the pick,
        // so every discount request the two amounts started is answered first.
        AppHost.settle(10000);
        assertTrue(AppHost.runUntil(() -> !"计算中...".equals(form.discountLayout.coupon_cut.getText().toString()), 15000));
        tap(AppHost.open(start, form.discountLayout.coupon_layout, 5000).getWindow().getDecorView(), "婚宴满万减五百");
        assertTrue(AppHost.waitForTexts(start, "-¥500", "实付金额:¥11500"));
        Activity pay = AppHost.open(start, form.nextStepView, 5000);
        assertNotNull("the payment opens: " + ShadowToast.getTextOfLatestToast(), pay);
        assertTrue(AppHost.waitForTexts(pay, "外滩花园酒店", "11500元"));
        // Paid by a channel (it answers unpaid), the payment sends its amount, coupon and the contract total.
        payByAlipay((PayActivity) pay);
        // Booked a second time, the hotel's pay order is there already: its details open, 11500 paid.
        AppHost.run(600);
        detail.findViewById(R.id.pay_money).performClick();
        Activity details = AppHost.next(detail, 5000);
        assertTrue(((FragmentContainerActivity) details).getSupportFragmentManager().getFragments().get(0) instanceof PayDetailFragment);
        assertTrue("the deposit's pay order", AppHost.waitForTexts(details, "商家名:  外滩花园酒店", "12000元", "-¥500", "实际支付金额   11500元", "52000元"));
        List<Map<String, String>> booked = written("appointments");
        assertEquals("101", booked.get(booked.size() - 1).get("biz_id"));
        assertEquals("hotel", booked.get(booked.size() - 1).get("biz_type"));
        // 我的支付单 lists the deposit once at 11500, also after it is paid again (11500) from its
        // pay detail's 确认, which keeps its coupon.
        tap(home.getWindow().getDecorView(), "我的");
        Activity list = AppHost.open(home, home.findViewById(R.id.pay_count), 5000);
        assertTrue(AppHost.waitForTexts(list, "外滩花园酒店", "实际支付：￥11500"));
        assertEquals(1, java.util.Collections.frequency(AppHost.texts(list), "实际支付：￥11500"));
        Activity again = open(list, "实际支付：￥11500");
        assertTrue(AppHost.waitForTexts(again, "确认"));
        PayActivity payAgain = (PayActivity) AppHost.open(again, again.findViewById(R.id.to_pay), 5000);
        assertTrue(AppHost.waitForTexts(payAgain, "11500元"));
        payByAlipay(payAgain);
        Activity listAgain = AppHost.open(home, home.findViewById(R.id.pay_count), 5000);
        assertTrue(AppHost.waitForTexts(listAgain, "实际支付：￥11500"));
        assertEquals(1, java.util.Collections.frequency(AppHost.texts(listAgain), "实际支付：￥11500"));
        assertTrue(AppHost.waitForTexts(open(listAgain, "实际支付：￥11500"), "-¥500", "实际支付金额   11500元"));
        // The stand-in outlives the test: the coupon taken here is given back for the jobs after it.
        List<Map<String, String>> grabbed = AppHost.backend().written.get("coupon_grabs");
        grabbed.subList(grabs, grabbed.size()).clear();
        // Paid (only a test's own record pays), the deposit is what its appointment's pay list lists.
        Map<String, String> paid = new java.util.HashMap<String, String>();
        paid.put("trade_no", booked.get(booked.size() - 1).get("_trade_no"));
        paid.put("status", "paid");
        AppHost.backend().written.computeIfAbsent("trade_status", k -> java.util.Collections.synchronizedList(
                new ArrayList<Map<String, String>>())).add(paid);
        tap(home.getWindow().getDecorView(), "我的");
        Activity appointments = AppHost.open(home, home.findViewById(R.id.order_count), 5000);
        assertTrue(AppHost.waitForTexts(appointments, "外滩花园酒店", "定金已付"));
        assertEquals("booked twice, one appointment", 1, java.util.Collections.frequency(AppHost.texts(appointments), "定金已付"));
        Activity pays = AppHost.open(appointments, appointments.findViewById(R.id.reading_order), 5000);
        assertTrue(AppHost.waitForTexts(pays, "外滩花园酒店", "交易中", "实际支付：￥11500", "付款", "合同总额:   52000元"));
    }

    /** Pays on the open pay screen with Alipay, whose stand-in answers that the user cancelled. */
    static void payByAlipay(PayActivity pay) {
        assertTrue(AppHost.waitForTexts(pay, "外滩花园酒店"));
        AppHost.run(600);
        pay.alipayLayout.performClick();
        AppHost.run(600);
        ShadowToast.reset();
        pay.confirmPayButton.performClick();
        assertTrue(AppHost.runUntil(() -> "用户取消".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void consultantOutsideWorkingHoursTakesARequest() {
        TimeZone zone = TimeZone.getDefault();
        try {
            // A time zone where it is now evening, after the live chat's 9:00-18:00.
            int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
            int offset = ((20 - utcHour) % 24 + 24) % 24;
            TimeZone.setDefault(TimeZone.getTimeZone(offset > 12 ? "GMT-" + (24 - offset) : "GMT+" + offset));
            Activity detail = firstHotel();
            detail.findViewById(R.id.order_consultant).performClick();
            signIn(detail);
            Activity consult = AppHost.next(detail, 5000);
            assertTrue(consult instanceof CustomerServiceConsultActivity);
            assertTrue(AppHost.texts(consult).contains("婚宴酒店顾问"));
            int orders = written("orders").size();
            consult.findViewById(R.id.btn_consult).performClick();
            assertTrue(AppHost.runUntil(() -> written("orders").size() > orders, 5000));
            assertEquals("13800138000", written("orders").get(orders).get("mobile"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
