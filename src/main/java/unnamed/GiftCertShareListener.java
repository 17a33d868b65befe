/*
 * Reads the loaded event detail from the host activity, works out a title, a body text and a share
 * link on each tap, and then dispatches on the sheet position, logging an analytics event before
 * each share call.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.model.event.EventDetail;
import com.torvara.android.view.event.EventDetailActivity;

/**
 * Share sheet of a gift certificate event: position 0 shares to a WeChat chat, 1 to WeChat
 * Moments and 2 to Sina Weibo as text plus link; other positions do nothing.
 */
public class GiftCertShareListener implements ShareManager.OnShareItemClickListener {
    public static final String EVENT_PAGE = "http://event.example/app/event?id=";

    public final EventDetailActivity activity;

    public GiftCertShareListener(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        EventDetail detail = activity.detail;
        // Nothing is shared before the detail has loaded.
        if (detail == null) {
            return;
        }
        String title = detail.getTitle();
        // A null or empty remark falls back to the title as the body text.
        String content = detail.getRemark() == null || detail.getRemark().length() == 0 ? title : detail.getRemark();
        // The link is EVENT_PAGE with the activity's event id appended (id 42 gives EVENT_PAGE
        // followed by 42), then passed through buildShareUrl before any target uses it.
        String url = ShareManager.getInstance().buildShareUrl(EVENT_PAGE + activity.eventId);
        switch (position) {
            case 0:
                AnalyticsHelper.logEvent(activity, "礼券详情", "GiftCertInfo_Share_WeChat", "分享到微信好友");
                ShareManager.getInstance().shareToWeChat(activity, null, title, content, url, false);
                break;
            case 1:
                AnalyticsHelper.logEvent(activity, "礼券详情", "GiftCertInfo_Share_Moments", "分享到朋友圈");
                ShareManager.getInstance().shareToWeChat(activity, null, title, content, url, true);
                break;
            case 2:
                AnalyticsHelper.logEvent(activity, "礼券详情", "GiftCertInfo_Share_Weibo", "分享到微博");
                // Weibo gets no separate body: the title, a space and the link are joined into one
                // string, so the remark is not sent there.
                ShareManager.getInstance().shareTextToSina(activity, title + " " + url);
                break;
            default:
                break;
        }
    }
}
