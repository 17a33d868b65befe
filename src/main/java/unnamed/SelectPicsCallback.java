package unnamed;

import com.torvara.android.widget.album.SelectPicsActivity;

public class SelectPicsCallback implements PermissionRequester.PermissionCallback {
    
    public final SelectPicsActivity activity;
    
    public SelectPicsCallback(SelectPicsActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Only a denial does anything here: the folders are refreshed. A grant leaves the activity
     * unchanged.
     */
    @Override
    public void onDenied() {
        SelectPicsActivity.refreshFolders(activity);
    }
    
    @Override
    public void onGranted() {
    }

}
