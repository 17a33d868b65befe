/*
 * Lets the user pick a city and a count before moving on to the honeymoon order screen. createView
 * reads the name and a comma-separated city list from the arguments and puts the first city in the
 * city bar. It then builds a picker over all cities, registers for the order-success event and
 * wires the views. onDestroy unregisters the same listener. The next button packs the choices and
 * several forwarded arguments into a new order fragment and hands it to a container activity
 * through a static field.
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

public class OverseasSelectCityFragment extends BaseFragment implements View.OnClickListener {
    public TextView titleText;
    public AddSubNumView numView;
    public DxlInfoBar cityBar;
    public TextView nextButton;
    public String[] cities;
    public String name;
    public CityPicker cityPicker;
    public ArrayList<String> cityList;
    /**
     * Kept in a field so the same instance registered in createView can be unregistered in
     * onDestroy.
     */
    public EventListener successListener = new ActivityFinishCallback(this);

    /**
     * Static accessors give code outside the fragment access to its city list and city bar.
     */
    public static ArrayList getCityList(OverseasSelectCityFragment fragment) {
        return fragment.cityList;
    }

    public static DxlInfoBar getCityBar(OverseasSelectCityFragment fragment) {
        return fragment.cityBar;
    }

    public final void setupViews() {
        // The counter cannot go below 2.
        this.numView.setMinNum(2);
        this.nextButton.setOnClickListener(this);
        // The bar becomes clickable to open the picker only when there is more than one city;
        // "Paris,Rome" gives two entries and a clickable bar, while a single city hides the arrow
        // and leaves the bar without a click listener.
        if (this.cities.length > 1) {
            this.cityBar.setBackgroundResource(R.drawable.bg_comm_item_selector);
            this.cityBar.setOnClickListener(this);
            return;
        }
        this.cityBar.setRightArrowVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_city_bar:
                this.cityPicker.show();
                break;
            default:
                break;
            case R.id.next_btn:
                HoneymoonOrderFragment fragment = new HoneymoonOrderFragment();
                Bundle args = new Bundle();
                args.putString("key_name", this.name);
                args.putInt("key_num", this.numView.getNum());
                // The city sent is whatever the bar shows at that moment.
                args.putString("key_city", this.cityBar.getValueName().toString());
                args.putString("key_image", getArguments().getString("key_image"));
                args.putString("key_bizname", getArguments().getString("key_bizname"));
                args.putSerializable("key_package_model", getArguments().getSerializable("key_package_model"));
                fragment.setArguments(args);
                // The container activity takes the fragment from this static field, so the field
                // is set before the jump.
                FragmentContainerActivity.pendingFragment = fragment;
                this.jumpActivity(FragmentContainerActivity.class);
                break;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.get("honeymoon_order_success_finish_activity").unregister(this.successListener);
        super.onDestroy();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.name = getArguments().getString("key_name", "");
        // An absent or empty value splits into one element, an empty string, so cities[0] below
        // still exists in that case.
        this.cities = getArguments().getString("key_city_array", "").split(",");
        View view = inflater.inflate(R.layout.honeymoon_select_city_fragment, null);
        this.titleText = (TextView) view.findViewById(R.id.title_text);
        this.titleText.setText(this.name);
        this.numView = (AddSubNumView) view.findViewById(R.id.add_sub_num_view);
        this.numView.setEditabelByKeyboard(false);
        this.cityBar = (DxlInfoBar) view.findViewById(R.id.select_city_bar);
        this.cityBar.setValueName(this.cities[0]);
        this.nextButton = (TextView) view.findViewById(R.id.next_btn);
        this.cityList = new ArrayList<String>();
        String[] cityArray = this.cities;
        int count = cityArray.length;
        // The loop copies each city into the list; once the index passes the end, it builds the
        // picker, registers the listener, sets up the views and returns the inflated view.
        for (int index = 0; ; index++) {
            if (index >= count) {
                this.cityPicker = new CityPicker<>(new CityPicker.CityPickerListener(this.activity, new PickerSelectListener(this)));
                this.cityPicker.setItems(this.cityList);
                EventBus.get("honeymoon_order_success_finish_activity").register(this.successListener);
                setupViews();
                return view;
            }
            String city = cityArray[index];
            this.cityList.add(city);
        }
    }

    @Override
    public Object getStatisticsData() {
        return "OverseasWeddingSelectCityFragment";
    }
}
