/*
 * Handles the reply-list result for MyReplyListFragment. On success it reads the parsed result
 * from ClassRegistry under a code chosen by the fragment's type, zeroes that type's counter,
 * replaces the shown replies and advances the page. On failure it shows the failure states.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;

import java.util.ArrayList;
import java.util.List;

public class PostQuoteListHandler extends BusinessHandler {
    public final MyReplyListFragment owner;

    public PostQuoteListHandler(MyReplyListFragment myReplyListFragment, RequestCallback3 requestCallback3) {
        super(requestCallback3);
        this.owner = myReplyListFragment;
    }

    @Override
    public void onSuccess(Object obj) {
        MyReplyListFragment.getLoadingLayout(this.owner).cancleProgress();
        MyReplyListFragment.getReplyListView(this.owner).onLoadMoreComplete();
        List arrayList = new ArrayList();
        // Type 1 uses the UserProfileHolder under "77" and the "postNum" counter; any other type
        // uses the TopicDetailHolder under "74" and "quoteNum".
        if (MyReplyListFragment.getType(this.owner) == 1) {
            UserProfileHolder postResult = (UserProfileHolder) ClassRegistry.forCode("77");
            arrayList.addAll(postResult.getReplies());
            if (postResult.isAllLoaded()) {
                MyReplyListFragment.getReplyListView(this.owner).onAllLoaded();
            }
            // The counter is zeroed in preferences first, then prompts are reloaded with no
            // callback passed.
            PrefsStore.getInstance().putInt("postNum", 0);
            new BbsApiClient().loadPostPrompts(null);
        } else {
            TopicDetailHolder quoteResult = (TopicDetailHolder) ClassRegistry.forCode("74");
            arrayList.addAll(quoteResult.getReplies());
            if (quoteResult.isAllLoaded()) {
                MyReplyListFragment.getReplyListView(this.owner).onAllLoaded();
            }
            PrefsStore.getInstance().putInt("quoteNum", 0);
            new BbsApiClient().loadPrompts(null);
        }
        // The replies are gathered first, then they replace the fragment's list rather than being
        // appended to it. The page counter advances only on success.
        MyReplyListFragment.getReplies(this.owner).clear();
        MyReplyListFragment.getReplies(this.owner).addAll(arrayList);
        this.owner.onLoadFinished();
        MyReplyListFragment.getAndIncrementPage(this.owner);
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        MyReplyListFragment.getLoadingLayout(this.owner).cancleProgress();
        MyReplyListFragment.getReplyListView(this.owner).onLoadFail();
        MyReplyListFragment.getSwipeRefresh(this.owner).setRefreshing(false);
        MyReplyListFragment.getLoadingLayout(this.owner).loadFail();
    }
}
