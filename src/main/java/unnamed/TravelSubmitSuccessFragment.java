/*
 * Fills a post-submission screen for a travel business. setupContent reads the business id and
 * detail model from the arguments, sets the favourite button state with its click listener, and
 * tracks an event for the business.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.torvara.android.model.travel.TravelDetailModel;

public class TravelSubmitSuccessFragment extends SubmitSuccessFragment{

	public SessionState travelService;
	public TravelDetailModel travelModel;
	public String bizId;

	public View.OnClickListener favClickListener = new FavoriteClickListener2(this);

	@Override
	public void setupContent() {
		this.travelService = (SessionState) ClassRegistry.forCode("51");
		// The arguments must hold a non-null travelModel, because getIsBizFav is called on it
		// without a check.
		Bundle bundle = getArguments();
		this.bizId = bundle.getString("bizId");
		this.travelModel = (TravelDetailModel) bundle.getSerializable("travelModel");
		setFavState(travelModel.getIsBizFav(), favClickListener);

		trackEvent("wedding", bizId);

	}

	@Override
	public Object getStatisticsData() {
		return "TravelSubmitSucessFragment";
	}

}
