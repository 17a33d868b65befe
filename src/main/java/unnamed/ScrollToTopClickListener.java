/*
 * Click listener that smoothly scrolls TopicPlateFragment's topic list back to its first item,
 * position 0, on each tap.
 */
package unnamed;

import android.view.View;

/**
 * 滚动到顶部点击监听器
 */
public class ScrollToTopClickListener implements View.OnClickListener {

    public final TopicPlateFragment owner;

    public ScrollToTopClickListener(TopicPlateFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.topicListView.smoothScrollToPosition(0);
    }
}
