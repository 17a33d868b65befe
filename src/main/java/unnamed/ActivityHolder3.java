package unnamed;

import android.app.Activity;

import com.torvara.android.view.social.SubjectReplyActivity;
import com.torvara.library.controller.BusinessHandler;

import org.json.JSONObject;

/**
 * Answer of a forum reply (Discuz "Message"): post_reply_succeed closes the page with RESULT_OK
 * (the thread reloads) and refreshes the topic lists; a reply waiting for moderation closes it
 * too with the server's notice; anything else keeps the page open with the server's message.
 */
public class ActivityHolder3 extends BusinessHandler {
    public final SubjectReplyActivity activity;

    public ActivityHolder3(SubjectReplyActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.dismissProgress();
        SubjectReplyActivity.setPosting(activity, false);
        if (result == null) {
            return;
        }
        try {
            JSONObject message = new JSONObject(String.valueOf(result)).optJSONObject("Message");
            String messageval = message == null ? "" : message.optString("messageval");
            if ("post_reply_succeed".equals(messageval) || "post_reply_mod_succeed".equals(messageval)) {
                activity.showToast("post_reply_succeed".equals(messageval) ? "回复成功"
                        : message.optString("messagestr", "回复需要审核，通过审核后才能显示"));
                EventBus.get("thread_refresh").post(null);
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else {
                activity.showToast(message == null ? "提交失败，请重试"
                        : message.optString("messagestr", "提交失败，请重试"));
            }
        } catch (Exception e) {
            activity.showToast("提交失败，请重试");
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        activity.dismissProgress();
        SubjectReplyActivity.setPosting(activity, false);
        activity.showToast("提交失败，请重试");
    }
}
