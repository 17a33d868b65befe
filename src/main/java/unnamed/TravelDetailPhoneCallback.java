package unnamed;

import com.torvara.android.view.travel.TravelDetailActivity;

/**
 * Call-phone permission on a travel series page: once granted the contact sheet opens.
 */
public class TravelDetailPhoneCallback implements PermissionRequester.PermissionCallback {
    public final TravelDetailActivity activity;

    public TravelDetailPhoneCallback(TravelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        TravelDetailActivity.showCallDialog(activity);
    }

    @Override
    public void onDenied() {
        activity.showToast("需要拨打电话权限才能联系商家");
    }
}
