package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.view.invitations.EditInvitationActivity;

/**
 * Share sheet of the invitation editor (ShareManager.showShareSheetWithSms): the picked row is
 * mapped to its platform key in the sheet's order and the card is shared there.
 */
public class EditInvitationShareListener implements ShareManager.OnShareItemClickListener {
    /** Same order as the rows of showShareSheetWithSms. */
    public static final String[] PLATFORMS = {"weixin_friend", "weixin_timeline", "weibo", "qq_client", "message"};

    public final EditInvitationActivity activity;

    public EditInvitationShareListener(EditInvitationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        if (position >= 0 && position < PLATFORMS.length) {
            activity.share(PLATFORMS[position]);
        }
    }
}
