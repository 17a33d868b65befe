/*
 * Routes taps on a banner ad. Each tap is logged. When the item has a non-empty target string,
 * that string is parsed as a Uri and handed to DeepLinkRouter along with the item title.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.torvara.android.model.more.AdModel;
import com.torvara.android.view.travel.TravelMainActivity;

public class BannerClickListener2 implements AdClickHandler.AdClickListener {

	public final TravelMainActivity activity;

	public BannerClickListener2(TravelMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onAdClick(View view, AdModel item) {
		AnalyticsHelper.logEvent(activity, "旅拍列表", "B_LvPai_List_Banner", "大图");
		if (item != null) {
			String target = item.getTarget();
			if (!TextUtils.isEmpty(target)) {
				DeepLinkRouter.openUri(activity, activity, Uri.parse(target), item.getTitle());
			}
		}
		// Returns false in every case, whether or not a link was opened.
		return false;
	}

}
