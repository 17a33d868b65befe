/*
 * On the lucky-days submit confirmation, logs the submit event with no extra parameters and runs
 * the activity's hotel search. It then routes the app's own list URI through DeepLinkRouter,
 * passing the activity in both of its first two arguments.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.torvara.android.view.more.LuckyDaysActivity;

public class LuckyDaysSubmitListener implements View.OnClickListener {
    public final LuckyDaysClickListener host;

    public LuckyDaysSubmitListener(LuckyDaysClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.logEventWithScore(host.activity, "黄道吉日", "AuspiciousDay_Submit_Ok_Order", "黄道吉日_提交_确定", null);
        LuckyDaysActivity.invokeSearchHotels(host.activity);
        LuckyDaysActivity activity = host.activity;
        DeepLinkRouter.openUri(activity, activity, Uri.parse("torvara://hy/sj/list"), null);
    }
}
