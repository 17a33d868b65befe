package unnamed;

import com.torvara.android.view.happytime.HapyTimeEditAlbumActivity;

/**
 * Once the permission is granted, runs the album limit check on the host's activity.
 */
public class HapyTimeAlbumCallback implements PermissionRequester.PermissionCallback {
    public final AlbumPermissionCallback host;

    public HapyTimeAlbumCallback(AlbumPermissionCallback host) {
        this.host = host;
    }

    @Override
    public void onDenied() {
    }

    @Override
    public void onGranted() {
        this.host.activity.addPhotoWithLimit();
    }
}
