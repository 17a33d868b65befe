/*
 * Logs an analytics event for the cancel choice, then closes the call dialog.
 */
package unnamed;

import android.app.Dialog;

import com.torvara.android.view.weddingCar.WeddingCarDetailActivity;

/**
 * Cancel button of the car detail's call dialog: closes the dialog without calling.
 */
public class CallCancelAction implements android.view.View.OnClickListener {
    public final WeddingCarDetailActivity activity;
    public final Dialog dialog;

    public CallCancelAction(WeddingCarDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(android.view.View v) {
        AnalyticsHelper.logEvent(activity, "婚车车系底板页", "B_HunChuDetail_Call_Cancel", "取消拨打");
        // Only a non-null dialog that is still showing is dismissed, so a repeated tap does
        // nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
