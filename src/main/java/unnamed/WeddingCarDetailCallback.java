/*
 * On setLoading, whatever the flag, asks the wedding car detail activity to selectPackageOrder,
 * passing whether a color view is selected; load does nothing.
 */
package unnamed;

import com.torvara.android.view.weddingCar.WeddingCarDetailActivity;

public class WeddingCarDetailCallback implements ActionCallback3 {

    public final WeddingCarDetailActivity activity;

    public WeddingCarDetailCallback(WeddingCarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setLoading(boolean success) {
        activity.selectPackageOrder(activity.selectedColorView != null, null);
    }

    @Override
    public void load() {

    }
}
