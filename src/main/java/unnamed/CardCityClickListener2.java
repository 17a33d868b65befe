/*
 * Handles a tap on a card's city entry in CardDetailActivity. With no card or no city list it does
 * nothing, when the city already matches it opens city selection at once, and otherwise it first
 * asks in a dialog whose "好" button gets a CardCityClickListener built around this object.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.card.CardDetailActivity;

public class CardCityClickListener2 implements View.OnClickListener {
    public final CardDetailActivity activity;

    public CardCityClickListener2(CardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (CardDetailActivity.getCardInfo(activity) == null
                || CardDetailActivity.getCardInfo(activity).getCityInfos() == null)
            return;
        if (CardDetailActivity.isCityMatched(activity)) {
            CardDetailActivity.gotoCitySelect(activity);
            return;
        }

        String alertString;
        // With exactly one applicable city the message names it via getNameCn; with several it
        // uses a general prompt.
        if (CardDetailActivity.getCardInfo(activity).getCityInfos().size() == 1)
            alertString = "此卡券只能在" + CardDetailActivity.getCardInfo(activity).getCityInfos().get(0).getNameCn()
                    + "使用，是否前去切换到该城市?";
        else
            alertString = "此卡券适用城市和您的定位不一致，\n是否去选择卡券适用城市?";

        DialogManager.getInstance().showAlertDialog(activity, "提示",
                alertString, "取消", "好", null, new CardCityClickListener(this),
                true);

    }
}
