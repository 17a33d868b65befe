package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationMainActivity;

import java.util.List;

/**
 * Banners of the wedding celebration home loaded: with fewer than two there is nothing to page
 * through, so the page indicator is hidden. The roll view itself is handled by the ad loader.
 */
public class ImageLoadCallback implements AdClickHandler.LoadCallback {
    public final WeddingCelebrationMainActivity activity;

    public ImageLoadCallback(WeddingCelebrationMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSuccess(Object result) {
        List list = result instanceof List ? (List) result : null;
        if (list == null || list.size() < 2) {
            activity.imageRollView.showIndicator(false);
        }
        return false;
    }

    @Override
    public boolean onFailure(ResultCode resultCode) {
        return false;
    }
}
