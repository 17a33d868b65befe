/*
 * On click, picks an order strategy from the card's order type: wedding and LVPAI use
 * WeddingOrder, celebration uses ActionDispatcher, and hotel uses GiftDialogPresenter. The chosen
 * strategy is then shown with the activity's intent extras.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.card.GiftDialogActivity;

public class OrderTypeClickListener implements View.OnClickListener {
	public final GiftDialogActivity activity;

    public OrderTypeClickListener(GiftDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OrderType orderStrategy = null;

        if (GiftDialogActivity.getCommCard(activity).getOrderType() == OrderTypes.OrderType.WEDDING ||
                GiftDialogActivity.getCommCard(activity).getOrderType() == OrderTypes.OrderType.LVPAI) {
            orderStrategy = new WeddingOrder();
        } else if (GiftDialogActivity.getCommCard(activity).getOrderType() == OrderTypes.OrderType.CELEBRATION) {
            orderStrategy = new ActionDispatcher();
        } else if (GiftDialogActivity.getCommCard(activity).getOrderType() == OrderTypes.OrderType.HOTEL) {
            orderStrategy = new GiftDialogPresenter();
        }

        // Any other order type leaves the strategy null, so the click does nothing.
        if (orderStrategy != null) {
            orderStrategy.show(activity, activity.getIntent().getExtras());
        }
    }
}
