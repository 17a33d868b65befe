/*
 * Request callback that sends the result of a gift claim back to the presenter and the gift dialog
 * screen. It keeps both references so that either branch can act on that exact screen.
 */
package unnamed;

import com.torvara.android.view.card.GiftDialogActivity;
import com.torvara.library.controller.BusinessHandler;

public class GiftDialogHandler extends BusinessHandler {
    public final GiftDialogActivity activity;
    public final WeddingOrder presenter;

    /**
     * Success tells the presenter; a failure closes the progress and says the claim failed.
     */
    public GiftDialogHandler(WeddingOrder presenter, RequestCallback3 context,
                             GiftDialogActivity activity) {
        super(context);
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // The activity is handed to the presenter so it can update the dialog that started the
        // request.
        this.presenter.onRequestSuccess(activity);
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        // The loading indicator is dismissed before the failure toast appears, so the two are not
        // shown together.
        presenter.dismissLoading(activity);
        activity.showGetGiftToast(false);
    }

}
