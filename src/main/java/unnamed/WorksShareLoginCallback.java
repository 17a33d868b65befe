/*
 * Runs after a login attempt from the travel works detail screen. On success it logs a share
 * analytics event and opens the basic share sheet; load shows a login-failure toast.
 */
package unnamed;

import com.torvara.android.view.travel.TravelWorksDetailActivity;

public class WorksShareLoginCallback implements ActionCallback3 {

	public final TravelWorksDetailActivity activity;

	public WorksShareLoginCallback(TravelWorksDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void setLoading(boolean success) {
		AnalyticsHelper.logEvent(activity,"旅拍作品底板页","B_LvPai_DetailZP_FenXiang","分享");
		// collectType must be non-null or this throws.
		if (activity.collectType.equals("1")) {
			// Both collectType values open the same share sheet with the same item listener.
			ShareManager.getInstance().showBasicShareSheet(activity,new TagItemClickListener2(this));
		} else {
			ShareManager.getInstance().showBasicShareSheet(activity,new TagItemClickListener2(this));
		}
	}

	@Override
	public void load() {
		activity.showToast("登陆失败");
	}
}
