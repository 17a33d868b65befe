package unnamed;

import com.torvara.android.view.invitations.InvitationDSPActivity;
import com.torvara.android.widget.DxlTitleView;

import java.util.ArrayList;

/**
 * Title bar of the reorder/delete pages screen: back goes through the unsaved-changes check, the
 * right button saves the card with the pages in their new order (InvitationSaveEventListener
 * then closes the screen).
 */
public class InvitationDSPTitleListener implements DxlTitleView.TitleClickListener {
    public final InvitationDSPActivity activity;

    public InvitationDSPTitleListener(InvitationDSPActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLeftButtonClick() {
        activity.handleBack();
        return true;
    }

    @Override
    public void onRightButton1Click() {
        activity.cardListModel.setPageModels(new ArrayList<>(activity.pageModels));
        activity.pageSizeHelper.save(activity, activity.cardListModel, true);
    }

    @Override
    public void onRightButton2Click() {
    }
}
