/*
 * Forwards the list's load-more request to the message fragment's static loader with false, so
 * reaching the list end fetches more messages.
 */
package unnamed;

import com.torvara.android.widget.DxlLoadMoreListView;

public class HostLoadMoreListener implements DxlLoadMoreListView.LoadMoreListener {
    public final SelfMessageFragment owner;

    public HostLoadMoreListener(SelfMessageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadMore() {
        SelfMessageFragment.loadMessages(this.owner, false);
    }
}
