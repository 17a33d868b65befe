/*
 * Load callback for AdClickHandler that hides the car list image roll's indicator when fewer than
 * two pictures arrive.
 */
package unnamed;

import com.torvara.android.view.weddingCar.WeddingCarListActivity;

import java.util.List;

public class WeddingCarListCallback implements AdClickHandler.LoadCallback {

    public final WeddingCarListActivity activity;

    /**
     * 构造
     */
    public WeddingCarListCallback(WeddingCarListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSuccess(Object result) {
        List picItems = (List) result;
        // A null result or a single picture leaves nothing to page through, so the indicator is
        // turned off; this callback never turns it back on.
        if (picItems == null || picItems.size() < 2) {
            WeddingCarListActivity.getImageRollView(activity).showIndicator(false);
        }
        return false;
    }

    @Override
    public boolean onFailure(ResultCode resultCode) {
        return false;
    }
}
