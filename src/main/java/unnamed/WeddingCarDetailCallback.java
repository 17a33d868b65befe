package unnamed;

import com.torvara.android.view.weddingCar.WeddingCarDetailActivity;

public class WeddingCarDetailCallback implements ActionCallback3 {

    public final WeddingCarDetailActivity activity;

    public WeddingCarDetailCallback(WeddingCarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success) {
        WeddingCarDetailActivity.selectPackageOrderOf(activity,
                WeddingCarDetailActivity.getSelectedColorView(activity) != null, null);
    }

    @Override
    public void onCancel() {

    }
}
