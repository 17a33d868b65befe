/*
 * When the request succeeds, has the series-info screen build its price tabs. The reply object is
 * not read, and failures do nothing.
 */
package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationSeriesInfoActivity;
import com.torvara.library.controller.BusinessHandler;

public class SeriesInfoHandler extends BusinessHandler {

    public final WeddingCelebrationSeriesInfoActivity activity;

    public SeriesInfoHandler(WeddingCelebrationSeriesInfoActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        activity.buildPriceTabs();
    }

    @Override
    public void onFailure(ResultCode data) {

    }
}
