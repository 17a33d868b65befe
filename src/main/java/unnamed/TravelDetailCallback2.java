/*
 * After a permission request, places the business phone call only when permission is granted. A
 * denial does nothing.
 */
package unnamed;

import com.torvara.android.view.travel.TravelDetailActivity;

public class TravelDetailCallback2 implements PermissionRequester.PermissionCallback {
    private final TravelDetailActivity activity;

    public TravelDetailCallback2(TravelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied() {
    }

    @Override
    public void onGranted() {
        activity.callBizPhone();
    }
}
