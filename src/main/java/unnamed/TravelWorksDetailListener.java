package unnamed;

import com.torvara.android.view.travel.TravelWorksDetailActivity;

/**
 * Permission callback. A grant opens the phone dialog; a denial does nothing here.
 */
public class TravelWorksDetailListener implements PermissionRequester.PermissionCallback {
    	 public final TravelWorksDetailActivity activity;
         public TravelWorksDetailListener(TravelWorksDetailActivity activity) {
 			this.activity = activity;
 		}
		@Override
		public void onGranted() {
			activity.showPhoneDialog();
		}

		@Override
		public void onDenied() {
		}
    }
