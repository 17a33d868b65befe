package unnamed;

import com.torvara.android.view.card.CardsListActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * My cards reply: the parser has sorted the cards into the shared CardListResult, so the list is
 * marked loaded and shown with the type filter the user had chosen. The refresh spinner stops
 * either way.
 */
public class CardListCallback extends BusinessHandler {
    public final CardsListActivity activity;

    public CardListCallback(CardsListActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        CardsListActivity.getRefreshLayout(activity).setRefreshing(false);
        if (result instanceof CardListResult) {
            CardsListActivity.setDataLoaded(activity, true);
            activity.filterByType(CardsListActivity.getSelectedType(activity));
        } else {
            CardsListActivity.getLoadingLayout(activity).showErrorLoadFail();
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        CardsListActivity.getRefreshLayout(activity).setRefreshing(false);
    }
}
