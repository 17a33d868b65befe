package com.torvara.android.view.pay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torvara.android.BaseApplication;
import com.torvara.android.host.AppHost;
import com.torvara.android.host.HostApplication;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.android.view.SchemeBridgeActivity;
import com.torvara.android.view.SplashIntroActivity;
import com.torvara.android.view.event.EventDetailActivity;
import com.torvara.android.view.event.EventListActivity;
import com.torvara.android.view.honeymoon.HoneyMoonIndexActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.torvara.android.model.profile.order.OrderPayMethodsModel;
import com.torvara.android.model.profile.order.PayArgumentModel;
import com.torvara.library.controller.BusinessHandler;

import org.robolectric.shadows.ShadowToast;

import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.DatabaseManager;
import unnamed.HttpRequest2;
import unnamed.ResultCode;
import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Events, coupons, the pay screen and the honeymoon index against the stand-in (seed-commerce.json). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class CommerceJobsTest {

    @Before
    public void shanghaiNotLoggedIn() {
        AppHost.runUntil(new AppHost.Condition() {
            @Override
            public boolean holds() {
                return BaseApplication.initDone;
            }
        }, 10000);
        DatabaseManager.getInstance().saveSetting("user_id", "");
        AppConfig.setCity(DatabaseManager.getInstance().getCityById("1"));
    }

    static boolean shows(final Activity a, final String... texts) {
        return AppHost.runUntil(new AppHost.Condition() {
            @Override
            public boolean holds() {
                List<String> seen = AppHost.visibleTexts(a.getWindow().getDecorView());
                for (String t : texts) {
                    if (!seen.contains(t)) {
                        return false;
                    }
                }
                return true;
            }
        }, 10000);
    }

    @Test
    public void eventListShowsTheCitysEventsAndOpensTheDetail() {
        EventListActivity list = Robolectric.buildActivity(EventListActivity.class).setup().get();
        assertTrue(AppHost.visibleTexts(list.getWindow().getDecorView()).toString(),
                shows(list, "春季婚宴节", "婚纱摄影团购周"));
        assertFalse("Beijing's event is not listed",
                AppHost.visibleTexts(list.getWindow().getDecorView()).contains("京城婚博会"));
        ListView lv = list.listView;
        View row = lv.getAdapter().getView(0, null, lv);
        lv.performItemClick(row, 0, 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(EventDetailActivity.class.getName(), next.getComponent().getClassName());
        final Activity detail = AppHost.start(next);
        assertTrue(AppHost.visibleTexts(detail.getWindow().getDecorView()).toString(),
                shows(detail, "春季婚宴节", "剩余：120"));
        // Taking the voucher asks for a login first; after it the voucher is taken.
        detail.findViewById(R.id.get_now_btn).performClick();
        final SplashIntroActivity login = (SplashIntroActivity) AppHost.start(shadowOf(detail).getNextStartedActivity());
        login.loginMobileInput.setValueText("13800138000");
        login.loginPasswordInput.setValueText("wedding2026");
        login.loginButton.performClick();
        assertTrue(AppHost.visibleTexts(detail.getWindow().getDecorView()).toString(),
                shows(detail, "已领取", "剩余：119"));
        List<Map<String, String>> taken = AppHost.backend().written.get("promo_withdrawals");
        assertEquals("301", taken.get(taken.size() - 1).get("event_id"));
        assertEquals(UserSession.getUserId(), taken.get(taken.size() - 1).get("user_id"));
    }

    static TextView firstText(View v, int id) {
        if (v.getId() == id && v instanceof TextView && v.isShown()) {
            return (TextView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = firstText(g.getChildAt(i), id);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    @Test
    public void couponGrabbedInTheGiftCentreShowsInTheCouponBox() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GiftZhuCeListActivity.class);
        open.putExtra("position", 0);
        Activity centre = AppHost.start(open);
        assertTrue(AppHost.visibleTexts(centre.getWindow().getDecorView()).toString(),
                shows(centre, "婚宴满万减五百", "金桂婚宴酒店", "60人已领"));
        final TextView grab = firstText(centre.getWindow().getDecorView(), R.id.tv_grab_coupon);
        assertEquals("领取", grab.getText().toString());
        grab.performClick();
        assertTrue(AppHost.runUntil(new AppHost.Condition() {
            @Override
            public boolean holds() {
                return "已领取".equals(grab.getText().toString());
            }
        }, 10000));
        List<Map<String, String>> grabs = AppHost.backend().written.get("coupon_grabs");
        assertEquals("c11", grabs.get(grabs.size() - 1).get("id"));

        // My → 卡券包 (torvara://kq/list) → 优惠券 lists the coupons the user holds.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("torvara://kq/list"));
        link.setClass(RuntimeEnvironment.getApplication(), SchemeBridgeActivity.class);
        Activity box = AppHost.follow(Robolectric.buildActivity(SchemeBridgeActivity.class, link).setup().get(),
                10000, new ArrayList<Activity>(), FragmentContainerActivity.class);
        ListView rows = (ListView) box.findViewById(R.id.lv_coupons_box);
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Intent next = shadowOf(box).getNextStartedActivity();
        assertNotNull("优惠券 opens its list", next);
        Activity mine = AppHost.start(next);
        assertTrue(AppHost.visibleTexts(mine.getWindow().getDecorView()).toString(),
                shows(mine, "婚宴满万减五百", "金桂婚宴酒店", "婚车租赁代金券"));
        assertFalse(AppHost.visibleTexts(mine.getWindow().getDecorView()).contains("婚纱照套系立减"));
    }
}
