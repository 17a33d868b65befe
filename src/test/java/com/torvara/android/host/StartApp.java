package com.torvara.android.host;

import android.Manifest;
import android.app.Activity;
import android.widget.GridView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.CityListActivity;
import com.torvara.android.view.HomeTabsActivity;
import com.torvara.android.view.SplashActivity;
import com.torvara.android.view.SplashIntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the app from its launcher in the Robolectric host against the
 * backend stand-in, follows it from the splash to the home screen, prints each screen it passes
 * (activity and visible texts), shows each of the other tabs and saves a PNG of the home screen
 * (target/screens/home.png). Run with: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws Exception {
        // The person at the phone allows the permissions the splash asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        List<Activity> seen = new ArrayList<Activity>();
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // On the way home they skip the sign-in on the intro and pick a city from the hot cities.
        screen = AppHost.follow(screen, 20000, seen, SplashIntroActivity.class, CityListActivity.class,
                HomeTabsActivity.class);
        if (screen instanceof SplashIntroActivity) {
            screen.findViewById(R.id.button_skip).performClick();
            screen = AppHost.follow(screen, 20000, seen, CityListActivity.class, HomeTabsActivity.class);
        }
        if (screen instanceof CityListActivity) {
            final GridView hot = (GridView) screen.findViewById(R.id.city_header_view_gridview);
            AppHost.runUntil(new AppHost.Condition() {
                @Override
                public boolean holds() {
                    return hot.getAdapter() != null && hot.getAdapter().getCount() > 0;
                }
            }, 10000);
            hot.performItemClick(hot.getAdapter().getView(0, null, hot), 0, 0);
        }
        Activity home = AppHost.follow(screen, 20000, seen, HomeTabsActivity.class);
        AppHost.run(3000);
        for (Activity passed : seen) {
            print(passed.getClass().getSimpleName(), passed);
        }
        AppHost.savePng(home, new File("target/screens/home.png"));
        int[] tabs = {R.id.homebtn_tab_discovery, R.id.homebtn_tab_zhushou, R.id.homebtn_tab_more};
        String[] names = {"discovery tab", "helper tab", "my tab"};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            AppHost.run(2000);
            print(names[i], home);
        }
        System.out.println("home screen saved to target/screens/home.png");
    }

    private static void print(String title, Activity activity) {
        System.out.println("== " + title + " (" + activity.getClass().getName() + ")");
        for (String text : AppHost.visibleTexts(activity.getWindow().getDecorView())) {
            System.out.println("   " + text);
        }
    }
}
