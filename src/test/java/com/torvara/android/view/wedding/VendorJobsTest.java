package com.torvara.android.view.wedding;

import android.app.Activity;
import android.content.Intent;

import com.torvara.android.BaseApplication;
import com.torvara.android.host.AppHost;
import com.torvara.android.host.HostApplication;
import com.torvara.android.view.travel.TravelMainActivity;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import unnamed.AppConfig;
import unnamed.DatabaseManager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Vendor jobs against the stand-in: wedding vendors and celebration planners of the city with their details, and travel photography. */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so the rows below the list's banner headers are laid out.
@Config(application = HostApplication.class, qualifiers = "w360dp-h2400dp")
public class VendorJobsTest {

    @Before
    public void shanghai() {
        AppHost.runUntil(new AppHost.Condition() {
            public boolean holds() { return BaseApplication.initDone; }
        }, 10000);
        AppConfig.setCity(DatabaseManager.getInstance().getCityById("1"));
    }

    @Test
    public void vendorListShowsTheCitysVendors() {
        Activity list = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), WeddingMainActivity.class));
        assertTrue("vendors arrive: " + texts(list), waitFor(list, "玫瑰印象婚纱摄影", "米兰时光婚纱摄影"));
        assertTrue(texts(list).toString(), texts(list).contains("套系 3"));
        assertFalse("no Beijing vendor in Shanghai", texts(list).contains("京华婚纱摄影"));
        assertFalse("no travel vendor in the wedding list", texts(list).contains("三亚海景旅拍"));
    }

    @Test
    public void vendorDetailShowsNameAndPrice() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeddingBizDetailActivity.class);
        intent.putExtra("biz_id", "501");
        Activity detail = AppHost.start(intent);
        assertTrue("detail arrives: " + texts(detail), waitFor(detail, "玫瑰印象婚纱摄影", "¥3999"));
    }

    @Test
    public void plannerListShowsTheCitysPlanners() {
        Activity list = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), WeddingCelebrationMainActivity.class));
        assertTrue("planners arrive: " + texts(list), waitFor(list, "花语婚礼策划", "金喜婚礼"));
        assertFalse("no Beijing planner in Shanghai", texts(list).contains("京城婚礼策划"));
    }

    @Test
    public void plannerDetailShowsNameAndPrice() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeddingCelebrationDetailActivity.class);
        intent.putExtra("biz_id", "801");
        Activity detail = AppHost.start(intent);
        assertTrue("detail arrives: " + texts(detail), waitFor(detail, "花语婚礼策划", "¥8800"));
    }

    @Test
    public void travelMainShowsTravelSeries() {
        Activity main = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), TravelMainActivity.class));
        assertTrue("travel series arrive: " + texts(main), waitFor(main, "三亚海岛旅拍套系", "来自:三亚海景旅拍", "¥8999"));
        assertFalse("no studio series among travel series", texts(main).contains("韩式唯美套系"));
    }

    static boolean waitFor(final Activity activity, final String... wanted) {
        return AppHost.runUntil(new AppHost.Condition() {
            public boolean holds() {
                List<String> shown = texts(activity);
                for (String w : wanted) {
                    if (!shown.contains(w)) {
                        return false;
                    }
                }
                return true;
            }
        }, 15000);
    }

    static List<String> texts(Activity activity) {
        return AppHost.visibleTexts(activity.getWindow().getDecorView());
    }
}
