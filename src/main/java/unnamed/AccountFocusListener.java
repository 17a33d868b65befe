/*
 * Focus listener of the coupon screen's account field. It sets the echo text and the clear button
 * to the same visibility, the same pair that AccountTextWatcher updates while typing.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.torvara.android.view.card.ApplyUseCouponActivity;

/**
 * The account echo shows only while the account field has focus and some text.
 */
public class AccountFocusListener implements View.OnFocusChangeListener {
    public final ApplyUseCouponActivity activity;

    public AccountFocusListener(ApplyUseCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus hides both views even when the field still holds text.
        boolean show = hasFocus && !TextUtils.isEmpty(activity.accountEdit.getText());
        activity.accountTxt.setVisibility(show ? View.VISIBLE : View.GONE);
        activity.clearAccountBtn.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
