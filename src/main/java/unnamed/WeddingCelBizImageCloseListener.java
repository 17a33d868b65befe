/*
 * Click listener that closes the held image activity by calling its finishActivity on every click,
 * whatever view was clicked.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.weddingCelebration.WeddingCelBizImageActivity;

public class WeddingCelBizImageCloseListener implements View.OnClickListener {
    public final WeddingCelBizImageActivity activity;

    public WeddingCelBizImageCloseListener(WeddingCelBizImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
       activity.finishActivity();
    }
}
