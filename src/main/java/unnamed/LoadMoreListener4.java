package unnamed;

import com.torvara.android.widget.DxlLoadMoreListView;

/**
 * TopicPlateFragment related listener - loads more items when the list asks for them.
 */
public class LoadMoreListener4 implements DxlLoadMoreListView.LoadMoreListener {

  public final TopicPlateFragment owner;

  public LoadMoreListener4(TopicPlateFragment topicPlateFragment) {
    owner = topicPlateFragment;
  }

  @Override
  public void onLoadMore() {
    // false asks for the next page instead of a reload.
    owner.loadTopics(false);
  }

}
