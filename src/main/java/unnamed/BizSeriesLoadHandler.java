package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationSeriesInfoActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Price list of the business's celebration series (/biz/hunqing/taoxiPrices): the shared page
 * state holds it and the price tabs are built from it.
 */
public class BizSeriesLoadHandler extends BusinessHandler {
    public final WeddingCelebrationSeriesInfoActivity activity;

    public BizSeriesLoadHandler(WeddingCelebrationSeriesInfoActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof WeddingCelebrationPageState) {
            activity.presenter = (WeddingCelebrationPageState) result;
            activity.buildPriceTabs();
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
