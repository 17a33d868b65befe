/*
 * Handles a loaded story for the story detail screen. Success cancels the progress, ignores
 * results that are not a Story or arrive while the activity is finishing, and stores the story. A
 * story with status "3" shows a deleted toast and schedules a reload; any other story gets a
 * cleared photo list and is bound. Failure does nothing.
 */
package unnamed;

import com.torvara.android.model.story.Story;
import com.torvara.android.view.story.StoryDetailActivity;
import com.torvara.library.controller.BusinessHandler;

public class StoryDetailHandler extends BusinessHandler {
    public final StoryDetailActivity activity;

    public StoryDetailHandler(StoryDetailActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object rtnObj) {
        this.activity.loadingLayout.cancleProgress();
        if ((rtnObj instanceof Story)) {
            // Because the progress is cancelled first, an early return still leaves the progress
            // hidden.
            if (this.activity.isFinishing()) {
                return;
            }
            this.activity.currentStory = (Story) rtnObj;
            if ("3".equals(this.activity.currentStory.getStatus())) {
                this.activity.showToast("该故事已删除");
                this.activity.scheduleReload();
            } else {
                // The photo path list is emptied before binding, so bindStoryData starts from an
                // empty list.
                this.activity.photoPathList.clear();
                this.activity.bindStoryData();
            }
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
