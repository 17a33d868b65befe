/*
 * Handles the result of a gift order request for a callback that holds a presenter and the gift
 * dialog activity. Success marks the user as having ordered, reports the order model to analytics
 * and tells the presenter the order succeeded. Failure shows the localized failure message and
 * then dismisses the loading indicator.
 */
package unnamed;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.card.GiftDialogActivity;
import com.torvara.library.controller.BusinessHandler;

public class GiftOrderHandler extends BusinessHandler {
    public final GiftDialogCallback owner;

    public GiftOrderHandler(GiftDialogCallback owner2, RequestCallback3 callback) {
        super(callback);
        this.owner = owner2;
    }

    @Override
    public void onSuccess(Object outputModule) {
        // The flag is keyed by the current user id, so each user gets their own true entry.
        PrefsStore.get("user_order_flag").putBoolean(UserSession.getUserId(), true);
        TalkingDataTracker.getInstance().trackOrderModel(outputModule);
        this.owner.presenter.onOrderSuccess(this.owner.activity);
    }

    @Override
    public void onFailure(ResultCode result) {
        BasePresenter basePresenter = this.owner.presenter;
        GiftDialogActivity giftDialogActivity = this.owner.activity;
        basePresenter.showMessage(giftDialogActivity, giftDialogActivity.getString(R.string.create_gift_order_fail));
        this.owner.presenter.dismissLoading((BaseActivity) this.owner.activity);
    }
}
