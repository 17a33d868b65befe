package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationSeriesInfoActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Detail (intro, team, service) of one celebration series: the shared page state holds it and
 * the page renders it.
 */
public class SeriesInfoLoadHandler extends BusinessHandler {
    public final WeddingCelebrationSeriesInfoActivity activity;

    public SeriesInfoLoadHandler(WeddingCelebrationSeriesInfoActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof WeddingCelebrationPageState) {
            activity.presenter = (WeddingCelebrationPageState) result;
            activity.renderModel(activity.presenter.getSeriesInfoModel());
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
