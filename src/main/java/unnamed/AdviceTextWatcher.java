package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.torvara.android.view.more.AdviceActivity;

/**
 * Keeps the feedback text within MAX_LENGTH characters and shows how many are left.
 */
public class AdviceTextWatcher implements TextWatcher {
    public static final int MAX_LENGTH = 500;

    public final AdviceActivity activity;

    public AdviceTextWatcher(AdviceActivity activity) {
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
        if (s.length() > MAX_LENGTH) {
            // Cutting the tail re-enters this watcher with the shortened text.
            s.delete(MAX_LENGTH, s.length());
            activity.showToast("最多输入" + MAX_LENGTH + "个字");
            return;
        }
        if (AdviceActivity.getCountView(activity) != null) {
            AdviceActivity.getCountView(activity).setText(s.length() + "/" + MAX_LENGTH);
        }
    }
}
