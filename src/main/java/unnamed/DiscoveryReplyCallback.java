package unnamed;

import com.torvara.android.view.discovery.DiscoveryReplyActivity;

/**
 * Submits the reply only when the action reports true. A cancel does nothing.
 */
public class DiscoveryReplyCallback implements ActionCallback {
    public final DiscoveryReplyActivity activity;

    public DiscoveryReplyCallback(DiscoveryReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onResult(boolean z) {
        if (z) {
            DiscoveryReplyActivity.submitReplyFor(this.activity);
        }
    }
}
