/*
 * Handles the server reply to a post or reply submission. It turns the JSON result into a toast
 * and, on success, returns the new post id and finishes the screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.torvara.android.view.social.SendReplyActivity;
import com.torvara.library.controller.BusinessHandler;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 帖子，回复等
 * 
 */
public class SendReplyHandler extends BusinessHandler {

	public final SendReplyActivity activity;

	public SendReplyHandler( SendReplyActivity activity, RequestCallback3 callback ) {
		super( callback );
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object obj) {
		// The progress and the submitting flag are cleared before parsing, so every success path,
		// early returns included, allows another submit.
		activity.dismissProgress();
		SendReplyActivity.setSubmitting( activity, false);
		if (obj != null) {
			try {
				// The result must be a String. Any other type throws ClassCastException, which the
				// JSONException catch does not handle.
				JSONObject replyObj = new JSONObject((String) obj);
				JSONObject messageStr = replyObj.optJSONObject("Message");
				if (messageStr == null) {
					activity.showToast("提交失败，请重试");
					return;
				}
				String miessageVal = messageStr.optString("messageval");
				if ("post_reply_succeed".equals(miessageVal)) {
					activity.showToast("发布成功");
				} else if ("post_reply_mod_succeed".equals(miessageVal)) {
					activity.showToast(messageStr.optString("messagestr", "回复需要审核，请等待通过"));
				} else if ("thread_nonexistence".equals(miessageVal)) {
					activity.showToast("提交失败，该话题已被删除");
					// The thread is gone, so the screen closes after 2000 ms, which gives the
					// toast time to show.
					new Handler().postDelayed( new FinishActivityTask2( this ), 2000L );
					return;
				} else {
					activity.showToast(messageStr.optString("messagestr", "提交失败，请重试"));
					return;
				}
				// Only the two success message values reach this point. The pid is returned
				// through the activity result, and the thread and favorite lists are told to
				// refresh.
				JSONObject val = replyObj.optJSONObject("Variables");
				String pid = val.optString("pid");
				Intent intent = new Intent();
				intent.putExtra("pid", pid);
				activity.setResult(Activity.RESULT_OK, intent );
				activity.finish();
				EventBus.get("thread_refresh").post(null);
				EventBus.get("favorite_refresh").post(null);
			} catch (JSONException e) {
				e.printStackTrace();
				activity.showToast("提交失败，请重试");
			}
		}
	}
	
	@Override
	public void onFailure(ResultCode code) {
		activity.dismissProgress();
		activity.showToast("提交失败，请重试");
		SendReplyActivity.setSubmitting( activity, false );
	}

}
