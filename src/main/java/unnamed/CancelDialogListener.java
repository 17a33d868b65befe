package unnamed;

import android.view.View;

import com.torvara.android.view.card.ApplyUseCouponActivity;

/**
 * "取消" of the cash-back confirmation dialog: closes it and leaves the form as it is.
 */
public class CancelDialogListener implements View.OnClickListener {
    public final ApplyUseCouponActivity activity;

    public CancelDialogListener(ApplyUseCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
    }
}
