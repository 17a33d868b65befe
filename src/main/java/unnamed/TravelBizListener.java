package unnamed;

import com.torvara.android.view.travel.TravelBizDetailActivity;

/**
 * Travel 商家权限许可请求回调接口实现
 */
public class TravelBizListener implements PermissionRequester.PermissionCallback{
    public final TravelBizDetailActivity activity;

    public TravelBizListener(TravelBizDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied() {
    }

    /**
     * The call dialog is shown only on grant. A denial does nothing here.
     */
    @Override
    public void onGranted() {
        this.activity.showCallDialog();
    }
}
