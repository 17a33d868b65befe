/*
 * Ties a wedding car order activity and a request callback to a business handler. Its success and
 * failure hooks are both empty, so it adds no reply handling of its own.
 */
package unnamed;

import com.torvara.android.view.weddingCar.WeddingCarCreateOrderActivity;
import com.torvara.library.controller.BusinessHandler;

public class WeddingCarOrderHandler extends BusinessHandler {
    public final WeddingCarCreateOrderActivity activity;

    public WeddingCarOrderHandler(WeddingCarCreateOrderActivity weddingCarCreateOrderActivity, RequestCallback3 requestCallback3) {
        super(requestCallback3);
        this.activity = weddingCarCreateOrderActivity;
    }

    @Override
    public void onSuccess(Object obj) {
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
