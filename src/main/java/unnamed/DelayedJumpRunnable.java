package unnamed;

import com.torvara.android.view.ordergift.OrderGiftAddressSubmitActivity;

/**
 * Runs two seconds after the address was sent: the form closes and the order gift home, shown
 * again, reloads the application list.
 */
public class DelayedJumpRunnable implements Runnable {
    public final OrderGiftAddressSubmitActivity activity;

    public DelayedJumpRunnable(OrderGiftAddressSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.finishActivity();
        }
    }
}
