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

    /**
     * The touch handler as this runnable knows it: it applies its current value while a callback
     * is set. The TouchHandler of the app is the list's drag-to-reorder manager, another class.
     */
    public abstract static class TouchHandler {
        public Object callback;

        public abstract int getCurrentValue();

        public abstract void applyValue(int value);
    }
}
