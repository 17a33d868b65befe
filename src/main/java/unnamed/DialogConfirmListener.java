/*
 * Confirms a date choice in a dialog: on click, the date picker's formatted text is passed to the
 * activity through setDate and shown in the given text view.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;

import com.torvara.android.view.overseaswedding.OverseasWeddingOrderSuccessActivity;

public class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final OverseasWeddingOrderSuccessActivity activity;
    public final DatePickerView item;
    public final TextView view;


    public DialogConfirmListener(OverseasWeddingOrderSuccessActivity overseasWeddingOrderSuccessActivity, DatePickerView datePickerView, TextView textView) {
        this.activity = overseasWeddingOrderSuccessActivity;
        this.item = datePickerView;
        this.view = textView;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The formatted text is read separately for each use, so both uses get the picker's value
        // at click time.
        OverseasWeddingOrderSuccessActivity.setDate(activity, item.getFormattedText());
        view.setText(item.getFormattedText());
    }
}
