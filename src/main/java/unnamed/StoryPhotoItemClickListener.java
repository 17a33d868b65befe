/*
 * Handles taps in the photo grid: a null item opens the picker for the remaining photo slots, and
 * a real photo toggles its selection only in edit mode.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.view.story.StoryPhotoManageActivity;

/**
 * StoryPhotoManageActivity related callback - click on one image item.
 */
public class StoryPhotoItemClickListener implements AdapterView.OnItemClickListener {
  
  public final StoryPhotoManageActivity activity;

  public StoryPhotoItemClickListener(StoryPhotoManageActivity storyPhotoManageActivity) {
    activity = storyPhotoManageActivity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position,
      long id) {
    if(parent.getItemAtPosition(position)==null){
      // Example: maxPhotoCount 9 with 6 story photos asks the picker for up to 3.
      activity.showPickDialog(activity.maxPhotoCount - activity.story.getStoryPhotos().size());
    }else{
      if(activity.isEditMode){
        activity.adapter.toggleSelection(position);
      }
    }
  }
}
