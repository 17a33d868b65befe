/*
 * Success-page fragment for a travel photography business. setupContent looks up the service
 * registered under code "51" and reads the serialized model from the arguments. It then shows the
 * model's favorite flag with the favorite listener and records a tracking event with the model id.
 * Static accessors let callback classes reach the activities, the model and the favorite display.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.torvara.android.BaseActivity;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.model.travel.TravelBizDetailModel;

/**
 * 旅拍机构详情Fragment
 */
public class TravelBizDetailFragment extends SubmitSuccessFragment {

	public TravelBizDetailModel travelModel;
	/**
	 * Assigned in setupContent and null until then.
	 */
	public SessionState favoriteService;

	/**
	 * 收藏事件监听器
	 */
	public View.OnClickListener favoriteClickListener = new FavoriteClickListener5(this);

	// 供回调类访问的辅助方法
	public static BaseActivity getBaseActivity(TravelBizDetailFragment fragment) {
		return fragment.activity;
	}

	public static FragmentActivity getHostActivity(TravelBizDetailFragment fragment) {
		return fragment.activity2;
	}

	public static TravelBizDetailModel getTravelModel(TravelBizDetailFragment fragment) {
		return fragment.travelModel;
	}

	@Override
	public void setupContent() {
		favoriteService = (SessionState) ClassRegistry.forCode("51");
		// The arguments must carry "travelBizModel": a missing bundle throws here, and a missing
		// entry leaves travelModel null, so the next line throws NullPointerException.
		this.travelModel = (TravelBizDetailModel) this.getArguments().getSerializable("travelBizModel");
		this.setFavState(this.travelModel.getIs_favorite(), favoriteClickListener);
		trackEvent("wedding",travelModel.getId());
	}

	/**
	 * showFavoriteState and applyFavoriteState both forward to setFavEnabled, so either gives the
	 * same result.
	 */
	public static void showFavoriteState(TravelBizDetailFragment fragment, boolean favorite) {
		fragment.setFavEnabled(favorite);
	}

	public static void applyFavoriteState(TravelBizDetailFragment fragment, boolean favorite) {
		fragment.setFavEnabled(favorite);
	}

	@Override
	public Object getStatisticsData() {
		return new StatModel(TrackingPage.P_SheYing_Success);
	}
}
