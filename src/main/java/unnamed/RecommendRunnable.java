/*
 * When run, asks the owner's activity to handle the "recommend" action with no argument.
 */
package unnamed;

public class RecommendRunnable implements Runnable {
    public final ThreadDetailJsCallback owner;

    public RecommendRunnable(ThreadDetailJsCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.handleAction("recommend",null);
    }
}
