/*
 * Updates HappyTimeActivity when its request ends: success refreshes the album view and ignores
 * the returned data, and failure puts the activity's loading layout into its failed state.
 */
package unnamed;

import com.torvara.android.view.happytime.HappyTimeActivity;
import com.torvara.library.controller.BusinessHandler;

public class HappyTimeHandler extends BusinessHandler {
	public final HappyTimeActivity activity;

	public HappyTimeHandler(HappyTimeActivity activity,
			RequestCallback3 requestCallback3) {
		super(requestCallback3);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object data) {
		HappyTimeActivity.refreshAlbumView(activity);
	}

	@Override
	public void onFailure(ResultCode resultCode) {
		HappyTimeActivity.getLoadingLayout(activity).loadFail();
	}

}
