/*
 * Handles the response of an invitation-info request for the create-invitation screen, reading the
 * loaded info from the activity's presenter rather than from the success payload.
 */
package unnamed;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.invitations.InvitationInfo;
import com.torvara.android.view.invitations.CreateInvitationCardActivity;
import com.torvara.library.controller.BusinessHandler;

public class InvitationInfoHandler extends BusinessHandler {

    public final CreateInvitationCardActivity activity;

    public InvitationInfoHandler(CreateInvitationCardActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        InvitationInfo invitationInfo = activity.presenter.getInvitationInfo();
        // An empty bride name is treated as a failed load and only shows an error toast.
        if (!invitationInfo.getBride_name().isEmpty()) {
            activity.pagerAdapter.loadCoverImage(invitationInfo.getCover_img());
            activity.showSplash();

            DatabaseManager.getInstance().saveInvitation(invitationInfo);

            // A null template list counts as zero pages, so the label reads "1/0".
            int size = invitationInfo.getTemplateInfoList() == null ? 0 : invitationInfo.getTemplateInfoList().size();
            activity.pageCount = size;
            activity.pageNumText.setText("1/" + activity.pageCount);
            activity.pagerAdapter.notifyDataSetChanged();
            activity.pagerAdapter.refreshWithInfo(invitationInfo);
            activity.presenter.setTemplateId(Integer.parseInt(invitationInfo.getTemplate_id()));
            // template_id is one-based while pages are zero-based, so "3" selects page 2; a
            // non-numeric id makes parseInt throw NumberFormatException.
            activity.selectPage(Integer.parseInt(invitationInfo.getTemplate_id()) - 1);
        } else {
            activity.showToast("加载数据出错");
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        activity.showToast(activity.getString(R.string.network_no_connect_text));
    }
}
