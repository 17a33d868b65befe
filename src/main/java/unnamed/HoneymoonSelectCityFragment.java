/*
 * First step of a honeymoon ticket purchase: it reads a package name and a comma-separated city
 * list from its arguments and shows a city selector and a count picker. On "next" it packs the
 * choices plus the passed image, business name and package model into a new order fragment, which
 * FragmentContainerActivity then hosts. An event-bus listener is registered while the view exists
 * and removed in onDestroy.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.android.widget.AddSubNumView;
import com.torvara.android.widget.DxlInfoBar;

import java.util.ArrayList;

//购票 第一页 选择城市和数量
public class HoneymoonSelectCityFragment extends BaseFragment implements View.OnClickListener {

    public TextView titleText;
    public DxlInfoBar cityBar;
    public AddSubNumView numberView;
    public TextView nextButton;
    public String cityName;
    public String[] cities;

    public ArrayList<String> cityList;
    public CityPicker cityPicker;

    /**
     * Static accessors let outside code reach the city list and the city bar, which are otherwise
     * set only in createView.
     */
    public static ArrayList getCityList(HoneymoonSelectCityFragment fragment) {
        return fragment.cityList;
    }

    public static DxlInfoBar getCityBar(HoneymoonSelectCityFragment fragment) {
        return fragment.cityBar;
    }

    /**
     * Runs after createView has set the views and cities, which it reads.
     */
    public final void setupViews() {
        numberView.setMinNum(2);
        nextButton.setOnClickListener(this);
        // The picker opens only when there is more than one city to choose from. With "A,B" the
        // bar becomes clickable; with a single city the arrow is hidden and the bar takes no
        // clicks.
        if (cities.length > 1) {
            cityBar.setBackgroundResource(R.drawable.bg_comm_item_selector);
            cityBar.setOnClickListener(this);
        } else {
            cityBar.setRightArrowVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_city_bar:
                cityPicker.show();
                break;
            case R.id.next_btn:
                HoneymoonOrderFragment fragment = new HoneymoonOrderFragment();
                Bundle data = new Bundle();
                data.putString("key_name", cityName);
                data.putInt("key_num", numberView.getNum());
                // The city sent on is whatever the bar currently shows, so a pick made through the
                // picker carries over here.
                data.putString("key_city", cityBar.getValueName().toString());
                data.putString("key_image", getArguments().getString("key_image"));
                data.putString("key_bizname", getArguments().getString("key_bizname"));
                data.putSerializable("key_package_model", getArguments().getSerializable("key_package_model"));
                fragment.setArguments(data);

                // The order fragment is handed over through a static field, so it must be set
                // before the container activity is launched.
                FragmentContainerActivity.pendingFragment = fragment;
                jumpActivity(FragmentContainerActivity.class);
                break;
        }
    }

    /**
     * It is registered in createView and unregistered in onDestroy under the same event name; both
     * must use this one instance.
     */
    public EventListener orderSuccessListener = new OrderSuccessObserver(this);

    @Override
    public void onDestroy() {
        EventBus.get("honeymoon_order_success_finish_activity").unregister(orderSuccessListener);
        super.onDestroy();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing arguments fall back to empty strings, so nothing here is null.
        cityName = getArguments().getString("key_name", "");
        // An empty city string splits to a one-element array holding "", so cities[0] at the bar
        // setup below always exists and the single-city branch in setupViews applies.
        cities = getArguments().getString("key_city_array", "").split(",");

        View rootView = inflater.inflate(R.layout.honeymoon_select_city_fragment, null);
        titleText = (TextView) rootView.findViewById(R.id.title_text);
        titleText.setText(cityName);
        numberView = (AddSubNumView) rootView.findViewById(R.id.add_sub_num_view);
        numberView.setEditabelByKeyboard(false);
        cityBar = (DxlInfoBar) rootView.findViewById(R.id.select_city_bar);
        cityBar.setValueName(cities[0]);
        nextButton = (TextView) rootView.findViewById(R.id.next_btn);

        cityList = new ArrayList<String>();
        for (String city : cities) {
            cityList.add(city);
        }

        // The picker is fed a copy of the cities as a list. Choices go to CityChangeListener,
        // which is given this fragment.
        cityPicker = new CityPicker<String>(new CityPicker.CityPickerListener(activity, new CityChangeListener(this)));
        cityPicker.setItems(cityList);
        EventBus.get("honeymoon_order_success_finish_activity").register(orderSuccessListener);
        // Called last, after every view, the cities and the picker have been set.
        setupViews();
        return rootView;
    }

    @Override
    public Object getStatisticsData() {
        return "HoneymoonSelectCityFragment";
    }
}
