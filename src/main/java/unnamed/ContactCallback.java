package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationSimpleWorksDetailActivity;

import java.util.Map;

/**
 * Call-phone permission for "contact the business" on a celebration work: once granted the
 * business's number (or the service line when it has none) is dialled.
 */
public class ContactCallback implements PermissionRequester.PermissionCallback {
    public final WeddingCelebrationSimpleWorksDetailActivity activity;
    public final Map params;

    public ContactCallback(WeddingCelebrationSimpleWorksDetailActivity activity, Map params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onGranted() {
        AnalyticsHelper.logEventWithScore(activity, "婚庆作品底板页", "B_HunQing_DetailZP_CallSJ_Phone", "联系商家_号码", params);
        String number = TextUtils.isEmpty(activity.thirdCall) ? "4001234567"
                : activity.thirdCall.replaceAll("#", Uri.encode("#"));
        if (DisplayUtils.canHandleAction(activity, Intent.ACTION_DIAL)) {
            activity.jumpActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
        }
    }

    @Override
    public void onDenied() {
        activity.showToast("需要拨打电话权限才能联系商家");
    }
}
