package unnamed;

import android.content.DialogInterface;

import com.torvara.android.view.card.CouponDialogActivity;

/**
 * The coupon sheet is the whole screen: once it is dismissed the see-through activity closes too.
 */
public class CouponDismissListener implements DialogInterface.OnDismissListener {
    public final CouponDialogActivity activity;

    public CouponDismissListener(CouponDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finishActivity();
    }
}
