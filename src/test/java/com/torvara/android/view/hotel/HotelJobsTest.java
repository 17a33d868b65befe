package com.torvara.android.view.hotel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;

import com.torvara.android.BaseApplication;
import com.torvara.android.host.AppHost;
import com.torvara.android.host.HostApplication;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.common.HotelWeddingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import unnamed.AppConfig;
import unnamed.ClassRegistry;
import unnamed.DatabaseManager;
import unnamed.DeepLinkRouter;
import unnamed.HotelFilterState;
import unnamed.PrefsStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Hotel jobs against the stand-in: the list of a city, a hotel's detail, booking a visit, its halls. */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so every row of the short seeded lists is laid out.
@Config(application = HostApplication.class, qualifiers = "w360dp-h1600dp")
public class HotelJobsTest {

    @Before
    public void shanghaiAndNoFilters() {
        AppHost.runUntil(new AppHost.Condition() {
            public boolean holds() { return BaseApplication.initDone; }
        }, 10000);
        AppConfig.setCity(DatabaseManager.getInstance().getCityById("1"));
        ((HotelFilterState) ClassRegistry.forCode("21")).reset("clean_params");
    }

    @Test
    public void hotelListShowsTheCitysHotels() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotelWeddingActivity.class);
        intent.putExtra("fromIn", "hotel");
        Activity list = AppHost.start(intent);
        assertTrue("hotels arrive: " + texts(list), waitFor(list, "外滩花园酒店", "¥3688-6888/桌"));
        ListView rows = (ListView) list.findViewById(R.id.hotel_list_listview);
        // Shanghai's four hotels of the seed, none of Beijing's or Hangzhou's.
        assertEquals(4, rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
    }

    @Test
    public void hotelDetailShowsHotelHallsAndMenus() {
        Activity detail = openDetail("101");
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.contains("外滩花园酒店") && shown.contains("¥4888-8888/桌"));
        assertTrue(shown.toString(), shown.contains("金色大厅") && shown.contains("金玉满堂宴"));
    }

    @Test
    public void bookingAVisitRecordsTheOrder() {
        // No sign-in path in the stand-in yet: the mobile number a sign-in leaves is set directly.
        PrefsStore.getInstance().putString("login_mobile_phone", "13800001234");
        openDetail("102");
        final int before = orders().size();
        Activity booking = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), AppointmentActivity.class));
        ((EditText) booking.findViewById(R.id.appointment_call)).setText("王");
        booking.findViewById(R.id.this_week).performClick();
        AppHost.run(600); // the buttons ignore a second tap within half a second
        booking.findViewById(R.id.submit).performClick();
        assertTrue("order sent", AppHost.runUntil(new AppHost.Condition() {
            public boolean holds() { return orders().size() > before; }
        }, 10000));
        Map<String, String> order = orders().get(orders().size() - 1);
        assertEquals("102", order.get("hotel_id"));
        assertEquals("浦江宴会中心", order.get("hotel"));
        assertEquals("13800001234", order.get("mobile"));
        assertTrue("booking closes on success", AppHost.runUntil(finishing(booking), 5000));
        PrefsStore.getInstance().remove("login_mobile_phone");
    }

    private static List<Map<String, String>> orders() {
        List<Map<String, String>> orders = AppHost.backend().written.get("orders");
        return orders == null ? new java.util.ArrayList<Map<String, String>>() : orders;
    }

    @Test
    public void hallsOfAHotelAreListed() {
        HotelDetailActivity detail = (HotelDetailActivity) openDetail("101");
        detail.clickListener.onClick(detail.findViewById(R.id.hall_remark_layout));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertNotNull("the halls screen opens", next);
        Activity halls = AppHost.start(next);
        assertTrue("halls arrive: " + texts(halls), waitFor(halls, "金色大厅", "江景厅", "最低消费:4888元/席"));
        assertTrue(AppHost.backend().requests.contains("api.weddingplanner.example /hotel/halls"));
    }

    private static Activity openDetail(String sid) {
        Intent intent = DeepLinkRouter.resolveIntent(RuntimeEnvironment.getApplication(),
                Uri.parse("torvara://hy/sj/detail?sid=" + sid));
        Activity detail = AppHost.start(intent);
        assertTrue("detail arrives: " + texts(detail), waitFor(detail, "宴会厅(" + (sid.equals("101") ? 3 : 1) + ")"));
        return detail;
    }

    private static boolean waitFor(final Activity a, final String... wanted) {
        return AppHost.runUntil(new AppHost.Condition() {
            public boolean holds() { return texts(a).containsAll(java.util.Arrays.asList(wanted)); }
        }, 15000);
    }

    private static AppHost.Condition finishing(final Activity a) {
        return new AppHost.Condition() {
            public boolean holds() { return a.isFinishing(); }
        };
    }

    private static List<String> texts(Activity a) {
        return AppHost.visibleTexts(a.getWindow().getDecorView());
    }
}
