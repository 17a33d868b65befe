package unnamed;

import android.view.View;

/**
 * "确认" of the gift claim dialog: sends the gift lead.
 */
public class CouponDialogListener implements View.OnClickListener {
    public final GiftCouponCallback callback;

    public CouponDialogListener(GiftCouponCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.dialog.sendLeads(callback.activity);
    }
}
