/*
 * Title bar handler for the card page editor. The left button asks the activity to discard and
 * reports the click as handled. The first right button saves: a page with no image slots is saved
 * directly, a page whose slots are not all pictured gets a toast, and a fully pictured page starts
 * the image upload. With no page model, nothing happens beyond the optional analytics event.
 */
package unnamed;

import android.text.TextUtils;

import com.torvara.android.model.invitations.newcard.CardImgModel;
import com.torvara.android.view.invitations.RenderPageEditActivity;
import com.torvara.android.view.invitations.RenderView;
import com.torvara.android.widget.DxlTitleView;

import java.util.List;

public class TitleSaveListener implements DxlTitleView.TitleClickListener {
    public final RenderPageEditActivity activity;

    public TitleSaveListener(RenderPageEditActivity renderPageEditActivity) {
        this.activity = renderPageEditActivity;
    }

    @Override
    public void onRightButton2Click() {
    }

    @Override
    public boolean onLeftButtonClick() {
        RenderPageEditActivity.requestDiscard(this.activity);
        return true;
    }

    @Override
    public void onRightButton1Click() {
        // The save event is logged only when the open flag is 1, and before any checks, so it is
        // logged even if the save is then blocked.
        if (RenderPageEditActivity.getOpenFlag(this.activity) == 1) {
            AnalyticsHelper.logEvent(this.activity, "喜贴_编辑封面", "B_XiTie_BianJiFengMian_Save", "保存");
        }
        if (RenderPageEditActivity.getPageModel(this.activity) != null) {
            int slotCount;
            int filledCount = 0;
            List<CardImgModel> imgModels = RenderPageEditActivity.getPageModel(this.activity).getImgModels();
            if (imgModels != null) {
                slotCount = RenderPageEditActivity.getPageModel(this.activity).getImgModels().size();
            } else {
                slotCount = 0;
            }
            // A null image-model list and an empty one both go straight to saveCard, with no
            // upload.
            if (slotCount < 1) {
                this.activity.saveCard();
                return;
            }

            // Count the image slots that already have a picture
            List<RenderView.RenderImageTag> imageInfoList = RenderPageEditActivity.getRenderView(this.activity).getImageInfoList();
            int picturedSlots = 0;
            // A null info list leaves filledCount at 0, so any page that has slots is blocked.
            if (imageInfoList != null) {
                for (RenderView.RenderImageTag next : imageInfoList) {
                    if (!TextUtils.isEmpty(next.getUrl())) {
                        picturedSlots++;
                    }
                }
                filledCount = picturedSlots;
            }
            // Example: 3 slots and 2 tags with URLs give 2 < 3, so the toast shows; with 3 such
            // tags the page uploads. More pictured tags than slots also pass.
            if (filledCount < slotCount) {
                this.activity.showToast("请完成照片选择");
                return;
            }

            // A fully pictured page goes to uploadImages rather than saveCard.
            this.activity.uploadImages();
        }
    }
}
