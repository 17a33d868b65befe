/*
 * Event listener that finishes the card detail activity whenever any event arrives; the event data
 * is ignored.
 */
package unnamed;

import com.torvara.android.view.card.CardDetailActivity;

public class FinishCallback implements EventListener {
    public final CardDetailActivity activity;

    public FinishCallback(CardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object data) {
        activity.finish();
    }
}
