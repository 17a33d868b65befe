/*
 * Opens the full-screen image viewer when an outdoor-scene image is clicked. The viewer gets the
 * whole outdoor-scene URL list and starts at the clicked image, then the owning activity launches
 * it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.model.wedding.WeddingCouponSeriesIntroModel;
import com.torvara.android.view.common.SimpleImageActivity;
import com.torvara.android.view.wedding.WeddingCouponDetailIntroActivity;

import java.util.ArrayList;

public class CouponImageClickListener implements View.OnClickListener {
	public final WeddingCouponDetailIntroActivity activity;
	public final WeddingCouponSeriesIntroModel.GoodSImage goodSImage;
	public final String url;

	public CouponImageClickListener(WeddingCouponDetailIntroActivity activity, WeddingCouponSeriesIntroModel.GoodSImage goodSImage, String url) {
		this.activity = activity;
		this.goodSImage = goodSImage;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,SimpleImageActivity.class);
		// indexOf gives -1 when this url is not in the list, so the viewer is then told to start
		// at -1.
		intent.putExtra("startIndex",goodSImage.getOutdoorScene().indexOf(url));
		// The list must really be an ArrayList, or this cast throws ClassCastException.
		intent.putStringArrayListExtra("urls", (ArrayList<String>) goodSImage.getOutdoorScene());
		activity.jumpActivity(intent);
	}

}
