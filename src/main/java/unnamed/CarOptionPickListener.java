/*
 * When an option is chosen in the picker, writes the current city name plus the picked
 * second-column entry into the wedding-car order form's address bar. It then refreshes the submit
 * button.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.weddingCar.WeddingCarCreateOrderActivity;

import java.util.ArrayList;

public class CarOptionPickListener implements CityPicker.PickerListener {

    public final WeddingCarCreateOrderActivity activity;

    public CarOptionPickListener(WeddingCarCreateOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int option1, int option2, int option3, View v) {
        // Only option2 is read, as an index into the first list of pickerData. For example,
        // option2 = 2 appends that list's third entry. When pickerData is empty, only the city
        // name is written.
        activity.addrBar.setValueName(
                AppConfig.getCity().getNameCn()
                        + (WeddingCarCreateOrderActivity.pickerData.isEmpty() ? ""
                        : (String) ((ArrayList) WeddingCarCreateOrderActivity.pickerData.get(0)).get(option2)));
        activity.refreshSubmitButton();
    }
}
