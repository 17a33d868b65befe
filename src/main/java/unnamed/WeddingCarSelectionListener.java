package unnamed;

import com.torvara.android.view.weddingCar.WeddingCarDetailActivity;

/**
 * When call permission is granted, a call dialog opens with the phone bar's value and title.
 */
public class WeddingCarSelectionListener implements PermissionRequester.PermissionCallback {
    	public final WeddingCarDetailActivity activity;
        public WeddingCarSelectionListener(WeddingCarDetailActivity activity) {
			this.activity = activity;
		}

		@Override
        public void onDenied() {
        }

        @Override
        public void onGranted() {
        	activity.showCallDialog(activity.phoneNumBar.getValueName().toString(), activity.phoneNumBar.getTitleName().toString());
        }
    }
