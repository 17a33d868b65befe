/*
 * Appends tags and hot topics from a TopicListData, taken from ClassRegistry, to the search index
 * fragment's lists. It then sets the visibility of the two section titles and refreshes both
 * adapters. Failures are ignored.
 */
package unnamed;

import android.view.View;

import com.torvara.library.controller.BusinessHandler;

/**
 * 获取数据
 */

public class DataLoadHandler
    extends BusinessHandler {

    public final SearchIndexFragment owner;

    public DataLoadHandler(SearchIndexFragment fragment, RequestCallback3 callback) {
        super(callback);
        this.owner = fragment;
    }

    @Override
    public void onSuccess(Object t) {
        // The argument t is not used. The data comes from the registry entry instead.
        final TopicListData model = (TopicListData) ClassRegistry.forCode("76");
        // addAll appends to the entries already in the list rather than replacing them.
        SearchIndexFragment.getSearchKeys(owner).addAll(model.getTags()); //设置标签
        SearchIndexFragment.getHotTopics(owner).addAll(model.getPlates());

        // A non-empty key list hides the key title, and a non-empty topic list shows the hot
        // title.
        if (SearchIndexFragment.getSearchKeys(owner).size() > 0) {
            SearchIndexFragment.getKeyTitle(owner).setVisibility(View.GONE);
        }
        if (SearchIndexFragment.getHotTopics(owner).size() > 0) {
            SearchIndexFragment.getHotTitle(owner).setVisibility(View.VISIBLE);
        }

        SearchIndexFragment.getHotAdapter(owner).notifyDataSetChanged();
        SearchIndexFragment.getKeyAdapter(owner).notifyDataSetChanged();

    }

    @Override
    public void onFailure(ResultCode resultCode) {

    }
}
