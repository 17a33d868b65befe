package unnamed;

import com.torvara.android.widget.album.SelectPicsActivity;

public class SelectPicsCallback implements PermissionRequester.PermissionCallback {
    
    public final SelectPicsActivity activity;
    
    public SelectPicsCallback(SelectPicsActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Once the permission is granted the folders are refreshed. A denial leaves the activity
     * unchanged.
     */
    @Override
    public void onGranted() {
        SelectPicsActivity.refreshFolders(activity);
    }
    
    @Override
    public void onDenied() {
    }

}
