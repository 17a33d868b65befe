package unnamed;

import com.torvara.android.view.happytime.HapyTimeEditAlbumActivity;

/**
 * Only a denial acts, by running the album limit check on the host's activity.
 */
public class HapyTimeAlbumCallback implements PermissionRequester.PermissionCallback {
    public final AlbumPermissionCallback host;

    public HapyTimeAlbumCallback(AlbumPermissionCallback host) {
        this.host = host;
    }

    @Override
    public void onGranted() {
    }

    @Override
    public void onDenied() {
        this.host.activity.addPhotoWithLimit();
    }
}
