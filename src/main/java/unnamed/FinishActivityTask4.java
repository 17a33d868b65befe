/*
 * Runnable that finishes the host activity of the given DetailLoadCallback when run.
 */
package unnamed;

/**
 * Wrapper to 'finish' activity
 */
public class FinishActivityTask4 implements Runnable {
    public final DetailLoadCallback callback;
    
    public FinishActivityTask4(DetailLoadCallback parent) {
        this.callback = parent;
    }
    
    @Override
    public void run() {
        this.callback.host.finishActivity();
    }

}
