package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.torvara.android.model.invitations.SingleTempleInfo;
import com.torvara.android.view.invitations.TemplatesActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * The chosen template arrived (kept in the shared invitation data by InvitationTempleLoader): its
 * frame is shown over the picture, and its sample picture fills the movable image until the user
 * picks a photo.
 */
public class TemplateFetchHandler extends BusinessHandler {
    public final TemplatesActivity activity;

    public TemplateFetchHandler(TemplatesActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        SingleTempleInfo info = activity.photoHelper.getTemplateInfo();
        if (info == null) {
            activity.showToast("模板加载失败，请稍后重试");
            return;
        }
        ImageLoader.getInstance().displayImage(info.getTemp_url(), activity.templateImage);
        if (activity.selectedImagePath.isEmpty()) {
            activity.displayTouchImage(info.getImage_url());
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
