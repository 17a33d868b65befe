/*
 * Receives an event result and, when it is not null, passes it to the activity as the shopping
 * cart count.
 */
package unnamed;

import com.torvara.android.view.weddingCar.WeddingCarDetailActivity;

public class CarDetailResultListener implements EventListener {
    public final WeddingCarDetailActivity activity;

    public CarDetailResultListener(WeddingCarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object result) {
        if (result != null) {
            // The cast requires an Integer; any other type throws ClassCastException.
            activity.setShopcartCount((Integer) result);
        }
    }
}
