/*
 * Closes the story detail activity when its event arrives.
 */
package unnamed;

import com.torvara.android.view.story.StoryDetailActivity;

/**
 * 故事详情页回调，收到结果后关闭页面。
 */
public class StoryDetailResultCallback implements EventListener {

    public final StoryDetailActivity activity;

    public StoryDetailResultCallback(StoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object result) {
        // The event's result is ignored, so any event, including a null one, finishes the
        // activity.
        activity.finish();
    }
}
