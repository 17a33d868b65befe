/*
 * Opens search from the home screen. It logs an analytics event, puts a fragment from
 * ActionController.createFragment(0) into a static slot on the search container activity, starts
 * that activity and sets a slide-from-bottom transition.
 */
package unnamed;

import android.view.View;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.SearchFragmentContainerActivity;

public class SearchClickListener extends DebouncedClickListener {
    public final HomeFragment owner;

    public SearchClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onViewClick(View view) {
        AnalyticsHelper.logEvent(HomeFragment.getHostContext(this.owner), "首页", "B_Home_Search", "搜索");
        // Set before the launch so the fragment is already in place when the container starts.
        SearchFragmentContainerActivity.pendingFragment = ActionController.createFragment(0);
        this.owner.jumpActivity(SearchFragmentContainerActivity.class);
        HomeFragment.getHostActivity(this.owner).overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
    }
}
