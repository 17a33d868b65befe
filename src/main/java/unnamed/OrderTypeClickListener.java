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

        // WEDDING and LVPAI share one handler; any other order type leaves the strategy null and
        // the click does nothing.
        if (GiftDialogActivity.getCommCard(activity).getOrderType() == OrderType.Kind.WEDDING ||
                GiftDialogActivity.getCommCard(activity).getOrderType() == OrderType.Kind.LVPAI) {
            orderStrategy = new WeddingOrder();
        } else if (GiftDialogActivity.getCommCard(activity).getOrderType() == OrderType.Kind.CELEBRATION) {
            orderStrategy = new ActionDispatcher();
        } else if (GiftDialogActivity.getCommCard(activity).getOrderType() == OrderType.Kind.HOTEL) {
            orderStrategy = new GiftDialogPresenter();
        }

        if (orderStrategy != null) {
            // The activity's original intent extras are forwarded to the chosen handler.
            orderStrategy.handleOrder(activity, activity.getIntent().getExtras());
        }
    }
}
