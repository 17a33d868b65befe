package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.torvara.android.view.card.ApplyUseCouponActivity;

/**
 * While the account is typed, the large echo above the field repeats it in groups of four
 * digits (easier to check a 19-digit card number) and the clear button shows.
 */
public class AccountTextWatcher implements TextWatcher {
    public final ApplyUseCouponActivity activity;

    public AccountTextWatcher(ApplyUseCouponActivity activity) {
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
        String digits = s.toString().replace(" ", "");
        if (digits.length() == 0) {
            activity.accountTxt.setVisibility(View.GONE);
            activity.clearAccountBtn.setVisibility(View.GONE);
            return;
        }
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                grouped.append(' ');
            }
            grouped.append(digits.charAt(i));
        }
        activity.accountTxt.setText(grouped.toString());
        activity.accountTxt.setVisibility(View.VISIBLE);
        activity.clearAccountBtn.setVisibility(View.VISIBLE);
    }
}
