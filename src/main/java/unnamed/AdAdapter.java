package unnamed;

import com.torvara.android.model.more.AdMasModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The ads of one ad slot as a roll view shows them: getAd(i) is the ad on page i.
 */
public class AdAdapter {
    public final String adId;
    public final List<AdData> ads;

    public AdAdapter(String adId, List<AdData> ads) {
        this.adId = adId;
        this.ads = ads == null ? new ArrayList<AdData>() : ads;
    }

    /** The slot's ads from /new/ad/list: the ad's link is its product page. */
    public static AdAdapter fromAds(String adId, List<AdMasModel> slotAds) {
        List<AdData> ads = new ArrayList<AdData>();
        if (slotAds != null) {
            for (AdMasModel ad : slotAds) {
                ads.add(new AdData(ad.getAmId(), ad.getLink(), ad.getTitle(), ad.getImageUrl(), ad.getTarget()));
            }
        }
        return new AdAdapter(adId, ads);
    }

    public int getCount() {
        return ads.size();
    }

    /** The ad on page position; null outside the slot. */
    public AdData getAd(int position) {
        return position >= 0 && position < ads.size() ? ads.get(position) : null;
    }
}
