/*
 * Closes the bank selection screen whenever an event arrives, ignoring its data.
 */
package unnamed;

import com.torvara.android.view.card.ChoseBankActivity;

public class ChoseBankFinisher implements EventListener {

    public final ChoseBankActivity activity;

    public ChoseBankFinisher(ChoseBankActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onEvent(Object data) {

        activity.finish();
    }
}
