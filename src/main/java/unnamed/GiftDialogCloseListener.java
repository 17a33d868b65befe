/*
 * Closes the gift dialog activity on any event; the event data is ignored, so every event finishes
 * the activity.
 */
package unnamed;

import com.torvara.android.view.card.GiftDialogActivity;

public class GiftDialogCloseListener implements EventListener {
    public final GiftDialogActivity activity;

    public GiftDialogCloseListener(GiftDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object data) {
        this.activity.finish();
    }
}
