/*
 * Handles the series-detail response for a wedding fragment. A result of the expected model type
 * is stored on the fragment, given the fragment's bizId, and then bound to the views. Failures are
 * ignored.
 */
package unnamed;

import com.torvara.android.model.wedding.WeddingSeriesDetailModel;
import com.torvara.library.controller.BusinessHandler;

public class SeriesDetailHandler2 extends BusinessHandler {
    public final WeddingSeriesDetailFragment fragment;

    public SeriesDetailHandler2(WeddingSeriesDetailFragment fragment, RequestCallback3 callback) {
        super(callback);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        // Responses that arrive after the activity has started finishing are dropped, so nothing
        // is bound to a closing screen.
        if ((data instanceof WeddingSeriesDetailModel) && !this.fragment.activity.isFinishing()) {
            this.fragment.seriesModel = (WeddingSeriesDetailModel) data;
            // Stamps the model with the fragment's bizId before the series is bound.
            this.fragment.seriesModel.setId(this.fragment.bizId);
            this.fragment.bindSeriesInfo();
        }
    }

    @Override
    public void onFailure(ResultCode code) {
    }

}
