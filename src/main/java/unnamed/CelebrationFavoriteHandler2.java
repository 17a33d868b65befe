package unnamed;

import com.torvara.android.model.weddingCelebration.WeddingCelebrationModel;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Applies the refreshed favorite flag from a WeddingCelebrationModel result to the detail
 * activity; results of any other type and failures are ignored.
 */
public class CelebrationFavoriteHandler2 extends BusinessHandler {

    public final CelebrationFavoriteRefresher owner;

    public CelebrationFavoriteHandler2(
			CelebrationFavoriteRefresher refresher,
                                       RequestCallback3 requestCallback) {
        super(requestCallback);
        owner = refresher;
    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof WeddingCelebrationModel) {
            WeddingCelebrationModel celebrationModel = (WeddingCelebrationModel) data;
            // Skips the update while the activity is finishing, so a late response does not touch
            // a closing screen.
            if (!owner.parent.activity.isFinishing()) {
                owner.parent.activity.detailModel.setIs_favorite(
                        celebrationModel.getIs_favorite());
            }
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
