package unnamed;

import com.torvara.android.view.hotel.RouteActvity;

/**
 * Answer to the location permission asked by the route map. The map is set up either way; the
 * user's own position just cannot be shown without the permission.
 */
public class PermissionRequestListener implements PermissionRequester.PermissionCallback {
    public final RouteActvity activity;

    public PermissionRequestListener(RouteActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        activity.setupMap();
    }

    @Override
    public void onDenied() {
        activity.showToast("未获得定位权限，无法显示您的位置");
        activity.setupMap();
    }
}
