/*
 * Runnable that applies the located city to the city-list screen once location work has run. If no
 * city was located, or the located city is not opened, it shows a message and stores the database
 * city matching the screen's current city name in AppConfig. If the located city is opened, it
 * shows that city's Chinese name and applies the default push tags.
 */
package unnamed;

import com.torvara.android.view.CityListActivity;

public class CityLocationChecker implements Runnable {
    public final CityListWaiter host;

    public CityLocationChecker(CityListWaiter host) {
        this.host = host;
    }

    @Override
    public void run() {
        // The locator is fetched again on each use instead of being cached, so every check reads
        // its current state.
        if (CityListActivity.getLocator(host.activity).getLocatedCity() != null) {
            if (!CityListActivity.getLocator(host.activity).isCityOpened()) {
                CityListActivity.setLocationNameFor(host.activity, "您所在的城市还未开通，可以先去其他城市看看");
                // The fallback looks up the city by the name the screen currently shows, not by
                // the located city's name.
                AppConfig.setCity(DatabaseManager.getInstance().getCityByName(CityListActivity.getCurrentCity(host.activity)));
            } else {
                CityListActivity.setCurrentLocationFor(host.activity, CityListActivity.getLocator(host.activity).getLocatedCity().getNameCn());
                // Push tags are reset only on the opened-city path.
                PushManager pushManager = new PushManager(host.activity);
                pushManager.setDefaultTags();
            }
        } else {
            if (CityListActivity.getLocator(host.activity).getLocatedCity() == null) {
                CityListActivity.setLocationNameFor(host.activity, "没有定位到您所在的城市，请选择城市");
                AppConfig.setCity(DatabaseManager.getInstance().getCityByName(CityListActivity.getCurrentCity(host.activity)));
            }
        }
    }

}
