/*
 * Action sheet callback that, when the first item is picked, logs an analytics event with the
 * stored params and starts a call intent for the stored phone number through the activity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationSimpleWorksDetailActivity;

import java.util.Map;

public class PhoneDialCallback implements ActionSheetDialog.ClickCallback {

    /**
     * 活动
     */
    public final WeddingCelebrationSimpleWorksDetailActivity activity;

    /**
     * 参数
     */
    public final Map<String,String> params;

    /**
     * 电话
     */
    public final String phone;

    /**
     * 构造
     */
    public PhoneDialCallback(WeddingCelebrationSimpleWorksDetailActivity activity, Map<String, String> params, String phone) {
        this.activity = activity;
        this.params = params;
        this.phone = phone;
    }

    @Override
    public void onItemSelected(int i) {
        // Only index 0 acts; every other selection is ignored.
        if (i == 0) {
            AnalyticsHelper.logEventWithScore(activity, "婚庆作品底板页", "B_HunQing_DetailZP_PhoneBottom", "点击"+NumberUtils.getText(), params);
            // The intent is started only when the helper reports that the dial action can be
            // handled; otherwise the tap only logs.
            if (DisplayUtils.isIntentAvailable(activity, Intent.ACTION_DIAL)) {
                // The tel: URI carries the phone string exactly as passed in.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                activity.jumpActivity(intent);
            }
        }
    }
}
