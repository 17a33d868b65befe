package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.torvara.android.widget.DxlEditTextBar;

/**
 * Posted after a short delay: focuses the bar's edit field again and opens the soft keyboard on it.
 */
public class FocusRequestTask implements Runnable {
    public final DxlEditTextBar bar;

    public FocusRequestTask(DxlEditTextBar bar) {
        this.bar = bar;
    }

    @Override
    public void run() {
        bar.mEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) bar.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(bar.mEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
