/*
 * Handles taps on the wedding business banner: logs an analytics event, then looks up the link URL
 * at the tapped position and hands it to DeepLinkRouter.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.torvara.android.view.wedding.WeddingBizDetailActivity;
import com.torvara.android.widget.DxlImageRollView;

public class WeddingBizImageClickListener implements DxlImageRollView.OnImageClickListener {
  public final WeddingBizDetailActivity activity;

  public WeddingBizImageClickListener(WeddingBizDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(View view, int position) {
    // 点击 banner 的时候，统计
    AnalyticsHelper.logEvent(activity,
                             "婚纱摄影商家底板页",
                             "B_HunSha_DetailSJ_AD",
                             "婚纱商家广告");

    // position indexes the activity's banner URL list, so that list must line up with the images
    // in the roll view; the element is cast to String before parsing.
    String url = (String) WeddingBizDetailActivity.getBannerLinkUrls(activity).get(position);
    DeepLinkRouter.openUri(activity, activity, Uri.parse(url), null);
  }
}
