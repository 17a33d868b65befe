package unnamed;

import android.view.View;

import com.torvara.android.model.more.City;
import com.torvara.android.view.more.MarriageRegistryActivity;

/**
 * City change on two screens. For the marriage-registry screen it listens on the "change_city"
 * bus: a picked City becomes the screen's city (label shows the Chinese name, the request uses the
 * short name) and the registrations are reloaded. For the honeymoon city step it is the picker's
 * listener: the picked row's city is written into the city bar.
 */
public class CityChangeListener implements EventListener, CityPicker.PickerListener {
    public final MarriageRegistryActivity activity;
    public final HoneymoonSelectCityFragment fragment;

    public CityChangeListener(MarriageRegistryActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public CityChangeListener(HoneymoonSelectCityFragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    @Override
    public void onEvent(Object data) {
        if (activity == null || !(data instanceof City)) {
            return;
        }
        City city = (City) data;
        MarriageRegistryActivity.setCity(activity, city);
        MarriageRegistryActivity.setCityCode(activity, city.getShortName());
        MarriageRegistryActivity.getCityNameView(activity).setText(city.getNameCn());
        MarriageRegistryActivity.invokeLoadRegistrations(activity);
    }

    @Override
    public void onOptionsSelect(int option1, int option2, int option3, View view) {
        if (fragment == null) {
            return;
        }
        java.util.ArrayList cities = HoneymoonSelectCityFragment.getCityList(fragment);
        if (cities != null && option1 >= 0 && option1 < cities.size()) {
            HoneymoonSelectCityFragment.getCityBar(fragment).setValueName(String.valueOf(cities.get(option1)));
        }
    }
}
