package unnamed;

import com.torvara.android.view.weddingCar.WeddingCarCreateOrderActivity;
import com.zcw.togglebutton.ToggleButton;

/**
 * Toggle listener that records the new switch state on the order screen and clears its state flag.
 */
public class WeddingCarToggleListener implements ToggleButton.a {

    public final WeddingCarCreateOrderActivity activity;

    public WeddingCarToggleListener(WeddingCarCreateOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(boolean on) {
        WeddingCarCreateOrderActivity.setToggleState(activity,on);
        // Cleared after every toggle, whatever the new state.
        WeddingCarCreateOrderActivity.setStateFlag(activity, false);
    }
}
