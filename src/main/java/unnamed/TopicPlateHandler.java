/*
 * Merges one page of topic plates into the owning fragment, then updates its loading state and
 * views. The first page adopts the response's list, and later pages append to it. Each success
 * stops the refresh spinner, increments the page counter, completes load-more and rebinds. Failure
 * marks load-more as failed and stops the spinner.
 */
package unnamed;

import com.torvara.android.model.social.TopicPlateModel;
import com.torvara.library.controller.BusinessHandler;

/**
 * 功能描述:获取话题板块的消息Page
 */
public class TopicPlateHandler extends BusinessHandler {
    public final TopicPlateFragment owner;

    public TopicPlateHandler(TopicPlateFragment owner, RequestCallback3 callback) {
        super(callback);
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object rtnObj) {
        TopicPlateModel topicPlateModel = (TopicPlateModel) rtnObj;
        this.owner.topicTotal = topicPlateModel.getTotal();
        // A null or empty list takes the response's list object itself, and later pages are
        // appended to that object.
        if (this.owner.pageTopics == null || this.owner.pageTopics.isEmpty()) {
            this.owner.pageTopics = topicPlateModel.getTopicPlateList();
        } else {
            this.owner.pageTopics.addAll(topicPlateModel.getTopicPlateList());
        }
        this.owner.swipeRefresh.setRefreshing(false);
        // The page counter advances on every success, even when the returned list is empty.
        this.owner.page++;
        this.owner.topicListView.onLoadMoreComplete();
        this.owner.bindHeaderInfo();
        this.owner.bindTopicAdapter();
        this.owner.refreshList(this.owner.topicTotal);
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        this.owner.topicListView.onLoadFail();
        this.owner.swipeRefresh.setRefreshing(false);
    }
}
