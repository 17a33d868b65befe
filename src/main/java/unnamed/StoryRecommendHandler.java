/*
 * Applies the result of a story recommend request to the activity's current story and refreshes
 * the like display or shows the server message.
 */
package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.story.StoryDetailActivity;
import com.torvara.library.controller.BusinessHandler;

import org.json.JSONObject;

public class StoryRecommendHandler extends BusinessHandler {

    public final StoryDetailActivity activity;

    public StoryRecommendHandler(StoryDetailActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object resultModel) {
        // Results of any other type are ignored silently, so the like state is left untouched.
        if (!(resultModel instanceof CodeMsgModel)) {
            return;
        }
        CodeMsgModel codeMsg = (CodeMsgModel) resultModel;
        String code = codeMsg.getCode();
        // Code "1" means the recommend succeeded: the story is marked recommended and the count is
        // taken from the server.
        if ("1".equals(code)) {
            activity.currentStory.setRecommend(true);
            // The data field is expected to be a JSON object with an integer likeCount.
            try {
                JSONObject json = new JSONObject(codeMsg.getData());
                activity.currentStory.setRecommendCount(json.getInt("likeCount"));
            } catch (Exception e) {
                e.printStackTrace();
                // If parsing fails, the local count is bumped by one instead, e.g. 7 becomes 8, so
                // the display still moves.
                activity.currentStory.setRecommendCount(activity.currentStory.getRecommendCount() + 1);
            }
            activity.updateLikeState();
        } else {
            // Every code other than "1" shows the server message; only "0" and "-2" do more, and
            // any other code only toasts.
            activity.showToast(codeMsg.getMsg());
            // Code "0" still marks the story recommended. Code "-2" asks the activity to schedule
            // a reload.
            if ("0".equals(code)) {
                activity.currentStory.setRecommend(true);
                activity.updateLikeState();
            } else if ("-2".equals(code)) {
                activity.scheduleReload();
            }
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        activity.showToast("请求失败，请重试");
    }
}
