package unnamed;

import com.torvara.android.widget.album.SelectPicsActivity;

public class SelectPicsCallback implements PermissionRequester.PermissionCallback {
    
    public final SelectPicsActivity activity;
    
    public SelectPicsCallback(SelectPicsActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Only a grant does anything here: the folders are read and shown. A denial leaves the
     * activity unchanged.
     */
    @Override
    public void onDenied() {
    }
    
    @Override
    public void onGranted() {
        SelectPicsActivity.refreshFolders(activity);
    }

}
