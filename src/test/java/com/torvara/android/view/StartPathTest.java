package com.torvara.android.view;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.torvara.android.BaseApplication;
import com.torvara.android.host.AppHost;
import com.torvara.android.host.HostApplication;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.City;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.CitySelectionState;
import unnamed.ClassRegistry;
import unnamed.DatabaseManager;
import unnamed.PrefsStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: from the launcher to the home screen, and the first choice of a city. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class StartPathTest {

    @Before
    public void grantStartPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        assertTrue("start-up task finished", AppHost.runUntil(new AppHost.Condition() {
            @Override
            public boolean holds() {
                return BaseApplication.initDone;
            }
        }, 10000));
    }

    @Test
    public void splashLeadsToHomeShowingTheServersHomeItems() {
        PrefsStore.getInstance().putBoolean("skip_login", true);
        DatabaseManager.getInstance().saveSetting("selected_city_id", "1");
        AppConfig.setCity(DatabaseManager.getInstance().getCityById("1"));
        List<Activity> seen = new ArrayList<Activity>();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        final Activity home = AppHost.follow(splash, 20000, seen, HomeTabsActivity.class);
        assertTrue("reached the home screen, passed " + seen, home instanceof HomeTabsActivity);
        // The home feed's business entries come from the stand-in's seed data (index.bizs).
        boolean shown = AppHost.runUntil(new AppHost.Condition() {
            @Override
            public boolean holds() {
                List<String> texts = AppHost.visibleTexts(home.getWindow().getDecorView());
                return texts.contains("婚宴") && texts.contains("婚车") && texts.contains("蜜月");
            }
        }, 15000);
        assertTrue("home shows the served items: "
                + AppHost.visibleTexts(home.getWindow().getDecorView()), shown);
    }

    @Test
    public void cityChosenOnTheCityListBecomesTheAppsCity() {
        // No city chosen yet (the tests share the app's in-memory state).
        AppConfig.setCity(new City());
        ((CitySelectionState) ClassRegistry.forCode("31")).setLoaded(false);
        Activity home = Robolectric.buildActivity(HomeTabsActivity.class).setup().get();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("home without a city opens the city list", next);
        assertEquals(CityListActivity.class.getName(), next.getComponent().getClassName());
        Activity list = AppHost.start(next);
        final GridView hot = (GridView) list.findViewById(R.id.city_header_view_gridview);
        assertTrue("hot cities arrive", AppHost.runUntil(new AppHost.Condition() {
            @Override
            public boolean holds() {
                return hot.getAdapter() != null && hot.getAdapter().getCount() > 1;
            }
        }, 10000));
        ListAdapter adapter = hot.getAdapter();
        View item = adapter.getView(1, null, hot);
        String name = ((TextView) item.findViewById(R.id.hot_city_item_text)).getText().toString();
        hot.performItemClick(item, 1, adapter.getItemId(1));
        assertEquals(name, AppConfig.getCity().getNameCn());
        assertEquals(AppConfig.getCity().getId(),
                DatabaseManager.getInstance().getSetting("selected_city_id"));
    }
}
