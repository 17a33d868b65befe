/*
 * Shares the current wedding case when an item in the share menu is picked. Positions 0 and 1 send
 * the same promotional text and link through the WeChat share call, differing only in its last
 * flag. Position 2 posts the text with the link appended through the Sina call.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationCaseDetailActivity;

public class CaseDetailShareCallback implements ShareManager.OnShareItemClickListener {

    public final WeddingCelebrationCaseDetailActivity activity;

    public CaseDetailShareCallback(WeddingCelebrationCaseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The link is built before the switch, so every position, including ignored ones, needs a
        // loaded case detail.
        String wapUrl = activity.caseCache.getCaseDetail().getWapUrl();
        final String url = ShareManager.getInstance().buildShareUrl(wapUrl);


        switch (position) {
            case 0:
                ShareManager.getInstance().shareBitmapToWeChat(activity, null,
                        "我在示例婚嫁找到了理想中的婚庆团队，花最少的钱，办最梦幻的婚礼！现在通过示例婚嫁预定婚礼策划享受多重优惠，再送豪华大礼包，你也来看看吧！",
                        url, false);

                break;
            case 1:
                ShareManager.getInstance().shareBitmapToWeChat(activity, null,
                        "我在示例婚嫁找到了理想中的婚庆团队，花最少的钱，办最梦幻的婚礼！现在通过示例婚嫁预定婚礼策划享受多重优惠，再送豪华大礼包，你也来看看吧！",
                        url, true);

                break;
            case 2:
                ShareManager.getInstance().shareTextToSina(activity,
                        "我在@示例婚嫁 找到了理想中的婚庆团队，花最少的钱，办#最梦幻的婚礼#现在通过示例婚嫁预定婚礼策划享受多重优惠，再送豪华大礼包，你也来看看吧! " + url);

                break;
            // Any other position shares nothing.
            default:
                break;
        }

    }

}
