/*
 * Click handler for city rows: reads the clicked view's tag and, only when it is a
 * CityIndexAdapter.CityViewHolder, passes that holder's city to CityListActivity.selectCityFor;
 * other tags do nothing.
 */
package unnamed;

import android.view.View;

import com.torvara.android.model.more.City;
import com.torvara.android.view.CityListActivity;

public class CityItemClickListener implements View.OnClickListener {

    public final CityListActivity activity;
    public CityItemClickListener(final CityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        final Object holder = v.getTag();
        if (holder instanceof CityIndexAdapter.CityViewHolder) {
            final City city = ((CityIndexAdapter.CityViewHolder) holder).city;
            CityListActivity.selectCityFor(this.activity, city);
        }
    }

}
