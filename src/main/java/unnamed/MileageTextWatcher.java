package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.torvara.android.view.weddingCar.WeddingCarCreateOrderActivity;

/**
 * Extra mileage typed for a car order: an empty or non-numeric field counts as 0; the price is
 * recomputed on each change.
 */
public class MileageTextWatcher implements TextWatcher {
    public final WeddingCarCreateOrderActivity activity;

    public MileageTextWatcher(WeddingCarCreateOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.overMileage = NumberUtils.toInt(s.toString().trim());
        activity.updatePriceView(false);
    }
}
