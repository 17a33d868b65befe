package unnamed;

import com.torvara.android.view.wedding.WeddingWorksDetailAlbumActivityNew;

/**
 * On grant a call dialog is shown; a denial needs no action here.
 */
public class WeddingWorksAlbumCallback implements PermissionRequester.PermissionCallback {

    public WeddingWorksAlbumCallback(WeddingWorksDetailAlbumActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied() {

    }

    @Override
    public void onGranted() {
        activity.showCallDialog();
    }

    public final WeddingWorksDetailAlbumActivityNew activity;
}
