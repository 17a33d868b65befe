/*
 * Handles the title bar clicks of the templates screen, where only the first right button does
 * anything.
 */
package unnamed;

import com.torvara.android.view.invitations.TemplatesActivity;
import com.torvara.android.widget.DxlTitleView;

public class TemplatesSaveListener implements DxlTitleView.TitleClickListener {
    public final TemplatesActivity activity;

    public TemplatesSaveListener(TemplatesActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLeftButtonClick() {
        return false;
    }

    @Override
    public void onRightButton1Click() {
        AnalyticsHelper.logEvent(activity, "喜帖_保存", "WeddingInvitation_Save_Photo", "图片");
        // Logs the save event, then posts the cover photo task to the activity's handler, so the
        // task runs in a later message rather than inside this click.
        activity.mHandler.post(activity.new CoverPhotoTask(true));
    }

    @Override
    public void onRightButton2Click() {
    }
}
