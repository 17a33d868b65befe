/*
 * Handles the edit tap, which reaches onViewClick through the DebouncedClickListener base, by
 * logging the analytics event and then opening the album editor with the bottom slide animation.
 */
package unnamed;

import android.view.View;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.happytime.HapyTimeEditAlbumActivity;
import com.torvara.android.view.happytime.HappyTimeActivity;

/**
 * "编辑" on the happy-time page: opens the album editor on the existing album.
 */
public class EditAlbumListener extends DebouncedClickListener {
    public final HappyTimeActivity activity;

    public EditAlbumListener(HappyTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        AnalyticsHelper.logEvent(activity, "幸福时光", "LoveAlbum_Edit", "编辑");
        activity.jumpActivity(HapyTimeEditAlbumActivity.class);
        activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
    }
}
