package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.torvara.android.widget.DxlEditTextBar;

/**
 * For a bar with a clear button: the button shows only while there is text, and each change goes
 * to the bar's text-change listener.
 */
public class TextChangeWatcher implements TextWatcher {
    public final DxlEditTextBar bar;

    public TextChangeWatcher(DxlEditTextBar bar) {
        this.bar = bar;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (bar.bShowClearButton && bar.mClearButton != null) {
            bar.mClearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        }
        if (bar.onEditTxtChangeListener != null) {
            bar.onEditTxtChangeListener.onTextChanged(s);
        }
    }
}
