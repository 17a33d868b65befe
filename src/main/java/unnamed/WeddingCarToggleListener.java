package unnamed;

import com.torvara.android.view.weddingCar.WeddingCarCreateOrderActivity;
import com.zcw.togglebutton.ToggleButton;

/**
 * Out-of-ring toggle on the car order screen: records the choice and recomputes the price.
 */
public class WeddingCarToggleListener implements ToggleButton.a {

    public final WeddingCarCreateOrderActivity activity;

    public WeddingCarToggleListener(WeddingCarCreateOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(boolean on) {
        activity.overRingEnabled = on;
        // The price is recomputed without the full-screen loading state.
        activity.updatePriceView(false);
    }
}
