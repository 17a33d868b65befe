/*
 * Sets the selected position of the message list, in the activity held by the send listener, to
 * the fixed index 130.
 */
package unnamed;

import com.torvara.android.view.messageCenter.SelfMessageDetailActivity;

public class ScrollToBottomRunnable implements Runnable {

    public final MessageSendClickListener host;

    public ScrollToBottomRunnable(MessageSendClickListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        SelfMessageDetailActivity.getListView(host.activity).setSelection(130);
    }
}
