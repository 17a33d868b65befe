/*
 * Handles the series detail reply for its screen. It stores the model, adds it to the screen's
 * series list and binds it to the views.
 */
package unnamed;

import com.torvara.android.model.weddingCelebration.WeddingCelebrationSeriesDetailModel;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationSeriesDetailActivity;
import com.torvara.library.controller.BusinessHandler;

public class SeriesDetailDataHandler extends BusinessHandler
{
    public final WeddingCelebrationSeriesDetailActivity activity;

    public SeriesDetailDataHandler(WeddingCelebrationSeriesDetailActivity activity, RequestCallback3 callback)
    {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object)
    {
        // Non-matching replies are dropped, and so are replies that arrive after the screen has
        // begun finishing, so views that are closing are never bound.
        if ((object instanceof WeddingCelebrationSeriesDetailModel) && !activity.isFinishing())
        {
            activity.seriesDetail = (WeddingCelebrationSeriesDetailModel) object;
            // Every successful reply adds to the list, so each repeated request adds another
            // entry.
            WeddingCelebrationSeriesDetailActivity.getSeriesList(activity).add(activity.seriesDetail);
            activity.bindSeriesDetail();
        }
    }

    @Override
    public void onFailure(ResultCode resultCode)
    {}
}
