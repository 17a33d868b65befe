/*
 * Forwards each quantity change from an add/subtract number widget to the wedding car detail
 * screen, which rebuilds its selected style title; the view and the new value are not passed on.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.weddingCar.WeddingCarDetailActivity;
import com.torvara.android.widget.AddSubNumView;

public class NumberChangeListener implements AddSubNumView.OnNumChangeListener {

    public final WeddingCarDetailActivity activity;

    public NumberChangeListener(WeddingCarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNumChanged(View view, int value) {
        activity.updateSelectedStyleTitle();
    }

}
