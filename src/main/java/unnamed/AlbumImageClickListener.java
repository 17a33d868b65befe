/*
 * Opens the full-screen image viewer from an album cell. It passes the tapped position as
 * startIndex and the album's image path list, so the viewer opens at the tapped image.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.view.common.SimpleImageActivity;
import com.torvara.android.view.wedding.WeddingBizDetailAlbumActivity;

import java.util.ArrayList;

public class AlbumImageClickListener implements View.OnClickListener {

    public final WeddingBizDetailAlbumActivity.AlbumAdapter host;
    public final int index;

    public AlbumImageClickListener(WeddingBizDetailAlbumActivity.AlbumAdapter adapter, int i) {
        host = adapter;
        index = i;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(host.outerActivity, SimpleImageActivity.class);
        intent.putExtra("startIndex", index);
        // The list returned by getImagePaths is cast to ArrayList, so it must actually be one or
        // this line throws ClassCastException.
        intent.putStringArrayListExtra("urls", (ArrayList) WeddingBizDetailAlbumActivity.getImagePaths(host.outerActivity));
        host.outerActivity.jumpActivity(intent);
    }
}
