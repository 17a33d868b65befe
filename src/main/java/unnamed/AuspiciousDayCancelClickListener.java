/*
 * Logs a scored analytics event when the attached cancel view is clicked. The click triggers no
 * other action here, so any dismissal has to happen elsewhere.
 */
package unnamed;

import android.view.View;

public class AuspiciousDayCancelClickListener implements View.OnClickListener {

    public final LuckyDaysClickListener holder;

    public AuspiciousDayCancelClickListener(LuckyDaysClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        AnalyticsHelper.logEventWithScore(holder.activity, "黄道吉日", "AuspiciousDay_Submit_Cancel", "黄道吉日_提交_取消", null);
    }
}
