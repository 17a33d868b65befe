/*
 * Handles a story-reply response. Code "1" confirms with a toast and clears the reply box; any
 * other code toasts the server's message, and "-2" also schedules a refresh.
 */
package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.story.StoryReplyActivity;
import com.torvara.library.controller.BusinessHandler;

public class StoryReplyHandler2 extends BusinessHandler
{
    public final StoryReplyActivity activity;

    public StoryReplyHandler2(StoryReplyActivity activity, RequestCallback3 callback)
    {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data)
    {
        CodeMsgModel codeMsgModel;
        // Data that isn't a CodeMsgModel is ignored without any toast.
        if ((data instanceof CodeMsgModel)) {
            codeMsgModel = (CodeMsgModel)data;
            if ("1".equals(codeMsgModel.getCode())){
                activity.showToast("发布成功，请等待审核通过");
                StoryReplyActivity.getReplyEdit(activity).setText("");
                // Returning here keeps the success path from also showing the server message.
                return;
            }
            activity.showToast(codeMsgModel.getMsg());
            if ("-2".equals(codeMsgModel.getCode())) {
                StoryReplyActivity.invokeScheduleRefresh(activity);
            }
        }
    }

    @Override
    public void onFailure(ResultCode error) {
        activity.showToast("请求失败，请重试");
    }

}
