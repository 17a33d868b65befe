package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationWorksDetailActivity;

/**
 * Call-phone permission on a celebration works page: once granted the contact dialog opens with
 * the event data kept when the button was pressed.
 */
public class ContactCallListener implements PermissionRequester.PermissionCallback {
    public final WeddingCelebrationWorksDetailActivity activity;

    public ContactCallListener(WeddingCelebrationWorksDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        activity.showContactDialog(activity.extraParams);
    }

    @Override
    public void onDenied() {
        activity.showToast("需要拨打电话权限才能联系商家");
    }
}
