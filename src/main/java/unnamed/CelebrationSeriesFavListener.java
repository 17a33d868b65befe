/*
 * Handles the response to a celebration series request. On success with a series detail model, it
 * copies the favourite flag into the activity's series detail and refreshes the favourite icon.
 * Failures are ignored.
 */
package unnamed;

import com.torvara.android.model.weddingCelebration.WeddingCelebrationSeriesDetailModel;
import com.torvara.library.controller.BusinessHandler;

public class CelebrationSeriesFavListener
extends BusinessHandler {
    public final CelebrationSeriesFavoriteCallback owner;

    public CelebrationSeriesFavListener(CelebrationSeriesFavoriteCallback celebrationSeriesFavoriteCallback, RequestCallback3 requestCallback3) {
        super(requestCallback3);
        this.owner = celebrationSeriesFavoriteCallback;
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }

    @Override
    public void onSuccess(Object object) {
        // Any other result type is ignored, so the icon changes only when a detail model arrives.
        if (object instanceof WeddingCelebrationSeriesDetailModel) {
            this.owner.holder.activity.seriesDetail.setIsFav(((WeddingCelebrationSeriesDetailModel)object).getIsFav());
            this.owner.holder.activity.refreshFavoriteIcon();
        }
    }
}
