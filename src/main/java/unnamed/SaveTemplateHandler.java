/*
 * Response handler for saving an invitation template. On success it checks a result flag before
 * confirming, closing the screen and setting the card creation screen's static shouldRefresh flag.
 * A failure shows the no-connection text.
 */
package unnamed;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.invitations.CreateInvitationCardActivity;
import com.torvara.android.view.invitations.TemplatesActivity;
import com.torvara.library.controller.BusinessHandler;

public class SaveTemplateHandler extends BusinessHandler {

    public final TemplatesActivity activity;
    public final ItemView.TitleDescription request;

    public SaveTemplateHandler(TemplatesActivity templatesactivity, RequestCallback3 requestcallback,
                               ItemView.TitleDescription titledescription) {

        super(requestcallback);
        this.activity = templatesactivity;
        this.request = titledescription;
    }

    @Override
    public void onSuccess(Object obj) {

        // The outcome is read from the object given at construction, not from obj; only a title of
        // exactly "1" counts as saved, and anything else, null included, shows the failure toast.
        if ("1".equals(request.getTitle())) {
            activity.showToast("保存成功");
            activity.finishActivity();
            CreateInvitationCardActivity.shouldRefresh = true;
        } else activity.showToast("保存失败！");
    }

    @Override
    public void onFailure(ResultCode resultcode) {

        // Every failure code gets the same no-connection message.
        activity.showToast(this.activity.getString(R.string.network_no_connect_text));
    }
}
