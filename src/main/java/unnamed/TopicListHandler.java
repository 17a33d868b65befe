/*
 * Handles paged list loads for the user's thread list fragment. The fragment's type chooses how
 * the result is read: type 1 fills the replies list, while types 0 and 2 fill the topics list from
 * different page result classes. Each success ends the load-more state, marks the list fully
 * loaded on the last page, replaces the list contents and then tells the fragment the load
 * finished. A failure reports it to the list view and steps the page counter back.
 */
package unnamed;

import com.torvara.android.model.social.Reply;
import com.torvara.android.model.social.TopicPlate;
import com.torvara.library.controller.BusinessHandler;

import java.util.List;

public class TopicListHandler extends BusinessHandler {
    @Override
    public void onFailure(ResultCode resultcode) {
        MyThreadListFragment.getListView(owner).onLoadFail();
        // The page counter is stepped back together with the failure report, so the fragment's
        // page number does not count this failed load.
        MyThreadListFragment.decrementPage(owner);
    }

    @Override
    public void onSuccess(Object obj) {
        MyThreadListFragment.getListView(owner).onLoadMoreComplete();
        switch (MyThreadListFragment.getType(owner)) {
        // An unknown type changes no list but still reaches notifyLoadFinished below.
        default:
            break;

        case 1:
            // The cast must match the type; a result object of another class throws
            // ClassCastException before any list is touched.
            ReplyPageResult replyPageResult = (ReplyPageResult) obj;
            List<Reply> list1 = replyPageResult.getList();
            // The last-page flag is set before the list is refilled, so the list view stops
            // offering more pages even if the new list is empty.
            if (replyPageResult.isLastPage())
                MyThreadListFragment.getListView(owner)
                        .onAllLoaded();
            // Clears the list before adding: the parsers hand back every page loaded so far, so
            // the list is replaced rather than appended to.
            MyThreadListFragment.getReplies(owner).clear();
            MyThreadListFragment.getReplies(owner).addAll(list1);
            break;

        case 2:
            // Types 0 and 2 both end up in the same topics list, differing only in the page result
            // class they expect.
            TopicPageResult topicPageResult = (TopicPageResult) obj;
            List<TopicPlate> list2 = topicPageResult.getList();
            if (topicPageResult.isLastPage())
                MyThreadListFragment.getListView(owner)
                        .onAllLoaded();
            MyThreadListFragment.getTopics(owner).clear();
            MyThreadListFragment.getTopics(owner).addAll(list2);
            break;

        case 0:
            TopicPlatePageResult topicPlatePageResult = (TopicPlatePageResult) obj;
            List<TopicPlate> list = topicPlatePageResult.getList();
            if (topicPlatePageResult.isLastPage())
                MyThreadListFragment.getListView(owner)
                        .onAllLoaded();
            MyThreadListFragment.getTopics(owner).clear();
            MyThreadListFragment.getTopics(owner).addAll(list);
            break;
        }
        // Runs for every type, unknown ones included, once the lists have been updated.
        MyThreadListFragment.notifyLoadFinished(owner);
    }

    public TopicListHandler(
            MyThreadListFragment myThreadListFragment,
            RequestCallback3 requestCallback) {
        super(requestCallback);
        owner = myThreadListFragment;
    }

    public final MyThreadListFragment owner;
}
