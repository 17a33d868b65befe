/*
 * Holds city picker state: the full and hot city lists, the selected city, and loaded, enabled and
 * opened flags, filled through setters. reset, called through ActionListener, empties both lists
 * and puts a fresh City in the selection but leaves every flag untouched.
 */
package unnamed;

import android.text.TextUtils;

import com.torvara.android.model.more.City;

import java.util.ArrayList;

public class CitySelectionState implements ActionListener {

    public ArrayList<City> cities;
    public ArrayList<City> hotCities;
    public City selectedCity;

    public boolean loaded;
    public boolean enabled;
    /** Whether the located city (selectedCity) is one the app serves. */
    public boolean cityOpened;

    public CitySelectionState() {
        cities = new ArrayList<>();
        hotCities = new ArrayList<>();
        loaded = false;
        enabled = true;
    }

    @Override
    public void reset(String action) {
        // cities gets a new list but hotCities is cleared in place, so a list earlier returned by
        // getHotCities empties as well.
        cities = new ArrayList<>();
        hotCities.clear();
        selectedCity = new City();
    }

    public ArrayList<City> getHotCities() {
        return hotCities;
    }

    public City getSelectedCity() {
        return selectedCity;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setHotCities(ArrayList<City> hotCities) {
        this.hotCities = hotCities;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public ArrayList<City> getCities() {
        return cities;
    }

    public void setCities(ArrayList<City> cities) {
        this.cities = cities;
    }

    public void setSelectedCity(City selectedCity) {
        this.selectedCity = selectedCity;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The city the device was located in (set by the splash's CityLoadCallback), or null when none
     * was located.
     */
    public City getLocatedCity() {
        // A null selection, or one with a null or empty Chinese name, counts as not located, so
        // the fresh City placed by reset can still yield null here.
        if (selectedCity == null || TextUtils.isEmpty(selectedCity.getNameCn())) {
            return null;
        }
        return selectedCity;
    }

    public boolean isCityOpened() {
        return cityOpened;
    }

    public void setCityOpened(boolean cityOpened) {
        this.cityOpened = cityOpened;
    }
}
