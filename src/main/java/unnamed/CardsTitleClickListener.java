/*
 * Handles the title bar of the card list. The first right button logs the tap and opens the card
 * instructions, and the second right button does nothing.
 */
package unnamed;

import com.torvara.android.view.card.CardInstructionsActivity;
import com.torvara.android.view.card.CardsListActivity;
import com.torvara.android.widget.DxlTitleView;

/**
 * Title of my cards: back closes the screen, the right button ("卡券说明") opens the card
 * instructions.
 */
public class CardsTitleClickListener implements DxlTitleView.TitleClickListener {
    public final CardsListActivity activity;

    public CardsTitleClickListener(CardsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLeftButtonClick() {
        // Returning false leaves the back tap to the title view rather than handling it here.
        return false;
    }

    @Override
    public void onRightButton1Click() {
        AnalyticsHelper.logEvent(activity, "我的", "My_Card_Instructions", "我的卡券_卡券说明");
        activity.jumpActivity(CardInstructionsActivity.class);
    }

    @Override
    public void onRightButton2Click() {
    }
}
