/*
 * Opens the detail screen for a tapped card, passing the CardDetail taken from the activity's
 * current cards list under "cardDetail".
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.model.card.CardDetail;
import com.torvara.android.view.card.CardDetailActivity;
import com.torvara.android.view.card.CardsListActivity;

/**
 * A card of the filtered list opens its detail.
 */
public class CardItemClickListener implements AdapterView.OnItemClickListener {
    public final CardsListActivity activity;

    public CardItemClickListener(CardsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes activity.cards directly, so that list must match the rows
        // shown. A null list or an out-of-range position, such as 5 with 5 cards, is ignored.
        if (activity.cards == null || position < 0 || position >= activity.cards.size()) {
            return;
        }
        CardDetail card = activity.cards.get(position);
        AnalyticsHelper.logEvent(activity, "我的", "My_Card_Detail", "我的卡券_卡券详情");
        Intent intent = new Intent(activity, CardDetailActivity.class);
        intent.putExtra("cardDetail", card);
        activity.jumpActivity(intent);
    }
}
