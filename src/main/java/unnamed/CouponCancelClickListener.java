package unnamed;

import android.view.View;

import com.torvara.android.view.card.CouponDialogActivity;

/**
 * "取消" of the coupon sheet closes it (the dismiss listener then closes the screen).
 */
public class CouponCancelClickListener implements View.OnClickListener {
    public final CouponDialogActivity activity;

    public CouponCancelClickListener(CouponDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (CouponDialogActivity.getDialog(activity) != null) {
            CouponDialogActivity.getDialog(activity).dismiss();
        }
    }
}
