/*
 * Handles the reply to posting a story comment in StoryDetailActivity: it shows a toast for the
 * outcome and clears the reply box on success.
 */
package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.story.StoryDetailActivity;
import com.torvara.library.controller.BusinessHandler;

public class StoryCommentCallback extends BusinessHandler {
	
	public final StoryDetailActivity activity;

	public StoryCommentCallback(StoryDetailActivity activity, RequestCallback3 clientCallback) {
		super(clientCallback);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object result) {
		if (result instanceof CodeMsgModel) {
            CodeMsgModel expModel = (CodeMsgModel) result;
            // Code "1" means the comment is posted and awaits review; any other code shows the
            // server message, and "-2" also schedules a reload.
            if ("1".equals(expModel.getCode())) {
            	activity.showToast("发布成功，请等待审核通过");
                activity.replyEdit.setText("");
            } else {
            	activity.showToast(expModel.getMsg());
                if ("-2".equals(expModel.getCode())) {
                    activity.scheduleReload();
                }
            }
        }
	}

	@Override
	public void onFailure(ResultCode resultCode) {
		activity.showToast("请求失败，请重试");
	}

}
