/*
 * Runnable that calls finishActivity on the holder's activity when it runs.
 */
package unnamed;

public class FinishActivityRunnable2 implements Runnable {
    public final ActivityHolder2 holder;

    public FinishActivityRunnable2(ActivityHolder2 holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.finishActivity();
    }
}
