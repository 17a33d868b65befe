/*
 * An event listener that finishes the honeymoon order fragment's activity on any event, ignoring
 * the event object.
 */
package unnamed;

public class FinishActivityCallback implements EventListener {
    public final HoneymoonOrderFragment activity;

    public FinishActivityCallback(HoneymoonOrderFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object obj) {
        this.activity.finishActivity();
    }
}
