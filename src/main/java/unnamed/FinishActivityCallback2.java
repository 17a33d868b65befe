/*
 * Calls finishActivity on the held fragment for every event it receives, whatever the event object
 * is.
 */
package unnamed;

public class FinishActivityCallback2 implements EventListener {

    public final MyFragment target;
    public FinishActivityCallback2(final MyFragment target){
        this.target = target;
    }

    @Override
    public void onEvent(Object event) {
        target.finishActivity();
    }
}
