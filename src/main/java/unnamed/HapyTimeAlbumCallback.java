package unnamed;

import com.torvara.android.view.happytime.HapyTimeEditAlbumActivity;

/**
 * Once the camera/storage permission is granted, opens the photo picker within the album limit.
 */
public class HapyTimeAlbumCallback implements PermissionRequester.PermissionCallback {
    public final AlbumPermissionCallback host;

    public HapyTimeAlbumCallback(AlbumPermissionCallback host) {
        this.host = host;
    }

    @Override
    public void onGranted() {
        this.host.activity.addPhotoWithLimit();
    }

    @Override
    public void onDenied() {
    }
}
