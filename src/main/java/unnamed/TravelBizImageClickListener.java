/*
 * Opens the share dialog of TravelBizImageActivity when the view is tapped.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.travel.TravelBizImageActivity;

public class TravelBizImageClickListener implements View.OnClickListener {
    public TravelBizImageClickListener(TravelBizImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TravelBizImageActivity.invokeShowShareDialog(activity);
    }

    public final TravelBizImageActivity activity;
}
