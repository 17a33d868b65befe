/*
 * Applies a chosen cover index to the story being edited and, for type 2 only, shows the new cover
 * image right away.
 */
package unnamed;

import com.torvara.android.view.story.NewStoryActivity;

public class StoryCoverListener implements EventListener {
  public final NewStoryActivity activity;
  public StoryCoverListener(NewStoryActivity activity) {
    this.activity = activity;
  }

  @Override public void onEvent(Object data) {
    // The event data must be an Integer, because it is cast without a check.
    activity.story.setCoverIndex((Integer) data);
    if (activity.type == 2) {
      activity.imageLoader.displayImage(activity.story.getCoverUrl(),
          activity.coverImage, com.torvara.android.BaseActivity.options);
    }
  }
}
