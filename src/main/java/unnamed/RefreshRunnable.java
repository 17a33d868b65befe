package unnamed;

public class RefreshRunnable implements Runnable {

    public final TouchHandler owner;

    public RefreshRunnable(TouchHandler touchhandler) {
        owner = touchhandler;
    }

    /**
     * Skips the update when no callback is set.
     */
    public void run() {
        if (owner.callback != null)
            owner.applyValue(owner.getCurrentValue());
    }
}
