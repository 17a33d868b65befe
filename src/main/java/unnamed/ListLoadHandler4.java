/*
 * Handles one page of a list load for the held activity, either replacing the list on refresh or
 * appending to it.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;

import java.util.List;

public class ListLoadHandler4 extends BusinessHandler {
    public final FinishableActivity activity;
    public final boolean refresh;

    public ListLoadHandler4(FinishableActivity finishableActivity, RequestCallback3 requestCallback, boolean refresh) {
        super(requestCallback);
        this.activity = finishableActivity;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(Object obj) {
        // A null result shows the load-failure state and leaves the list untouched.
        if (obj != null) {
            List list = (List) obj;
            this.activity.listView.onLoadMoreComplete();
            if (this.refresh) {
                this.activity.listView.setAdapter(this.activity.adapter);
                this.activity.topicPlates.clear();
                // An empty refresh shows the no-result state and returns before the progress is
                // cancelled.
                if (list.size() == 0) {
                    this.activity.loadingLayout.showSnsNoSearchResult();
                    return;
                }
            }
            this.activity.topicPlates.addAll(list);
            // Fewer than ten items marks the end: a page of 7 calls onAllLoaded, while a full page
            // of 10 leaves further loading possible.
            if (list.size() < 10) {
                this.activity.listView.onAllLoaded();
            }
            this.activity.adapter.notifyDataSetChanged();
            this.activity.loadingLayout.cancleProgress();
            return;
        }
        this.activity.loadingLayout.showErrorLoadFail();
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
