/*
 * Reports the result of a favourite or unfavourite request. Only the code "1" changes the current
 * story's collect flag and the title icon. Any other code shows the server message, and a request
 * failure shows a fixed failure toast.
 */
package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.story.StoryDetailActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.Map;

/**
 * Answer of favouriting / un-favouriting a story: on code "1" the story takes the requested state
 * and the title icon follows; otherwise the server's message is shown.
 */
public class StoryFavoriteCallback extends BusinessHandler {
    public final StoryDetailActivity activity;
    /**
     * The state the request asked for: true to favourite, false to unfavourite.
     */
    public final boolean collect;
    public final Map params;

    public StoryFavoriteCallback(StoryDetailActivity activity, RequestCallback3 callback, boolean collect,
                                 Map params) {
        super(callback);
        this.activity = activity;
        this.collect = collect;
        this.params = params;
    }

    @Override
    public void onSuccess(Object result) {
        // A result that is not a CodeMsgModel, or a screen with no current story, is dropped
        // without any toast.
        if (!(result instanceof CodeMsgModel) || activity.currentStory == null) {
            return;
        }
        CodeMsgModel msg = (CodeMsgModel) result;
        // A null code falls to the else branch, as does any code other than "1".
        if ("1".equals(msg.getCode())) {
            activity.currentStory.setCollect(collect);
            activity.updateFavoriteIcon();
            activity.showToast(collect ? "收藏成功" : "已取消收藏");
        } else {
            activity.showToast(msg.getMsg());
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        // The story's state and icon stay unchanged; only the toast text depends on which action
        // was requested.
        activity.showToast(collect ? "收藏失败" : "取消收藏失败");
    }
}
