package unnamed;

import android.view.View;

import com.torvara.android.model.card.RewardCardsModel;

/**
 * Confirm button of the "申请返利" box: submits the rebate application of the card whose apply
 * button was tapped.
 */
public class ApplyCallback implements View.OnClickListener {
    public final RewardApplyHandler handler;

    public ApplyCallback(RewardApplyHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        RewardCardsModel.RewardCard card = (RewardCardsModel.RewardCard) handler.view.getTag(handler.view.getId());
        RewardCouponsListFragment fragment = handler.owner.fragmentHandler.fragment;
        new RequestTask().applyReward(new RewardApplySubmitHandler(fragment), card.getId());
    }
}
