/*
 * Asks the car-order activity to recompute its submit button after each edit of the name field.
 * The two callbacks that come before the change do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.torvara.android.view.weddingCar.WeddingCarCreateOrderActivity;

/**
 * Re-checks whether the car order can be submitted whenever the name field changes.
 */
public class NameTextWatcher implements TextWatcher {
    public final WeddingCarCreateOrderActivity activity;

    public NameTextWatcher(WeddingCarCreateOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Runs once the edit is applied, so refreshSubmitButton sees the new text.
     */
    @Override
    public void afterTextChanged(Editable s) {
        activity.refreshSubmitButton();
    }
}
