/*
 * Receives the result of the travel business list request for TravelMainActivity. On both success
 * and failure it first reports to onLoadFinished, so the activity can end its loading state. A
 * successful TravelBizListModel is merged into the activity's accumulated list, and the activity
 * then receives the server total together with that list.
 */
package unnamed;

import com.torvara.android.model.travel.TravelBizListModel;
import com.torvara.android.view.travel.TravelMainActivity;
import com.torvara.library.controller.BusinessHandler;

public class TravelBizListHandler extends BusinessHandler {
        public final TravelMainActivity activity;

		public TravelBizListHandler(TravelMainActivity activity, RequestCallback3 requestCallback) {
			super(requestCallback);
			this.activity = activity;
		}

		@Override
        public void onSuccess(Object response) {
        	activity.onLoadFinished(true);
            if (response instanceof TravelBizListModel) {
                final TravelBizListModel model = (TravelBizListModel) response;
                final int total = model.getTotal();
                // New pages are appended to a non-empty list. A null or empty list is replaced by
                // the model's own list object, and later pages are appended to that object. For
                // example, 10 held plus a page of 10 passes 20 along with the total.
                if (activity.bizModels != null && !activity.bizModels.isEmpty()) {
                    activity.bizModels.addAll(model.getBizModels());
                } else {
                    activity.bizModels = model.getBizModels();
                }
                activity.onBizLoaded(total, activity.bizModels);
            }
        }

		@Override
        public void onFailure(ResultCode resultCode) {
        	activity.onLoadFinished(false);
        }
    }
