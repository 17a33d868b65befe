package unnamed;

import com.torvara.android.model.more.City;
import com.torvara.android.view.CityListActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.ArrayList;

/**
 * Reply to the city-list version check: the cities the server sent (newer than the stored list
 * version; CityListParser put them in the city-selection state) are saved to tb_city, and the list
 * and its index bar are rebuilt from the table once the save has run.
 */
public class CityVersionListener extends BusinessHandler {

    public final CityListActivity activity;

    public CityVersionListener(CityListActivity activity, RequestCallback3 requestCallback) {
        super(requestCallback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        ArrayList<City> cities = CityListActivity.getLocator(activity).getCities();
        if (cities == null || cities.isEmpty()) {
            return;
        }
        DatabaseManager db = DatabaseManager.getInstance();
        db.saveCities(cities);
        // saveCities runs on the database thread; the rebuild is queued behind it there.
        db.dbHandler.post(new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rebuild();
                    }
                });
            }
        });
    }

    public void rebuild() {
        if (activity.isFinishing()) {
            return;
        }
        CityIndexAdapter adapter = CityListActivity.getCityAdapter(activity);
        if (adapter == null) {
            return;
        }
        adapter.setCities(DatabaseManager.getInstance().getAllCities());
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            CityListActivity.getCityListView(activity).expandGroup(i);
        }
        activity.buildIndexBar();
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        // The stored list stays as it is.
    }
}
