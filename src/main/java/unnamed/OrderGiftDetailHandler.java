package unnamed;

import com.torvara.android.model.ordergift.OrderGift;
import com.torvara.android.view.ordergift.OrderGiftDetailActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Order gift detail reply: the gift is kept on the screen and painted; a reply without a gift
 * shows the load failure.
 */
public class OrderGiftDetailHandler extends BusinessHandler {
    public final OrderGiftDetailActivity activity;

    public OrderGiftDetailHandler(OrderGiftDetailActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof OrderGift) {
            OrderGiftDetailActivity.setOrderGift(activity, (OrderGift) result);
            OrderGiftDetailActivity.showGiftData(activity);
        } else {
            activity.loadingLayout.showErrorLoadFail();
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
