package unnamed;

import com.torvara.android.view.CityListActivity;

/**
 * Runs off the main thread while the city list is open: waits (up to 10 s) for the city location
 * started by the splash to finish, then shows its outcome in the list header on the main thread
 * (CityLocationChecker).
 */
public class CityListWaiter implements Runnable {

    public static final long TIMEOUT_MS = 10000L;
    public static final long STEP_MS = 100L;

    public final CityListActivity activity;

    public CityListWaiter(CityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        long waited = 0L;
        while (!CityListActivity.getLocator(activity).isLoaded() && waited < TIMEOUT_MS) {
            if (activity.isFinishing()) {
                return;
            }
            try {
                Thread.sleep(STEP_MS);
            } catch (InterruptedException e) {
                return;
            }
            waited += STEP_MS;
        }
        if (!activity.isFinishing()) {
            activity.runOnUiThread(new CityLocationChecker(this));
        }
    }
}
