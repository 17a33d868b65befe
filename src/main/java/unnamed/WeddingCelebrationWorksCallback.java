package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationWorksDetailActivity;

public class WeddingCelebrationWorksCallback implements ActionCallback3 {

	public final WeddingCelebrationWorksDetailActivity activity;
	
	public WeddingCelebrationWorksCallback(WeddingCelebrationWorksDetailActivity weddingCelebrationWorksDetailActivity) {
		activity = weddingCelebrationWorksDetailActivity;
	}

	/**
	 * A logged-in user adds or removes the favourite by its state; otherwise the album detail is
	 * requested again.
	 */
	@Override
	public void setLoading(boolean isLogined) {
		if(isLogined) {
			//用户已经登陆
			activity.submitFavorite();
		} else {
			HunqingRequester hunqingRequester = new HunqingRequester();
			TaoxiDetailHandler requestCallback = new TaoxiDetailHandler(this, activity);
			hunqingRequester.requestTaoxiDetail(requestCallback, activity.albumId, activity.bizId);
		}
	}

	@Override
	public void load() {
	}

}
