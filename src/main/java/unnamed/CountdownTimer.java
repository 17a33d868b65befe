package unnamed;

/**
 * Timer whose run (message 1000) and cancel (message 1001) TimerHandler delivers.
 */
public interface CountdownTimer {
    void onRun();

    void onCancel();
}
