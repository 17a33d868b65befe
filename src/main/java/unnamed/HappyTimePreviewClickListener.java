/*
 * Debounced click handler for the happy-time preview button. It logs a preview analytics event,
 * then opens the web preview activity through the owning happy-time activity.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.happytime.HappyTimeActivity;
import com.torvara.android.view.happytime.HappyTimeWebActivity;

public class HappyTimePreviewClickListener extends DebouncedClickListener {
    public final HappyTimeActivity activity;

    public HappyTimePreviewClickListener(HappyTimeActivity act) {
        activity = act;
    }

    @Override
    public void onViewClick(View v) {
        AnalyticsHelper.logEvent(activity, "幸福时光", "LoveAlbum_Preview", "预览");
        activity.jumpActivity(HappyTimeWebActivity.class);
    }
}
