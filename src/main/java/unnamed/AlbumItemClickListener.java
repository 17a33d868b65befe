/*
 * Opens the thumbnail screen for the album tapped in the picture picker and waits for its result
 * with request code 0. It passes along the picker's size limit, the chosen folder and the shared
 * list of already selected paths.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.widget.album.ImageAlbumListActivity;
import com.torvara.android.widget.album.SelectPicsActivity;

import java.util.ArrayList;

public class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    public final SelectPicsActivity activity;

    public AlbumItemClickListener(SelectPicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // pendingResult stops a repeated tap from launching a second screen while a result is
        // awaited; this class sets it but never clears it.
        if (activity.pendingResult) {
            return;
        }
        activity.pendingResult = true;

        /**
         * which album be selected, jump to thumbnail view.
         */
        Intent intent = new Intent(activity, ImageAlbumListActivity.class);
        intent.putExtra("maxSize", SelectPicsActivity.getMaxSize(activity));
        // pass data
        intent.putExtra("data", activity.folders.get(position));
        intent.putStringArrayListExtra("selectedImages", (ArrayList) SelectPicsActivity.selectedPaths);
        activity.startActivityForResult(intent, 0);
    }
}
