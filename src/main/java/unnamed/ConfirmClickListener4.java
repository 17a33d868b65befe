package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;

import com.torvara.android.view.honeymoon.HoneyMoonOrderSuccessActivity;

/**
 * "确定" of the honeymoon travel month picker: the picked year and month go into the label,
 * which the order then sends as the travel date.
 */
public class ConfirmClickListener4 implements DialogInterface.OnClickListener {
    public final HoneyMoonOrderSuccessActivity activity;
    public final TextView textView;
    public final DatePickerView datePicker;

    public ConfirmClickListener4(HoneyMoonOrderSuccessActivity activity, TextView textView, DatePickerView datePicker) {
        this.activity = activity;
        this.textView = textView;
        this.datePicker = datePicker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        textView.setText(datePicker.getFormattedText());
    }
}
