package unnamed;

import com.torvara.android.view.travel.TravelBizDetailActivity;

public class TravelBizCallback implements PermissionRequester.PermissionCallback {

	public final TravelBizDetailActivity activity;

	public TravelBizCallback(TravelBizDetailActivity travelBizDetailActivity) {
		this.activity = travelBizDetailActivity;
	}

	@Override
	public void onGranted() {
	}

	/**
	 * When the permission is denied, the call dialog is shown; granting does nothing here.
	 */
	@Override
	public void onDenied() {
		activity.showCallDialog();
	}

}
