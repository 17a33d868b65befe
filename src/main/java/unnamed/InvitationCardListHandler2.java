/*
 * Handles the invitation card list response for its activity. On success it cancels the progress
 * and, if the response is a List, appends it to the activity's card list and rebuilds the adapter.
 * On failure it shows a no-network toast.
 */
package unnamed;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.invitations.InvitationCardListActivityV2;
import com.torvara.library.controller.BusinessHandler;

import java.util.List;

public class InvitationCardListHandler2 extends BusinessHandler {

    public final InvitationCardListActivityV2 activity;

    public InvitationCardListHandler2(InvitationCardListActivityV2 activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response2) {
        activity.loadingLayout.cancleProgress();
        if (response2 instanceof List) {//请求加载请柬成功
            activity.cardList.addAll((List) response2);
            activity.setupAdapter();
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        activity.showToast(activity.getString(R.string.network_no_connect_text));
    }
}
