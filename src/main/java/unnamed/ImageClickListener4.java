/*
 * Logs an analytics event and then opens the tapped album image in the simple image viewer. The
 * adapter's fragment supplies both the activity used for navigation and the image paths. The index
 * fixed at construction picks the starting image.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.view.common.SimpleImageActivity;

import java.util.ArrayList;

public class ImageClickListener4 implements View.OnClickListener {
    public final int index;
    public final WeddingWorksAlbumFragment.AlbumAdapter holder;

    public ImageClickListener4(WeddingWorksAlbumFragment.AlbumAdapter holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.logEvent(holder.fragment.travelActivity, "旅拍作品底板页", "B_LvPai_DetailZP_PhotoClick", "点击大图");
        Intent intent = new Intent(holder.fragment.travelActivity, SimpleImageActivity.class);
        intent.putExtra("startIndex", index);
        // The cast is needed because putStringArrayListExtra takes an ArrayList; if imagePaths
        // holds any other list type, the cast throws ClassCastException.
        intent.putStringArrayListExtra("urls", (ArrayList<String>) holder.fragment.imagePaths);
        holder.fragment.travelActivity.jumpActivity(intent);
    }
}
