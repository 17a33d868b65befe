/*
 * Action callback that, when setLoading runs, asks the car detail activity to select a package
 * order, passing whether a colour view is selected and the package stored on the selected package
 * button.
 */
package unnamed;

import com.torvara.android.model.weddingCar.WeddingCar;
import com.torvara.android.view.weddingCar.WeddingCarDetailActivity;

public class WeddingCarCallback implements ActionCallback3 {

	public final WeddingCarDetailActivity activity;

	public WeddingCarCallback(WeddingCarDetailActivity weddingCarDetailActivity) {
		this.activity = weddingCarDetailActivity;
	}

	@Override
	public void setLoading(boolean isLogin) {
		// The isLogin argument is ignored, and the tag must be a WeddingCar.CarPackage or null, or
		// the cast throws.
		activity.selectPackageOrder(activity.selectedColorView != null, (WeddingCar.CarPackage) activity.selectedPackageBtn.getTag());
	}

	@Override
	public void load() {
	}

}
