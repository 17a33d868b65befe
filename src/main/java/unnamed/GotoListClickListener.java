package unnamed;

import android.view.View;

import com.torvara.android.view.weddingCar.WeddingCarListActivity;
import com.torvara.android.view.weddingCar.WeddingCarShopcartActivity;

/**
 * "去逛逛" on the empty cart: opens the wedding-car list and closes the cart.
 */
public class GotoListClickListener implements View.OnClickListener {
    public final WeddingCarShopcartActivity activity;

    public GotoListClickListener(WeddingCarShopcartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.jumpActivity(WeddingCarListActivity.class);
        activity.finishActivity();
    }
}
