/*
 * Event listener that finishes the given consult activity whenever an event arrives and ignores
 * the event payload.
 */
package unnamed;

import com.torvara.android.view.profile.order.CustomerServiceConsultActivity;

public class CustomerServiceCallback implements EventListener {

    public final CustomerServiceConsultActivity activity;

    public CustomerServiceCallback(CustomerServiceConsultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object obj) {
        activity.finishActivity();
    }
}
