/*
 * Handles the reply to posting a new thread. Both outcomes first dismiss the progress dialog and
 * clear the submitting flag. On success the String result is parsed as JSON and its "Message"
 * object decides the outcome. A direct or moderated success closes the screen and posts on the
 * "thread_refresh" and "favorite_refresh" channels; anything else shows the server message or a
 * retry toast.
 */
package unnamed;

import com.torvara.android.view.social.SendReplyActivity;
import com.torvara.library.controller.BusinessHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class SendReplyHandler2 extends BusinessHandler {

    public SendReplyHandler2(SendReplyActivity activity, RequestCallback3 handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // Progress and the submitting flag are reset before parsing, so they are cleared even if
        // the JSON is bad.
        activity.dismissProgress();
        SendReplyActivity.setSubmitting(activity, false);
        // A null result stops here with no toast and the screen left open.
        if (result != null) {
            try {
                // The result must be a String; another type fails this cast.
                JSONObject messageObj = new JSONObject(
                        (String) result).optJSONObject("Message");
                // A reply without a "Message" object is ignored silently.
                if (messageObj != null) {
                    if ("post_newthread_succeed".equals(messageObj
                            .optString("messageval"))) {
                        activity.showToast("发布成功");
                        activity.finish();
                        EventBus.getChannel("thread_refresh")
                                .post((Object) null);
                        EventBus.getChannel(
                                "favorite_refresh").post((Object) null);
                    } else if ("post_newthread_mod_succeed"
                            .equals(messageObj.optString("messageval"))) {
                        // 需要审核处理
                        activity.showToast(messageObj
                                .optString(
                                        "messagestr",
                                        "新主题需要审核，您的帖子通过审核后才能显示"));
                        // After the moderation notice, the same close-and-refresh steps run as for
                        // a direct success.
                        activity.finish();
                        EventBus.getChannel("thread_refresh")
                                .post((Object) null);
                        EventBus.getChannel(
                                "favorite_refresh").post((Object) null);
                    } else {
                        // Any other messageval shows the server's messagestr, or a retry text if
                        // it is absent, and keeps the screen open.
                        activity.showToast(messageObj.optString("messagestr",
                                "提交失败，请重试"));
                    }
                }
            } catch (JSONException e) {
                // Unparsable JSON shows the retry toast.
                activity.showToast("提交失败，请重试");
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        // A failed request resets the same state as success and asks the user to retry.
        activity.dismissProgress();
        activity.showToast("提交失败，请重试");
        SendReplyActivity.setSubmitting(activity, false);
    }

    public final SendReplyActivity activity;
}
