/*
 * Shares the case the presenter currently holds from a tap in the share sheet. The tapped position
 * picks the channel, and every channel gets the same link built from the case's wap page.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.model.weddingCelebration.WeddingCelebrationCaseDetailModel;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationCaseDetailInfoActivity;

/**
 * WeChat share sheet of a celebration case (friend, Moments, Weibo): the case's name and page are
 * shared.
 */
public class CaseShareCallback implements ShareManager.OnShareItemClickListener {
    public final WeddingCelebrationCaseDetailInfoActivity activity;

    public CaseShareCallback(WeddingCelebrationCaseDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        WeddingCelebrationCaseDetailModel detail = WeddingCelebrationCaseDetailInfoActivity.accessPresenter(activity).getCaseDetail();
        // Nothing is shared until the case detail has loaded; the tap is simply dropped.
        if (detail == null) {
            return;
        }
        String url = ShareManager.getInstance().buildShareUrl(detail.getWapUrl());
        String title = detail.getName();
        // The text is the business name, a space, then the case name; for example "A" and "B" give
        // "A B".
        String content = detail.getBizName() + " " + detail.getName();
        switch (position) {
            case 0:
                // Position 0 uses the case name as the title and the combined text as the
                // description.
                ShareManager.getInstance().shareToWeChat(activity, null, title, content, url, false);
                break;
            case 1:
                // Position 1 passes true and uses the combined text as both title and description.
                ShareManager.getInstance().shareToWeChat(activity, null, content, content, url, true);
                break;
            case 2:
                // Weibo gets a single text with the link appended after a space.
                ShareManager.getInstance().shareTextToSina(activity, content + " " + url);
                break;
            // Any other position shares nothing.
            default:
                break;
        }
    }
}
