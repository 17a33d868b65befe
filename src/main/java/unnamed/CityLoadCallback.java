package unnamed;

import android.text.TextUtils;

import com.torvara.android.model.more.City;
import com.torvara.android.view.SplashActivity;

/**
 * Result of the splash screen's city location. The located city (looked up in tb_city by name,
 * without the "市" suffix; the default city when the app does not serve the located one) becomes
 * the selected city of the city-selection state, which is then marked loaded. When nothing could
 * be located the selection is left blank, so the home screen asks for a city (CityListActivity)
 * unless one was chosen before. When the splash had no city of its own, the start continues from
 * here.
 */
public class CityLoadCallback implements CityLoader.ValidationCallback {

    public final SplashActivity activity;
    public final CitySelectionState state;
    public final City defaultCity;
    public final CityLoader loader;

    public CityLoadCallback(SplashActivity activity, CitySelectionState state, City defaultCity, CityLoader loader) {
        this.activity = activity;
        this.state = state;
        this.defaultCity = defaultCity;
        this.loader = loader;
    }

    @Override
    public void onLoaded(String cityName) {
        String name = cityName;
        if (name.endsWith("市")) {
            name = name.substring(0, name.length() - 1);
        }
        City city = TextUtils.isEmpty(name) ? null : DatabaseManager.getInstance().getCityByName(name);
        state.setCityOpened(city != null);
        apply(city != null ? city : defaultCity);
    }

    @Override
    public void onEmpty() {
        state.setCityOpened(false);
        apply(new City());
    }

    public void apply(City city) {
        if (state.isLoaded()) {
            return;
        }
        if (city != null) {
            state.setSelectedCity(city);
        }
        state.setLoaded(true);
        if (TextUtils.isEmpty(SplashActivity.getCityName(activity))) {
            String name = city != null && !TextUtils.isEmpty(city.getShortName()) ? city.getShortName() : "";
            SplashActivity.invokeHandleStartupUrl(activity, name);
        }
    }
}
