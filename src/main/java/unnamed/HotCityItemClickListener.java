package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.model.more.City;
import com.torvara.android.view.CityListActivity;

/**
 * A tap on the hot-city grid: the city at that position of the hot list (looked up in tb_city by
 * its id, so the full record is applied) becomes the app's city.
 */
public class HotCityItemClickListener implements AdapterView.OnItemClickListener {

    public final CityListActivity activity;

    public HotCityItemClickListener(CityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        java.util.ArrayList<City> hot = CityListActivity.getLocator(activity).getHotCities();
        if (position < 0 || position >= hot.size()) {
            return;
        }
        City city = hot.get(position);
        City stored = DatabaseManager.getInstance().getCityById(city.getId());
        if (stored != null && stored.getId() != null && stored.getId().length() > 0) {
            city = stored;
        }
        CityListActivity.selectCityFor(activity, city);
    }
}
