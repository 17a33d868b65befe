/*
 * Click listener for one photo in the album adapter: it logs an analytics event, then opens
 * SimpleImageActivity through the activity's jumpActivity, with the tapped index as startIndex and
 * the fragment's image list as urls.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.view.common.SimpleImageActivity;

import java.util.ArrayList;

public class WeddingWorkPhotoClickListener implements View.OnClickListener {
    public final WorksDetailAlbumFragment.AlbumAdapter holder;
    public final int index;

    public WeddingWorkPhotoClickListener(WorksDetailAlbumFragment.AlbumAdapter holder, int index) {
        this.holder = holder;
        this.index = index;
    }
    @Override
    public void onClick(View view) {
        AnalyticsHelper.logEvent(this.holder.fragment.activity, "婚庆作品底板页" , "B_HunQing_DetailZP_PhotoClick", "点击大图");
        Intent imgIndent = new Intent(this.holder.fragment.activity, SimpleImageActivity.class);
        imgIndent.putExtra("startIndex", this.index);
        // images must be an ArrayList at runtime or this cast throws.
        imgIndent.putStringArrayListExtra("urls", (ArrayList) this.holder.fragment.images);
        this.holder.fragment.activity.jumpActivity(imgIndent);
    }
}
