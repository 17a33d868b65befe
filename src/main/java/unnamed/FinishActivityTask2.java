/*
 * Runnable that finishes the SendReplyHandler's activity when run, so the finish can be posted.
 */
package unnamed;

public class FinishActivityTask2 implements Runnable {
    public final SendReplyHandler owner;

    public FinishActivityTask2(SendReplyHandler e) {
        owner = e;
    }

    @Override
    public void run() {
        owner.activity.finishActivity();
    }
}
