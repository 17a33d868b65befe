/*
 * Tracks the reply layout's on-screen Y position on each global layout pass. When it moves by more
 * than 100 pixels, the word counter is hidden on a downward move, or shown with fresh "length/200"
 * text on an upward move. The last Y is kept in the activity through setCurrentPage and read back
 * with getCurrentPage.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.torvara.android.view.story.StoryReplyActivity;

public class StoryReplyLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final StoryReplyActivity storyReplyActivity;

    public StoryReplyLayoutListener(StoryReplyActivity storyReplyActivity) {
        this.storyReplyActivity = storyReplyActivity;
    }

    @Override
    public void onGlobalLayout() {
        int[] location = new int[2];
        StoryReplyActivity.getReplyLayout(storyReplyActivity).getLocationOnScreen(location);
        int currY = location[1];
        // Nothing toggles while the stored Y is 0 or the layout is at or above the top. Example:
        // stored 1700 and now 900 give a difference of 800, more than 100, so the counter shows;
        // moving back to 1700 hides it.
        if (StoryReplyActivity.getCurrentPage(storyReplyActivity) > 0 && currY > 0) {
            if (currY - StoryReplyActivity.getCurrentPage(storyReplyActivity) > 100) {
                StoryReplyActivity.getWordCountText(storyReplyActivity).setVisibility(View.GONE);
            } else if (StoryReplyActivity.getCurrentPage(storyReplyActivity) - currY > 100) {
                StoryReplyActivity.getWordCountText(storyReplyActivity).setText(StoryReplyActivity.getReplyEdit(storyReplyActivity).getText().length() + "/200");
                StoryReplyActivity.getWordCountText(storyReplyActivity).setVisibility(View.VISIBLE);
            }
        }
        StoryReplyActivity.setCurrentPage(storyReplyActivity, currY);
    }

}
