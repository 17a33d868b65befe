package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.view.invitations.InvitationCardListActivityV2;
import com.torvara.android.view.invitations.InvitationIndexActivity;

/**
 * The "add" slot after the cards on the invitation list: opens the template list to make a new
 * card.
 */
public class AddCardClickListener implements View.OnClickListener {
    public final InvitationIndexActivity.CardAdapter adapter;

    public AddCardClickListener(InvitationIndexActivity.CardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Grid items are inflated with the invitation list as their context.
        InvitationIndexActivity activity = (InvitationIndexActivity) v.getContext();
        AnalyticsHelper.logEvent(activity, "喜帖首页", "B_XiTie_Add", "新建喜帖");
        activity.jumpActivity(new Intent(activity, InvitationCardListActivityV2.class));
    }
}
