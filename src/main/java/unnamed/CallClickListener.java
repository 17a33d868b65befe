/*
 * Handles the action sheet on a wedding series detail screen. Choosing the first item logs a call
 * event and, when the device can handle a dial intent, starts a call to the stored number through
 * the activity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.torvara.android.view.wedding.WeddingSeriesDetailActivity;

public class CallClickListener implements ActionSheetDialog.ClickCallback {
  public final WeddingSeriesDetailActivity activity;
  public final String phoneNumber;
  public CallClickListener(WeddingSeriesDetailActivity activity, String phoneNumber) {
    this.activity = activity;
    this.phoneNumber = phoneNumber;
  }

  @Override public void onItemSelected(int index) {
    // Any other index does nothing.
    if (index == 0) {
      //统计拨打电话信息
      AnalyticsHelper.logEvent(activity,
          "婚纱套系底板页",
          "B_SheYing_Call",
          "点击" + NumberUtils.getSuffix());
      // With no matching handler, no intent is started and only the event is logged.
      if (DisplayUtils.isIntentAvailable(activity, Intent.ACTION_DIAL)) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        activity.jumpActivity(intent);
      }
    }
  }
}
