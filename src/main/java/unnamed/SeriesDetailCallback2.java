package unnamed;

import com.torvara.android.view.wedding.WeddingSeriesDetailActivity;

/**
 * On a denied permission it still opens the contact dialog; on grant it does nothing.
 */
public class SeriesDetailCallback2 implements PermissionRequester.PermissionCallback {

    public final WeddingSeriesDetailActivity activity;

    public SeriesDetailCallback2(WeddingSeriesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied() {
        WeddingSeriesDetailActivity.openContactDialog(this.activity);
    }

    @Override
    public void onGranted() {
    }
}
