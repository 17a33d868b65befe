/*
 * Click handler for the create button on the happy time screen: it logs the LoveAlbum_Create
 * analytics event, then calls the activity's checkNetworkAndLoad.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.happytime.HappyTimeActivity;

public class LoveAlbumCreateClickListener extends DebouncedClickListener {

    public final HappyTimeActivity activity;

    /**
     * Instantiates a new click listener.
     *
     * @param activity the activity
     */
    public LoveAlbumCreateClickListener(HappyTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        AnalyticsHelper.logEvent(activity, "幸福时光", "LoveAlbum_Create", "新建");
        activity.checkNetworkAndLoad();
    }
}
