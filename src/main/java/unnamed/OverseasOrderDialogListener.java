/*
 * Click listener for a dialog on the overseas wedding order success screen.
 */
package unnamed;

import android.content.DialogInterface;

import com.torvara.android.view.overseaswedding.OverseasWeddingOrderSuccessActivity;

public class OverseasOrderDialogListener implements DialogInterface.OnClickListener {
    public final OverseasWeddingOrderSuccessActivity activity;

    public OverseasOrderDialogListener(OverseasWeddingOrderSuccessActivity activity) {
        this.activity = activity;
    }

    /**
     * Both arguments are ignored, so any button press does nothing here.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
