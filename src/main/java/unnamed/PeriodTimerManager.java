/*
 * Process-wide singleton that owns one non-daemon Timer and the application context, which
 * getContext exposes. When the sync policy is periodic, schedulePeriodTimer queues one
 * PeriodTimerTask to run after the configured number of minutes. Under any other policy nothing is
 * scheduled.
 */
package unnamed;

import android.content.Context;

import java.util.Timer;

public class PeriodTimerManager {

    public Timer timer = null;
    public Context context = null;

    public static volatile PeriodTimerManager instance;

    public static final PeriodTimerManager getInstance(Context ctx) {
        // Double-checked locking on the volatile field, so other threads see a fully built
        // instance. The Context passed on later calls is ignored once the instance exists.
        if (instance == null) {
            synchronized (PeriodTimerManager.class) {
                if (instance == null) {
                    instance = new PeriodTimerManager(ctx);
                }
            }
        }

        return instance;
    }

    public PeriodTimerManager(Context ctx) {
        // Keeps the application context rather than the caller's, so the singleton does not keep
        // an activity alive.
        context = ctx.getApplicationContext();
        timer = new Timer(false);
    }

    public static Context getContext(PeriodTimerManager manager) {
        return manager.context;
    }

    public final void schedulePeriodTimer() {
        if (SyncPolicy.PERIOD == DeviceInfo.getSyncPolicy()) {
            // The minutes setting becomes milliseconds; for example, 15 minutes gives 1000 * 60 *
            // 15 = 900000.
            long delay = 1000 * 60 * DeviceInfo.getPeriodMinutes(); // uint: min
            if (DeviceInfo.isDebugEnabled()) {
                KeyUtil.getLogger().debug("setupPeriodTimer delay:" + delay);
            }

            PeriodTimerTask task = new PeriodTimerTask(this);
            if (timer != null) {
                if (DeviceInfo.isDebugEnabled()) {
                    KeyUtil.getLogger().debug("setupPeriodTimer schedule delay:" + delay);
                }

                // No period is given to schedule, so each call queues a single run.
                timer.schedule(task, delay);
            } else {
                if (DeviceInfo.isDebugEnabled()) {
                    KeyUtil.getLogger().error("setupPeriodTimer schedule timer == null");
                }
            }
        }

    }
}
