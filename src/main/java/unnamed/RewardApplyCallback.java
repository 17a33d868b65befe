package unnamed;

import android.view.View;

import com.torvara.android.model.card.RewardCardsModel;

/**
 * The apply button of a reward card: asks the server whether the card's rebate may be applied
 * for; RewardApplyHandler then asks the user to confirm or shows why not. The card is read from
 * the button's tag stored under the button's own id.
 */
public class RewardApplyCallback extends BaseClickListener {
    public final RewardCouponsListFragment.RewardCardAdapter fragmentHandler;

    public RewardApplyCallback(RewardCouponsListFragment.RewardCardAdapter fragmentHandler) {
        this.fragmentHandler = fragmentHandler;
    }

    @Override
    public void onViewClick(View view) {
        Object tag = view.getTag(view.getId());
        if (!(tag instanceof RewardCardsModel.RewardCard)) {
            return;
        }
        RewardCouponsListFragment fragment = fragmentHandler.fragment;
        AnalyticsHelper.logEvent(fragment.activity, "我的奖品卡券", "My_Reward_Apply", "申请返利");
        new RequestTask().checkRewardApply(new RewardApplyHandler(this, fragment.activity, view),
                ((RewardCardsModel.RewardCard) tag).getId());
    }
}
