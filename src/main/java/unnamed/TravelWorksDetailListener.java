package unnamed;

import com.torvara.android.view.travel.TravelWorksDetailActivity;

/**
 * Permission callback. A denial falls back to the phone dialog, and a grant does nothing here.
 */
public class TravelWorksDetailListener implements PermissionRequester.PermissionCallback {
    	 public final TravelWorksDetailActivity activity;
         public TravelWorksDetailListener(TravelWorksDetailActivity activity) {
 			this.activity = activity;
 		}
		@Override
		public void onDenied() {
			activity.showPhoneDialog();
		}

		@Override
		public void onGranted() {
		}
    }
