package unnamed;

import android.content.DialogInterface;

import com.torvara.android.view.honeymoon.HoneyMoonOrderSuccessActivity;

/**
 * "取消" of the honeymoon travel month picker: closes it and keeps the month shown.
 */
public class CancelClickListener implements DialogInterface.OnClickListener {
    public final HoneyMoonOrderSuccessActivity activity;

    public CancelClickListener(HoneyMoonOrderSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
