package unnamed;

/**
 * Closes the search page's activity; posted with a short delay by DelayedClickListener so the
 * tap's feedback shows first.
 */
public class FinishActivityTask3 implements Runnable {
    public final DelayedClickListener owner;

    public FinishActivityTask3(DelayedClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // A page no longer attached has no activity left to close.
        if (owner.host.activity != null) {
            owner.host.activity.finishActivity();
        }
    }
}
