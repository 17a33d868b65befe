package unnamed;

import android.view.View;

import com.torvara.android.view.weddingCar.WeddingCarCreateOrderActivity;

/**
 * Overtime picked for a car order: row 0 is "无" (no overtime), row n is n hours. The bar shows
 * the option and the price is recomputed.
 */
public class OvertimePickListener implements CityPicker.PickerListener {
    public final WeddingCarCreateOrderActivity activity;

    public OvertimePickListener(WeddingCarCreateOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int option1, int option2, int option3, View view) {
        if (activity.overtimeOptions == null || option1 < 0 || option1 >= activity.overtimeOptions.size()) {
            return;
        }
        activity.overTimeHours = option1;
        activity.outTimeBar.setValueName(activity.overtimeOptions.get(option1));
        activity.updatePriceView(false);
    }
}
