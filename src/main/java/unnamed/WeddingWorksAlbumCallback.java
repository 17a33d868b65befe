package unnamed;

import com.torvara.android.view.wedding.WeddingWorksDetailAlbumActivityNew;

/**
 * On denial a call dialog is shown instead; a grant needs no action here.
 */
public class WeddingWorksAlbumCallback implements PermissionRequester.PermissionCallback {

    public WeddingWorksAlbumCallback(WeddingWorksDetailAlbumActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {

    }

    @Override
    public void onDenied() {
        activity.showCallDialog();
    }

    public final WeddingWorksDetailAlbumActivityNew activity;
}
