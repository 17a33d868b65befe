/*
 * One-shot callback for the wedding celebration filter cache: on success it applies the model's
 * zpStyle list as tags on the style activity, and on either outcome it unregisters the activity's
 * tag listener.
 */
package unnamed;

import com.torvara.android.model.travel.WeddingCelebrationFilterModel;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationStyleActivity;

public class StyleFilterCallback implements WeddingCelebrationFilterCache.LoadCallback {
	public final WeddingCelebrationStyleActivity activity;

	public StyleFilterCallback(WeddingCelebrationStyleActivity weddingCelebrationStyleActivity) {
		this.activity = weddingCelebrationStyleActivity;
	}

	@Override
	public void onSuccess(Object result) {
		// The listener is unregistered first, on success and on failure alike, so the cache does
		// not call this activity again.
		WeddingCelebrationFilterCache.getInstance().removeListener(
				WeddingCelebrationStyleActivity.getTagListener(activity));
		if (result instanceof WeddingCelebrationFilterModel) {
			WeddingCelebrationFilterModel filterModel = (WeddingCelebrationFilterModel) result;
			WeddingCelebrationStyleActivity.applyTagsOf(activity, filterModel.getZpStyleList());
		}
	}

	@Override
	public void onFailure(ResultCode error) {
		WeddingCelebrationFilterCache.getInstance().removeListener(WeddingCelebrationStyleActivity.getTagListener(activity));
	}
}
