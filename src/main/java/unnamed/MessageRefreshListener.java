package unnamed;

import com.torvara.android.view.messageCenter.SelfMessageDetailActivity;

/**
 * Pull down in a conversation loads the older messages (the next page, put before the others).
 */
public class MessageRefreshListener implements com.torvara.android.widget.swiperefresh.SwipeRefreshLayout.OnRefreshListener {
    public final SelfMessageDetailActivity activity;

    public MessageRefreshListener(SelfMessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadMessages(false);
    }
}
