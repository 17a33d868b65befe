/*
 * Forwards clicks from the story photo adapter to the activity. A photo tap opens a preview at
 * that index, and a description tap starts editing that photo's caption.
 */
package unnamed;

import com.torvara.android.view.story.NewStoryActivity;

public class StoryPagerCallback implements StoryPhotoAdapter.OnPhotoClickListener {
    public final NewStoryActivity activity;

    public StoryPagerCallback(NewStoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoClick(int index) {
        this.activity.openPhotoPreview(index);
    }

    @Override
    public void onDescriptionClick(int index) {
        // The index is stored before the input is forced open, so the editor knows which photo it
        // is working on. The 200 passed to setupSubjectCounter sets up the counter for that input.
        this.activity.editingPhotoIndex = index;
        this.activity.setupSubjectCounter(200);
        this.activity.setInputShownForced(true, true);
    }

}
