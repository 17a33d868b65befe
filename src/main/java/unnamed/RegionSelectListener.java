package unnamed;

import android.view.View;

import com.torvara.android.view.ordergift.OrderGiftAddressSubmitActivity;

import java.util.List;

/**
 * District picker of the order gift address form: the picked district is written into the
 * region field.
 */
public class RegionSelectListener implements CityPicker.PickerListener {
    public final OrderGiftAddressSubmitActivity activity;
    public final List<String> districts;

    public RegionSelectListener(OrderGiftAddressSubmitActivity activity, List<String> districts) {
        this.activity = activity;
        this.districts = districts;
    }

    @Override
    public void onOptionsSelect(int option1, int option2, int option3, View view) {
        if (districts == null || option1 < 0 || option1 >= districts.size()) {
            return;
        }
        OrderGiftAddressSubmitActivity.getRegionText(activity).setText(districts.get(option1));
    }
}
