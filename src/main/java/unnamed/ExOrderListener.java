package unnamed;

import android.app.Activity;

/**
 * Listens on "activity_exorder": once the order started from this screen is done, the screen
 * closes.
 */
public class ExOrderListener implements EventListener {
    public final Activity activity;

    public ExOrderListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object data) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
