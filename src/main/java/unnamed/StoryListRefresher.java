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
    // -1 means no story is selected, so there is nothing to update.
    if (MyStoryListActivity.getSelectedPosition(activity) == -1) {
      return;
    }

    Story draft = StoryDraftUtils.loadDraft(((Story) MyStoryListActivity.getStories(activity).get(MyStoryListActivity.getSelectedPosition(activity))).getStoryId());
    // With no saved draft the story's draft flag is cleared and the list reloads; with one, the
    // draft replaces the entry and its image count follows its photo list.
    if (draft == null) {
      ((Story) MyStoryListActivity.getStories(activity).get(MyStoryListActivity.getSelectedPosition(activity))).setDraft(false);
      activity.loadStories();
    } else {
      MyStoryListActivity.getStories(activity).set(MyStoryListActivity.getSelectedPosition(activity), draft);
      draft.setImageCount(draft.getStoryPhotos().size());
    }
    MyStoryListActivity.getAdapter(activity).notifyDataSetChanged();
  }
}
