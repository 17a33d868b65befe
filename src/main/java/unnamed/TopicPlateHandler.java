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
    public void onSuccess2(Object rtnObj) {
        TopicPlateModel topicPlateModel = (TopicPlateModel) rtnObj;
        TopicPlateFragment.setTopicTotal(this.owner, topicPlateModel.getTotal());
        // A null or empty list is replaced by the response's list. Otherwise the new page is
        // appended to it.
        if (TopicPlateFragment.getPageTopics(this.owner) == null || TopicPlateFragment.getPageTopics(this.owner).isEmpty()) {
            TopicPlateFragment.setPageTopics(this.owner, topicPlateModel.getTopicPlateList());
        } else {
            TopicPlateFragment.getPageTopics(this.owner).addAll(topicPlateModel.getTopicPlateList());
        }
        TopicPlateFragment.getSwipeRefresh(this.owner).setRefreshing(false);
        // The page advances only on success. After a failure, the same page is requested again.
        TopicPlateFragment.nextPage(this.owner);
        TopicPlateFragment.getTopicListView(this.owner).onLoadMoreComplete();
        TopicPlateFragment.refreshHeaderInfo(this.owner);
        TopicPlateFragment.rebindTopicAdapter(this.owner);
        // Uses the total stored at the start of this method.
        TopicPlateFragment.refreshListFor(this.owner, TopicPlateFragment.getTopicTotal(this.owner));
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        TopicPlateFragment.getTopicListView(this.owner).onLoadFail();
        TopicPlateFragment.getSwipeRefresh(this.owner).setRefreshing(false);
    }
}
