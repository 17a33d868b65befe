package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.widget.album.ImageAlbumActivity;
import com.torvara.android.widget.album.SelectPicsActivity;

/**
 * A tap on a folder of the album picker opens its images in the check-box grid. The picker waits for its result (code 2 ends the selection, 0 cancels, 1 comes back to the
 * folders).
 */
public class FolderItemClickListener implements AdapterView.OnItemClickListener {

    public final SelectPicsActivity activity;

    public FolderItemClickListener(SelectPicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // pendingResult blocks repeated taps until the album screen has answered.
        if (activity.pendingResult || activity.folders == null || position >= activity.folders.size()) {
            return;
        }
        Intent intent = new Intent(activity, ImageAlbumActivity.class);
        intent.putExtra("data", activity.folders.get(position));
        intent.putExtra("maxSize", SelectPicsActivity.getMaxSize(activity));
        activity.pendingResult = true;
        activity.startActivityForResult(intent, 0);
    }
}
