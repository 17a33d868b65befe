package unnamed;

import android.content.Intent;

import com.torvara.android.BaseActivity;
import com.torvara.android.view.event.EventDetailActivity;
import com.torvara.android.widget.webview.DxlWebView;

/**
 * Opens an event (ticket offer) detail page; the event list (jumpTicketList) opens the same screen
 * for its items.
 */
public class TicketDetailJumpTask implements Runnable {
    public final DxlWebView webView;
    public final String ticketId;

    public TicketDetailJumpTask(DxlWebView webView, String ticketId) {
        this.webView = webView;
        this.ticketId = ticketId;
    }

    @Override
    public void run() {
        BaseActivity activity = (BaseActivity) webView.mContext;
        Intent intent = new Intent(activity, EventDetailActivity.class);
        intent.putExtra("id", ticketId);
        activity.jumpActivity(intent);
    }
}
