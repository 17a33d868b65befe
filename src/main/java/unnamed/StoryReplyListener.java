/*
 * Adapts the callback so that only setLoading(true) sends the reply; setLoading(false) and load()
 * do nothing.
 */
package unnamed;

import com.torvara.android.view.story.StoryReplyActivity;

public class StoryReplyListener implements ActionCallback3 {
  public final StoryReplyActivity activity;
  public StoryReplyListener(StoryReplyActivity activity) {
    this.activity = activity;
  }

  @Override public void setLoading(boolean accepted) {
    if (accepted) {
      activity.sendReply();
    }
  }

  @Override public void load() {
  }
}
