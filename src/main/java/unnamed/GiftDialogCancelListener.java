/*
 * Handles the cancel button of the gift dialog: it closes the dialog on every click, then records
 * an analytics event only for hotel orders.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.card.GiftDialogActivity;


/**
 * Closes the gift dialog and, for hotel orders, logs the cancel event.
 */
public class GiftDialogCancelListener implements View.OnClickListener {
    public final GiftDialogActivity activity;

    public GiftDialogCancelListener(GiftDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GiftDialogActivity.dialogOf(activity).dismiss();
        // Logging needs the order type to be none of WEDDING, LVPAI or CELEBRATION and also equal
        // to HOTEL; any other type just closes the dialog.
        if (GiftDialogActivity.getCommCard(activity).getOrderType() != OrderTypes.OrderType.WEDDING
                && GiftDialogActivity.getCommCard(activity).getOrderType() != OrderTypes.OrderType.LVPAI
                && GiftDialogActivity.getCommCard(activity).getOrderType() != OrderTypes.OrderType.CELEBRATION) {
            if (GiftDialogActivity.getCommCard(activity).getOrderType() == OrderTypes.OrderType.HOTEL) {
                AnalyticsHelper.logEventWithScore(activity,
                        "酒店详情", "HotelDetail_Gift_Cancel",
                        "酒店详情_礼包_取消", null);
            }
        }
    }
}
