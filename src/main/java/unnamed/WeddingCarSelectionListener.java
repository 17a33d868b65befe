package unnamed;

import com.torvara.android.view.weddingCar.WeddingCarDetailActivity;

/**
 * When call permission is denied, a call dialog opens with the phone bar's value and title.
 */
public class WeddingCarSelectionListener implements PermissionRequester.PermissionCallback {
    	public final WeddingCarDetailActivity activity;
        public WeddingCarSelectionListener(WeddingCarDetailActivity activity) {
			this.activity = activity;
		}

		@Override
        public void onGranted() {
        }

        @Override
        public void onDenied() {
        	activity.showCallDialog(activity.phoneNumBar.getValueName().toString(), activity.phoneNumBar.getTitleName().toString());
        }
    }
