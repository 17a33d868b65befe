/*
 * Callback that submits the activity's reply only when it receives a true flag; a false flag and
 * load() both do nothing, so no reply is sent.
 */
package unnamed;

import com.torvara.android.view.discovery.DiscoveryReplyActivity;

public class DiscoveryReplyCallback implements ActionCallback3 {
    public final DiscoveryReplyActivity activity;

    public DiscoveryReplyCallback(DiscoveryReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void load() {
    }

    @Override
    public void setLoading(boolean loggedIn) {
        if (loggedIn) {
            this.activity.submitReply();
        }
    }
}
