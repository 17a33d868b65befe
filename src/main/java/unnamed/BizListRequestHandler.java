/*
 * Finishes a story-list request for StoryListFragment. On success it dismisses the loading layout,
 * fills the list and stops the pull-to-refresh spinner; on failure it only stops the spinner.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;

/**
 * Handles the story list request and stops the refresh indicator.
 */
public class BizListRequestHandler extends BusinessHandler {

    public final StoryListFragment fragment;

    public BizListRequestHandler(StoryListFragment fragment, RequestCallback3 callback) {
        super(callback);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        StoryListFragment.getLoadingLayout(this.fragment).cancleProgress();
        StoryListFragment.populateListOf(this.fragment);
        StoryListFragment.getSwipeRefreshLayout(this.fragment).setRefreshing(false);
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        // Stopping the refresh on failure as well keeps the swipe indicator from spinning on after
        // an error.
        StoryListFragment.getSwipeRefreshLayout(this.fragment).setRefreshing(false);
    }
}
