package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Price and table inputs of the budget form: the calculate button is enabled only while both are
 * filled.
 */
public class BudgetInputWatcher implements TextWatcher {
    public final BudgetFragment fragment;

    public BudgetInputWatcher(BudgetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        BudgetFragment.refreshButtonState(fragment);
    }
}
