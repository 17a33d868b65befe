/*
 * Handles taps on the hotel list advert: it records an analytics event, then routes the advert's
 * target URI through DeepLinkRouter using the host fragment's activities.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.torvara.android.model.more.AdModel;

public class HotelListAdClickHandler implements AdClickHandler.AdClickListener {
	
	public final HotelListFragment host;
	
	public HotelListAdClickHandler(HotelListFragment host) {
		this.host = host;
	}
	
	@Override
	public boolean onAdClick(View view, AdModel ad) {
		// The event is logged on every tap, even when ad is null or has no target.
		AnalyticsHelper.logEvent(host.getContext(), "婚宴商家列表", "HotelList_AD", "广告");
		if (ad != null) {
			String target = ad.getTarget();
			if (!TextUtils.isEmpty(target)) {
				DeepLinkRouter.openUri(HotelListFragment.getActivityForAppointment(host), HotelListFragment.getActivityForTitle(host), Uri.parse(target), ad.getTitle());
			}
		}
		// Returns false in every case, whatever happened above.
		return false;
	}

}
