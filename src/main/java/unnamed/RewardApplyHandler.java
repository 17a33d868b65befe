/*
 * Business callback for a reward application request. On success, a TitleDescription titled "1"
 * opens a confirm popup naming the tapped card's reward, with an ApplyCallback wrapping this
 * handler as its action. Any other title shows the description as a toast. Failures do nothing.
 */
package unnamed;

import android.view.View;

import com.torvara.android.model.card.RewardCardsModel;
import com.torvara.library.controller.BusinessHandler;

/**
 * 申请返利
 * */
public class RewardApplyHandler extends BusinessHandler {

    /**
     * 持有外部类引用
     * */
    public final RewardApplyCallback owner;
    public final View view;

    public RewardApplyHandler(RewardApplyCallback cardsFragment, RequestCallback3 requestCallback, View item) {
        super(requestCallback);
        owner = cardsFragment;
        view = item;
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }

    /**
     * 申请返利回调
     * */
    @Override
    public void onSuccess(Object obj) {
        if (obj instanceof ItemView.TitleDescription) {
            ItemView.TitleDescription td = (ItemView.TitleDescription) obj;
            if (td.getTitle().equals("1")) {
                // The card model is read from the item view's tag stored under the view's own id,
                // so the view must carry that tag before this runs.
                owner.fragmentHandler.fragment.showExcutePopbox("申请返利", ((RewardCardsModel.RewardCard) view.getTag(view
                        .getId())).getRewardTitle() + "只能使用在用户订婚宴，在收银台付款时，可直接抵用现金，您是否要申请返利？",
                        "取消", "申请", null, new ApplyCallback(this));
            } else {
                owner.fragmentHandler.fragment.showToast(td.getDescription());
            }
        }
    }
}
