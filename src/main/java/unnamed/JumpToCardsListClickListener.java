/*
 * Broadcasts two refresh events through EventBus, opens the card list and then finishes the host's
 * activity.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.card.CardsListActivity;

public class JumpToCardsListClickListener implements View.OnClickListener {
    public final ApplySubmitSuccessFragment host;

    public JumpToCardsListClickListener(ApplySubmitSuccessFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Both events carry no payload and are posted before the jump and the finish.
        EventBus.get("activity_exorder")
                .post(null);
        EventBus.get("card_list_refresh")
                .post(null);
        host.jumpActivity(CardsListActivity.class);
        host.activity.finish();
    }
}
