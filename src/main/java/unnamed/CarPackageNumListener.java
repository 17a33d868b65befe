package unnamed;

import android.view.View;

import com.torvara.android.model.weddingCar.WeddingCar;
import com.torvara.android.view.weddingCar.WeddingCarDetailActivity;
import com.torvara.android.widget.AddSubNumView;

/**
 * Records the chosen count for each car package, keyed by the package info stored in the view's
 * tag.
 */
public class CarPackageNumListener implements AddSubNumView.OnNumChangeListener {
	
	public final WeddingCarDetailActivity.PackageCountAdapter holder;

	public CarPackageNumListener(WeddingCarDetailActivity.PackageCountAdapter holder2) {
		holder = holder2;
	}

	@Override
	public void onNumChanged(View view, int num) {
		WeddingCar.CarPackage.CarPackageInfo packageInfo = (WeddingCar.CarPackage.CarPackageInfo) view.getTag();
		// Views without a package tag are ignored, so no null key goes into the map.
		if (packageInfo != null) {
			// Changing the count for the same package overwrites the earlier entry instead of
			// adding a second one.
			// Rows are inflated with the detail screen as their context.
			((WeddingCarDetailActivity) view.getContext()).packageCountMap.put(packageInfo, num);
		}
	}
}
