/*
 * Title-bar handler for the wedding car detail screen: back finishes the activity, the first right
 * button does nothing, and the second right button asks for login.
 */
package unnamed;

import com.torvara.android.view.weddingCar.WeddingCarDetailActivity;
import com.torvara.android.widget.DxlTopControllerView;

public class WeddingCarDetailListener implements DxlTopControllerView.OnTitleControllerListener {

    public final WeddingCarDetailActivity activity;

    public WeddingCarDetailListener(WeddingCarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackClick() {
        activity.finishActivity();
    }

    @Override
    public void onRight01Click() {

    }

    @Override
    public void onRight02Click() {
        // Clicks are ignored until the activity's car is set.
        if (activity.car == null) {
            return;
        }

        // Opens the share sheet.
        activity.requestLogin();
    }
}
