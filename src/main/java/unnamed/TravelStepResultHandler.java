/*
 * Handles the step request result: any success, whatever object it returns, shows the order
 * success dialog on the activity, and a failure does nothing.
 */
package unnamed;

import com.torvara.android.view.travel.TravelThreddStepActivity;
import com.torvara.library.controller.BusinessHandler;

public class TravelStepResultHandler extends BusinessHandler {

  public final TravelThreddStepActivity activity;

  public TravelStepResultHandler(TravelThreddStepActivity travelThreddStepActivity, RequestCallback3 b3RequestCallback) {
    super(b3RequestCallback);
    activity = travelThreddStepActivity;
  }

  @Override
  public void onSuccess(Object returned) {
    DialogManager.showOrderSuccessDialog(activity);

  }

  @Override
  public void onFailure(ResultCode error) {
  }
  
}
