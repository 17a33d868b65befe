package unnamed;

import android.view.View;

import com.torvara.android.view.travel.TravelBizImageActivity;

/**
 * Click handler that closes the travel business image screen through its finishActivity method.
 */
public class TravelImageCloseListener implements View.OnClickListener {

    public final TravelBizImageActivity activity;

    public TravelImageCloseListener(TravelBizImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishActivity();
    }
}
