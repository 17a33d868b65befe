/*
 * Loads the invitation card list into the card list screen's pager. A List result replaces the
 * activity's cards and notifies the adapter. It then posts an InvitationListRunnable on the pager
 * 20 ms later and refreshes the pager layout.
 */
package unnamed;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.invitations.InvitationCardListActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.List;

public class InvitationCardListHandler extends BusinessHandler {
    public final InvitationCardListActivity activity;

    public InvitationCardListHandler(InvitationCardListActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // A non-List result leaves the screen unchanged. Only onFailure shows the no-connection
        // toast from the string resource.
        if (result instanceof List) {
            activity.cardList = (List) result;
            activity.pagerAdapter.notifyDataSetChanged();
            activity.viewPager.postDelayed(new InvitationListRunnable(this), 20);
            activity.refreshPagerLayout();
        }
    }

    @Override
    public void onFailure(ResultCode c) {
        activity.showToast(activity.getString(R.string.network_no_connect_text));
    }
}
