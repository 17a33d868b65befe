/*
 * On any event, clears the CardsListActivity's data-loaded flag and then has it reload its cards;
 * the event argument is not read.
 */
package unnamed;

import com.torvara.android.view.card.CardsListActivity;

public class CardsListClickListener implements EventListener {

    public final CardsListActivity activity;

    public CardsListClickListener(final CardsListActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onEvent(final Object v) {
        CardsListActivity.setDataLoaded(this.activity, false);
        CardsListActivity.reloadCards(this.activity);

    }
}
