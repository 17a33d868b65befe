package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.torvara.android.model.more.AdModel;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationMainActivity;

/**
 * Tap on a banner of the wedding celebration home: logged, then the banner's target is opened.
 * Returns false so the roll view goes on as usual.
 */
public class ImageOptionsListener implements AdClickHandler.AdClickListener {
    public final WeddingCelebrationMainActivity activity;

    public ImageOptionsListener(WeddingCelebrationMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onAdClick(View view, AdModel ad) {
        AnalyticsHelper.logEvent(activity, "婚庆列表", "B_HunQing_List_Banner", "大图");
        if (ad != null && !TextUtils.isEmpty(ad.getTarget())) {
            DeepLinkRouter.openUri(activity, activity, Uri.parse(ad.getTarget()), ad.getTitle());
        }
        return false;
    }
}
