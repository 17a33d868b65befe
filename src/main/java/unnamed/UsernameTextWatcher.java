/*
 * Keeps the activity's clear-name button in step with the name field, acting only in
 * afterTextChanged since the other two callbacks are left empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.torvara.android.view.card.ApplyUseCouponActivity;

/**
 * The holder name's clear button shows only while there is a name to clear.
 */
public class UsernameTextWatcher implements TextWatcher {
    public final ApplyUseCouponActivity activity;

    public UsernameTextWatcher(ApplyUseCouponActivity activity) {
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
        // GONE rather than INVISIBLE, so the hidden button frees its layout space; deleting the
        // last character gives length 0 and hides it.
        activity.clearUserNameBtn.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
