/*
 * Save button for the story photo manager: removes the selected photos, leaves edit mode, saves
 * the story as a draft, and closes the screen once no photos remain.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.story.StoryPhotoManageActivity;

public class StoryPhotoSaveClickListener implements View.OnClickListener {
  /**
   * Reaches the manage activity through the delete listener's activity field.
   */
  public final StoryPhotoDeleteClickListener host;

  public StoryPhotoSaveClickListener(StoryPhotoDeleteClickListener host) {
    this.host = host;
  }

  @Override
  public void onClick(View v) {
    host.activity.adapter.deleteSelected();
    host.activity.toggleEditMode();
    StoryDraftUtils.saveDraft(host.activity.story);
    if (host.activity.story.getStoryPhotos().size() == 0) {
      host.activity.finishActivity();
    }
  }
}
