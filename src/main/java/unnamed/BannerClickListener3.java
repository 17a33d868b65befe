/*
 * Handles a tap on a rolling banner image. It picks the tapped ad from the host handler, then
 * either passes the ad to the host's click callback or opens the ad's target as a URI.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.torvara.android.model.more.AdModel;
import com.torvara.android.widget.DxlImageRollView;

/**
 * @类说明：广告图单击响应。
 */
public class BannerClickListener3 implements DxlImageRollView.OnImageClickListener {

    public final AdClickHandler host;

    public BannerClickListener3(AdClickHandler adClickHandler) {
        host = adClickHandler;
    }

    /**
     * In single mode the same ad is used whatever the index. Otherwise index must be a valid
     * position in the ad list, and a null or empty list leaves the ad null.
     */
    @Override
    public void onItemClick(View view, int index) {
        AdModel adModel = null;
        if (AdClickHandler.isSingleMode(host)) {
            adModel = AdClickHandler.getSingleAd(host);
        } else if (AdClickHandler.getAdList(host) != null && !AdClickHandler.getAdList(host).isEmpty()) {
            adModel = AdClickHandler.getAdList(host).get(index);
        }
        // 回调优先。
        if (AdClickHandler.getAdClickCallback(host) != null) {
            AdClickHandler.getAdClickCallback(host).onAdClick(view, adModel);
        } else if (adModel != null) {
            String adUri = adModel.getTarget();
            if (!TextUtils.isEmpty(adUri)) {
                DeepLinkRouter.openUri(AdClickHandler.getHostContext(host), AdClickHandler.getSourceTag(host), Uri.parse(adUri), adModel.getTitle());
            }
        }
    }
}
