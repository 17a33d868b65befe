/*
 * Closes the big-image gift screen when the bound view is clicked, through the activity's own
 * finishActivity call.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.ordergift.OrderGiftBigImgActivity;

public class BigImageCloseListener implements View.OnClickListener {
    public final OrderGiftBigImgActivity activity;

    public BigImageCloseListener(OrderGiftBigImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishActivity();
    }
}
