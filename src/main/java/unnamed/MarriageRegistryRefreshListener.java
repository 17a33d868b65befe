/*
 * Connects the swipe-to-refresh gesture on the marriage registry screen to reloading its
 * registrations, so each pull triggers one load.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.torvara.android.view.more.MarriageRegistryActivity;

public class MarriageRegistryRefreshListener implements SwipeRefreshLayout.OnRefreshListener{
    public final MarriageRegistryActivity activity;

    public MarriageRegistryRefreshListener(MarriageRegistryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadRegistrations();
    }
}
