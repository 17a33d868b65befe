package unnamed;

import android.view.View;

import com.torvara.android.model.more.City;
import com.torvara.android.view.CityListCardActivity;

/**
 * A city picked from the card's city list becomes the app's city (saved as the selected city);
 * the change is announced on "change_city" (the card detail reloads for it) and the list closes.
 */
public class CardCityItemClickListener implements View.OnClickListener {

    public final CityListCardActivity activity;

    public CardCityItemClickListener(CityListCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Object holder = v.getTag();
        if (!(holder instanceof CityIndexAdapter.CityViewHolder)) {
            return;
        }
        City city = ((CityIndexAdapter.CityViewHolder) holder).city;
        if (city == null) {
            return;
        }
        AppConfig.setCity(city);
        DatabaseManager.getInstance().saveSetting("is_city_selected", "T");
        EventBus.channel("change_city").post(city);
        activity.finishActivity();
    }
}
