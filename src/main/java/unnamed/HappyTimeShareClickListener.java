/*
 * Click handler for the album share button, reached through DebouncedClickListener's onViewClick.
 * It logs an analytics event, then asks the activity to load its albums.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.happytime.HappyTimeActivity;

public class HappyTimeShareClickListener extends DebouncedClickListener {
    public final HappyTimeActivity activity;

    public HappyTimeShareClickListener(HappyTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        AnalyticsHelper.logEvent(activity, "幸福时光", "LoveAlbum_Share", "分享");
        activity.loadAlbums();
    }
}
