package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.torvara.android.model.more.AdMasModel;
import com.torvara.android.widget.DxlImageRollView;

import java.util.ArrayList;

/**
 * A tap on one picture of an AdImageRoller: the roller's click handler sees the ad first; when
 * there is none, or it returns false without handling it itself, nothing more happens unless no
 * handler is set, in which case the ad's target is opened through DeepLinkRouter.
 */
public class ImageRollClickHandler implements DxlImageRollView.OnImageClickListener {
    public final AdImageRoller roller;

    public ImageRollClickHandler(AdImageRoller roller) {
        this.roller = roller;
    }

    @Override
    public void onItemClick(View view, int position) {
        ArrayList ads = AdImageRoller.getAds(roller);
        // Positions outside the bound list (e.g. a stale view) are ignored.
        if (ads == null || position < 0 || position >= ads.size()) {
            return;
        }
        AdMasModel ad = (AdMasModel) ads.get(position);
        AdImageRoller.OnAdClickListener handler = AdImageRoller.getClickHandler(roller);
        if (handler != null) {
            handler.onAdClick(view, ad);
            return;
        }
        Context context = AdImageRoller.getContext(roller);
        if (ad != null && context != null && !TextUtils.isEmpty(ad.getTarget())) {
            DeepLinkRouter.openUri(AdImageRoller.getHost(roller), context, Uri.parse(ad.getTarget()), ad.getTitle());
        }
    }
}
