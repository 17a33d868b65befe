/*
 * Handles a tap on a home-screen ad. It logs an analytics event, then opens the ad's target as a
 * URI through DeepLinkRouter with the ad title, but only if the model and its target are present.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.torvara.android.model.more.AdMasModel;

public class AdClickListener implements AdImageRoller.OnAdClickListener {
    public final HomeFragment fragment;

    public AdClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onAdClick(View view, AdMasModel masModel) {
        AnalyticsHelper.logEvent(HomeFragment.getHostActivity(fragment), "首页", "B_index_StoryAD_more", "结婚故事推荐栏");
        if (null != masModel) {
            String target = masModel.getTarget();
            if (!TextUtils.isEmpty(target)) {
                DeepLinkRouter.openUri(HomeFragment.getRequestCallback(fragment), fragment.getContext(), Uri.parse(target), masModel.getTitle());
                // Returns false on every path, whether or not a link was opened.
                return false;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
