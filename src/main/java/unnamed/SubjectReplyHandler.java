/*
 * Handles the reply to a new-thread post from SubjectReplyActivity. Both outcomes first dismiss
 * the progress dialog and clear the posting flag. On success the reply string is parsed as JSON,
 * and the messageval of its Message object decides whether the thread was published, queued for
 * moderation or rejected.
 */
package unnamed;

import com.torvara.android.view.social.SubjectReplyActivity;
import com.torvara.library.controller.BusinessHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交新主题请求回调
 */
public class SubjectReplyHandler extends BusinessHandler {

    public final SubjectReplyActivity activity;

    public SubjectReplyHandler(SubjectReplyActivity activity, RequestCallback3 requestCallback) {
        super(requestCallback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        this.activity.dismissProgress();
        // The flag is cleared before the null check and the parsing, so it is reset for every
        // reply.
        SubjectReplyActivity.setPosting(this.activity, false);
        if (result == null) {
            return;
        }

        JSONObject Message;
        try {
            // A reply without a Message object is ignored without any toast, while text that is
            // not valid JSON shows the retry toast.
            Message = new JSONObject((String) result).optJSONObject("Message");
            if (Message != null) {
                if ("post_newthread_succeed".equals(Message.optString("messageval"))) {
                    this.activity.showToast("发布成功");
                    this.activity.finish();
                    EventBus.get("thread_refresh").post(null);
                    EventBus.get("favorite_refresh").post(null);
                } else if ("post_newthread_mod_succeed".equals(Message.optString("messageval"))) {
                    this.activity.showToast(Message.optString("messagestr", "新主题需要审核，您的帖子通过审核后才能显示"));
                    this.activity.finish();
                    EventBus.get("thread_refresh").post(null);
                    EventBus.get("favorite_refresh").post(null);
                } else {
                    this.activity.showToast(Message.optString("messagestr", "提交失败，请重试"));
                }
            }
        } catch (JSONException e) {
            this.activity.showToast("提交失败，请重试");
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        this.activity.dismissProgress();
        this.activity.showToast("提交失败，请重试");
        SubjectReplyActivity.setPosting(this.activity, false);
    }
}
