package unnamed;

import com.torvara.android.view.card.GiftDialogActivity;
import com.torvara.library.controller.BusinessHandler;

public class GiftDialogHandler extends BusinessHandler {
    public final GiftDialogActivity activity;
    public final WeddingOrder presenter;

    /**
     * Only success matters here: it tells the presenter, and failures are ignored.
     */
    public GiftDialogHandler(WeddingOrder presenter, RequestCallback3 context,
                             GiftDialogActivity activity) {
        super(context);
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public void onSuccess2(Object result) {
        this.presenter.onRequestSuccess(activity);
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }

}
