package unnamed;

import com.torvara.android.view.wedding.WeddingSeriesDetailActivity;

/**
 * On a granted permission it opens the contact dialog; on denial it does nothing.
 */
public class SeriesDetailCallback2 implements PermissionRequester.PermissionCallback {

    public final WeddingSeriesDetailActivity activity;

    public SeriesDetailCallback2(WeddingSeriesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        WeddingSeriesDetailActivity.openContactDialog(this.activity);
    }

    @Override
    public void onDenied() {
    }
}
