/*
 * Handles a tap on a share target in the invitation preview: it logs an analytics event first,
 * then shares to the channel named by the tapped view's tag.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.view.invitations.PreviewWebViewActivity;

public class InvitationItemClickListener implements ShareManager.OnShareItemClickListener {
    public final PreviewWebViewActivity activity;

    public InvitationItemClickListener(PreviewWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AnalyticsHelper.logEvent(activity, "喜帖", "WeddingInvitation_Share_button", "分享");
        // String.valueOf turns a missing tag into the text "null" instead of throwing.
        String channel = String.valueOf(view.getTag());
        PreviewWebViewActivity.callShareToPlatform(activity, channel);
    }
}
