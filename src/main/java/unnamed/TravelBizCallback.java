package unnamed;

import com.torvara.android.view.travel.TravelBizDetailActivity;

public class TravelBizCallback implements PermissionRequester.PermissionCallback {

	public final TravelBizDetailActivity activity;

	public TravelBizCallback(TravelBizDetailActivity travelBizDetailActivity) {
		this.activity = travelBizDetailActivity;
	}

	@Override
	public void onDenied() {
	}

	/**
	 * When the permission is granted, the call dialog is shown; a denial does nothing here.
	 */
	@Override
	public void onGranted() {
		activity.showCallDialog();
	}

}
