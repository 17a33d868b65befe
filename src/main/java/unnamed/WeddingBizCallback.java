package unnamed;

import com.torvara.android.view.wedding.WeddingBizDetailActivity;

/**
 * The call dialog is shown only when the permission is denied; granting does nothing here.
 */
public class WeddingBizCallback implements PermissionRequester.PermissionCallback {
    public final WeddingBizDetailActivity activity;

    public WeddingBizCallback(WeddingBizDetailActivity weddingBizDetailActivity) {
        this.activity = weddingBizDetailActivity;
    }

    @Override
    public void onDenied() {
        this.activity.showCallDialog();
    }

    @Override
    public void onGranted() {
    }
}
