/*
 * Runnable that shows the soft keyboard for the activity's groomEdit field; InputMethodManager is
 * fetched from that field's own context, and flag 0 makes it a plain show request.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.torvara.android.view.weddingSeats.EditWeddingSeatActivity;

/**
 * 婚礼座位安排
 */
public class SoftInputShower implements Runnable {
    public final EditWeddingSeatActivity activity;

    public SoftInputShower(EditWeddingSeatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodManager inputMethodManager = ((InputMethodManager) activity.groomEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        inputMethodManager.showSoftInput(activity.groomEdit, 0);
    }
}
