package unnamed;

import com.torvara.android.view.wedding.WeddingBizDetailActivity;

/**
 * Result of the call-phone permission asked before dialling the wedding business: once granted,
 * the bottom "contact business" action sheet with the number is shown.
 */
public class CallPermissionCallback implements PermissionRequester.PermissionCallback {
    public final WeddingBizDetailActivity activity;

    public CallPermissionCallback(WeddingBizDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        activity.showCallDialog();
    }

    @Override
    public void onDenied() {
        activity.showToast("需要拨打电话权限才能联系商家");
    }
}
