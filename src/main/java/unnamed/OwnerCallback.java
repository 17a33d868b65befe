package unnamed;

import android.text.TextUtils;

import com.torvara.android.model.more.City;

/**
 * Channel "change_city" for the home tab: shows the new city's name and reloads the feed, the ads
 * and the config for it.
 */
public class OwnerCallback implements EventListener {

    public final HomeFragment fragment;

    public OwnerCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(Object data) {
        if (fragment.activity == null || fragment.activity.isFinishing()) {
            return;
        }
        fragment.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (fragment.cityText != null) {
                    City city = AppConfig.getCity();
                    fragment.cityText.setText(TextUtils.isEmpty(city.getNameCn()) ? "上海" : city.getNameCn());
                }
                HomeFragment.reloadData(fragment);
            }
        });
    }
}
