package unnamed;

import com.torvara.android.view.wedding.WeddingBizDetailActivity;

/**
 * The call dialog is shown only when the permission is granted; a denial does nothing here.
 */
public class WeddingBizCallback implements PermissionRequester.PermissionCallback {
    public final WeddingBizDetailActivity activity;

    public WeddingBizCallback(WeddingBizDetailActivity weddingBizDetailActivity) {
        this.activity = weddingBizDetailActivity;
    }

    @Override
    public void onGranted() {
        this.activity.showCallDialog();
    }

    @Override
    public void onDenied() {
    }
}
