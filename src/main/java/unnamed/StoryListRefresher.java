/*
 * After an event, refreshes the selected story in MyStoryListActivity from its saved draft, then
 * redraws the list.
 */
package unnamed;

import com.torvara.android.model.story.Story;
import com.torvara.android.view.story.MyStoryListActivity;

public class StoryListRefresher implements EventListener {
  public final MyStoryListActivity activity;

  public StoryListRefresher(MyStoryListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onEvent(Object arg) {
    // A selectedPosition of -1 means no story is selected, so there is nothing to refresh.
    if (activity.selectedPosition == -1) {
      return;
    }

    Story draft = StoryDraftUtils.loadDraft(activity.stories.get(activity.selectedPosition).getStoryId());
    // With no saved draft, the entry is marked as not a draft and the whole list reloads.
    // Otherwise the draft replaces the entry, and its image count is set from its photo list.
    if (draft == null) {
      activity.stories.get(activity.selectedPosition).setDraft(false);
      activity.loadStories();
    } else {
      activity.stories.set(activity.selectedPosition, draft);
      draft.setImageCount(draft.getStoryPhotos().size());
    }
    activity.adapter.notifyDataSetChanged();
  }
}
