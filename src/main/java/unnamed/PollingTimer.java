package unnamed;

/**
 * Timer whose ticks RefreshTimerTask delivers: each tick while it runs, and it stops after the
 * first tick unless it repeats.
 */
public abstract class PollingTimer {
    public boolean running;

    public abstract boolean isRepeating();

    public abstract void onTick(int value);

    public abstract void stopTimer();

    public static boolean isRunning(PollingTimer timer) {
        return timer.running;
    }

    public static void onTick(PollingTimer timer, int value) {
        timer.onTick(value);
    }

    public static void stopTimer(PollingTimer timer) {
        timer.stopTimer();
    }
}
