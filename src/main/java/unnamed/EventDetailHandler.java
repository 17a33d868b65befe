/*
 * Handles the reply to a claim request from the event detail screen. Both outcomes first hide the
 * progress indicator. On success, the status string from the activity's data service decides how
 * the remaining count, the claim button and the toast change. On failure nothing else happens.
 */
package unnamed;

import com.torvara.android.model.event.EventDetail;
import com.torvara.android.view.event.EventDetailActivity;
import com.torvara.library.controller.BusinessHandler;

public class EventDetailHandler extends BusinessHandler {
    public final EventDetailActivity activity;

    public EventDetailHandler(EventDetailActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        this.activity.dismissProgress();
        String statusFlag = EventDetailActivity.getDataService(this.activity).getStatus();
        if ("1".equals(statusFlag)) {
            EventDetail detail = EventDetailActivity.getDataService(this.activity).getEventDetail();
            // The label shows the service's remaining count minus one, so "5" is displayed as 4.
            EventDetailActivity.getTicketLeftView(this.activity).setText("剩余：" + (NumberUtils.toInt(detail.getRemainedCount()) - 1));
            EventDetailActivity.getGetNowButton(this.activity).setText("已领取");
            EventDetailActivity.getGetNowButton(this.activity).setEnabled(false);
            SessionState instance = (SessionState) ClassRegistry.forCode("51");
            // The phone value of the registered SessionState is parsed as a number and
            // incremented, so "2" is stored back as "3".
            instance.setPhone(String.valueOf(NumberUtils.toInt(instance.getPhone()) + 1));
            this.activity.showToast("领取成功");
        } else if ("-4".equals(statusFlag)) {
            EventDetailActivity.getGetNowButton(this.activity).setText("已发完");
            EventDetailActivity.getGetNowButton(this.activity).setEnabled(false);
            this.activity.showToast("领取失败，已发完");
        } else if ("-2".equals(statusFlag)) {
            // This status disables the button but leaves its text as it was.
            EventDetailActivity.getGetNowButton(this.activity).setEnabled(false);
            this.activity.showToast("活动已过期");
        } else if ("-3".equals(statusFlag)) {
            EventDetailActivity.getGetNowButton(this.activity).setText("已领取");
            EventDetailActivity.getGetNowButton(this.activity).setEnabled(false);
            this.activity.showToast("您已领取过");
        } else if ("-10".equals(statusFlag)) {
            this.activity.showToast("领取失败，请重试");
        } else {
            this.activity.showToast("领取失败，请重试");
        }
    }

    @Override
    public void onFailure(ResultCode errorCode) {
        this.activity.dismissProgress();
    }
}
