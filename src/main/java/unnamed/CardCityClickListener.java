/*
 * Handles a click on the city entry of a card detail screen. With exactly one city, that city
 * becomes the current city in AppConfig and the activity is told the city changed. With more than
 * one, CityListCardActivity opens with the card detail under the extra "cardDetail". With no
 * cities, the click does nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.model.more.City;
import com.torvara.android.view.CityListCardActivity;
import com.torvara.android.view.card.CardDetailActivity;

public class CardCityClickListener implements View.OnClickListener {
	
	/**
	 * Holds the activity whose card detail supplies the city list.
	 */
	public final CardCityClickListener2 activityHolder;
	
	public CardCityClickListener(CardCityClickListener2 cardCityClickListener2) {
		this.activityHolder = cardCityClickListener2;
	}

	@Override
	public void onClick(View v) {
		if (CardDetailActivity.getCardDetail(activityHolder.activity)
				.getCityInfos().size() == 1) {
			AppConfig.setCity(CardDetailActivity.getCardDetail(
					activityHolder.activity).getCityInfos().get(0));
			CardDetailActivity.onCityChanged(activityHolder.activity);
		} else if (CardDetailActivity.getCardDetail(
				activityHolder.activity).getCityInfos().size() > 1) {
			// With several cities the user picks one on the list screen, so the whole card detail
			// is passed along rather than a single city.
			Intent intent = new Intent(
					activityHolder.activity, CityListCardActivity.class);
			intent.putExtra("cardDetail",
					CardDetailActivity.getCardDetail(activityHolder.activity));
			activityHolder.activity.jumpActivity(intent);
		}
	}

}
