/*
 * Turns off the banner's page indicator in TravelMainActivity when the loaded list is null or has
 * fewer than two items. For example, one item hides the indicator, while two leave it as is.
 */
package unnamed;

import com.torvara.android.view.travel.TravelMainActivity;

import java.util.List;

/**
 * Hides the banner indicator when fewer than two items are loaded.
 */
public class TravelMainResultCallback implements AdClickHandler.LoadCallback {

    public final TravelMainActivity activity;

    public TravelMainResultCallback(TravelMainActivity host) {
        this.activity = host;
    }

    @Override
    public boolean onSuccess(Object result) {
        List list = (List) result;
        if(list == null || list.size() < 2)
            this.activity.rollView.showIndicator(false);
        // The result is cast to List, so any other result type fails here; both callbacks return
        // false.
        return false;
    }

    @Override
    public boolean onFailure(ResultCode error) {
        return false;
    }
}
