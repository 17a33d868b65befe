/*
 * Click listener for one photo in the works album grid: it logs an analytics event, then opens
 * SimpleImageActivity with the tapped position as startIndex and the fragment's whole image path
 * list as urls, so the viewer can page through every photo starting at the tapped one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.view.common.SimpleImageActivity;

import java.util.ArrayList;

public class PhotoClickListener2 implements View.OnClickListener {

    /**
     * 位置
     */
    public final int position;

    /**
     * holder
     */
    public final WorksAlbumFragment.ImageAdapter holder;

    /**
     * 构造
     */
    public PhotoClickListener2(WorksAlbumFragment.ImageAdapter imageAdapter, int position) {
        holder = imageAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.logEvent(holder.fragment.activity, "婚纱作品底板页", "B_HunSha_DetailZP_PhotoClick", "点击大图");
        Intent intent = new Intent(holder.fragment.activity, SimpleImageActivity.class);
        intent.putExtra("startIndex", position);
        // The cast holds only while imagePaths is an ArrayList; any other List type fails
        // here at runtime.
        intent.putStringArrayListExtra("urls", (ArrayList<String>) holder.fragment.imagePaths);
        holder.fragment.activity.jumpActivity(intent);
    }
}
