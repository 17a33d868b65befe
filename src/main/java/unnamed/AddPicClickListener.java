/*
 * Handles a tap on a page's add-picture control by logging an analytics event and then opening
 * SelectPicsActivity. The intent carries the picture limit and the card and page models as extras.
 * The view's context is cast to GetPicturesActivity, which supplies cardListModel and performs the
 * navigation through jumpActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.model.invitations.newcard.CardPageModel;
import com.torvara.android.view.invitations.GetPicturesActivity;
import com.torvara.android.view.invitations.RenderPageEditActivity;
import com.torvara.android.widget.album.SelectPicsActivity;

import java.util.List;

public class AddPicClickListener implements View.OnClickListener {
    public final GetPicturesActivity.PageAdapter adapter;
    public final List pics;
    public final CardPageModel pageModel;
    public AddPicClickListener(final GetPicturesActivity.PageAdapter adapter, final List pics, final CardPageModel pageModel) {
        super();
        this.adapter = adapter;
        this.pics = pics;
        this.pageModel = pageModel;
    }
    
    @Override
    public void onClick(final View view) {
        // Page items are inflated with the pictures screen as their context.
        final GetPicturesActivity activity = (GetPicturesActivity) view.getContext();
        // The second label includes the picture count, so three pictures give
        // "B_BianJiXiTie_PinTu_3ZhangPinTu". The page model's getImgLoophole value is passed as
        // the third argument.
        AnalyticsHelper.logEvent(activity, "\u7f16\u8f91\u559c\u8d34_\u6dfb\u52a0\u62fc\u56fe", "B_BianJiXiTie_PinTu_" + this.pics.size() + "ZhangPinTu", this.pageModel.getImgLoophole());
        final Intent intent = new Intent(activity, SelectPicsActivity.class);
        // maxSize is added only for a non-empty list and equals its size. With four pictures the
        // extra is 4, and with none it is absent.
        if (this.pics != null && this.pics.size() > 0) {
            intent.putExtra("maxSize", this.pics.size());
        }
        intent.putExtra("list", true);
        intent.putExtra("isJumpToClazz", true);
        intent.putExtra("param_cardlist_model", activity.cardListModel);
        intent.putExtra(RenderPageEditActivity.PAGE_MODEL_KEY, this.pageModel);
        activity.jumpActivity(intent);
    }
}
