/*
 * Response handler for loading a story into the new-story screen. A deleted story shows a toast
 * and schedules StoryRefreshTask for 1.5 s later. Otherwise the cover index, photos and link are
 * copied onto the screen's story, the progress is dismissed, and the cover header and photo list
 * are built.
 */
package unnamed;

import android.os.Handler;

import com.torvara.android.model.story.Story;
import com.torvara.android.view.story.NewStoryActivity;
import com.torvara.library.controller.BusinessHandler;

public class StoryLoadHandler extends BusinessHandler {

    public final NewStoryActivity activity;

    public StoryLoadHandler(NewStoryActivity newstoryactivity, RequestCallback3 requestcallback) {

        super(requestcallback);
        this.activity = newstoryactivity;
    }

    @Override
    public void onSuccess(Object obj) {
        // Results that are not a Story, or that arrive once the screen is finishing, are ignored,
        // and the progress stays as it was.
        if (obj instanceof Story && !this.activity.isFinishing()) {
            Story story = (Story) obj;
            // A status of "3" is treated as a deleted story.
            if ("3".equals(story.getStatus())) {
                this.activity.showToast("该故事已删除");
                (new Handler()).postDelayed(new StoryRefreshTask(this), 1500L);
            } else {
                // Only these three fields are copied; the screen keeps its own story object, not
                // the loaded one.
                this.activity.story.setCoverIndex(story.getCoverIndex());
                this.activity.story.setStoryPhotos(story.getStoryPhotos());
                this.activity.story.setWapUrl(story.getWapUrl());
                this.activity.loadingLayout.cancleProgress();
                this.activity.addCoverHeader();
                this.activity.bindPhotoAdapter();
            }
        }
    }

    @Override
    public void onFailure(ResultCode resultcode) {

        // Any failure switches the loading layout to its load-failed state.
        this.activity.loadingLayout.showErrorLoadFail();
    }
}
