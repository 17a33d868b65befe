package unnamed;

import com.torvara.android.view.story.StoryReplyActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Handles a story reply request: every success refreshes the activity's replies, whatever the
 * result object is, and a failure is ignored.
 */
public class StoryReplyHandler extends BusinessHandler {

    public final StoryReplyActivity activity;

    public StoryReplyHandler(StoryReplyActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        StoryReplyActivity.invokeUpdateReplies(activity);
    }

    @Override
    public void onFailure(ResultCode error) {
    }
}
