/*
 * Event listener that finishes the held activity on every event it receives, ignoring the payload.
 */
package unnamed;

import com.torvara.android.view.weddingCar.WeddingCarShopcartActivity;

public class CartFinishListener implements EventListener {
    public final WeddingCarShopcartActivity activity;

    public CartFinishListener(WeddingCarShopcartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object o) {
        activity.finishActivity();
    }
}
