/*
 * On each run, passes its fixed value to the PollingTimer's onTick while the timer is running,
 * then stops the timer if it is not repeating; a timer that is not running is simply stopped.
 */
package unnamed;

import java.util.TimerTask;

public class RefreshTimerTask extends TimerTask {

    public final PollingTimer timer;
    public final int value;

    public RefreshTimerTask(PollingTimer timer, int value) {
        super();
        this.timer = timer;
        this.value = value;
    }

    @Override
    public void run() {
        // Catching Throwable keeps a failure from killing the java.util.Timer thread.
        try {
            if (PollingTimer.isRunning(timer)) {
                PollingTimer.onTick(timer, value);
                if (!timer.isRepeating()) {
                    PollingTimer.stopTimer(timer);
                }
            } else {
                PollingTimer.stopTimer(timer);
            }
        } catch (final Throwable e) {
            e.printStackTrace();
        }
    }
}
