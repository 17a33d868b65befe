/*
 * Handles a click on a call choice in a dialog on the car detail screen. It closes the dialog, and
 * then, if the dial action can be handled, starts a phone intent and logs a scored analytics event
 * tagged with the car id.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.torvara.android.view.weddingCar.WeddingCarDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class CarCallClickListener implements View.OnClickListener {

    public final WeddingCarDetailActivity activity;
    public final Dialog dialog;
    public final String phone;

    public CarCallClickListener(WeddingCarDetailActivity activity, Dialog dialog, String phone) {
        this.activity = activity;
        this.dialog = dialog;
        this.phone = phone;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the availability check, so it closes even when no call is
        // placed.
        dialog.dismiss();
        if (DisplayUtils.isActionAvailable(activity, Intent.ACTION_DIAL)) {
            // A null or empty phone falls back to the fixed number built into the tel: URI.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + (TextUtils.isEmpty(phone) ? "4000000000" : phone)));
            activity.jumpActivity(intent);

            Map<String, String> keyValue = new HashMap<String, String>();
            keyValue.put("itemId", activity.carId);
            AnalyticsHelper.logEventWithScore(activity, "婚车底板页", "B_HunChuDetail_Call_Phone", "婚车车系底页_联系顾问_号码", keyValue);
        }

    }
}
