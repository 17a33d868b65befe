package unnamed;

import com.torvara.android.model.weddingCelebration.WeddingCelebrationSeriesDetailModel;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationWorksDetailActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Series detail reloaded for a celebration works page after a login: its favourite flag becomes
 * the page's state and the icon is refreshed.
 */
public class TaoxiDetailHandler extends BusinessHandler {
    public final WeddingCelebrationWorksCallback owner;
    public final WeddingCelebrationWorksDetailActivity activity;

    public TaoxiDetailHandler(WeddingCelebrationWorksCallback owner, WeddingCelebrationWorksDetailActivity activity) {
        super(activity);
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof WeddingCelebrationSeriesDetailModel && !activity.isFinishing()) {
            String fav = ((WeddingCelebrationSeriesDetailModel) result).getIsFav();
            if (fav != null) {
                activity.favoriteState = fav;
            }
            activity.updateFavorIcon();
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
