/*
 * On any event, asks the activity's mDynamicPermissionsHelp for camera permission, passing a new
 * HapyTimeAlbumCallback that wraps this listener; the event object itself is ignored.
 */
package unnamed;

import com.torvara.android.view.happytime.HapyTimeEditAlbumActivity;

public class AlbumPermissionCallback implements EventListener {
    public final HapyTimeEditAlbumActivity activity;

    public AlbumPermissionCallback(HapyTimeEditAlbumActivity hapyTimeEditAlbumActivity) {
        this.activity = hapyTimeEditAlbumActivity;
    }

    @Override
    public void onEvent(Object obj) {
        this.activity.mDynamicPermissionsHelp.requestCameraPermission(new HapyTimeAlbumCallback(this));
    }
}
