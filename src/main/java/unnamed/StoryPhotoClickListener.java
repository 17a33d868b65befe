/*
 * Opens the image viewer for a tapped photo of the current story. The photo index comes from the
 * view's tag. The activity's URL list is filled from the story's photos on first use and reused
 * after that.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.model.story.StoryPhoto;
import com.torvara.android.view.common.SimpleImageActivity;
import com.torvara.android.view.story.StoryDetailActivity;

import java.util.List;

public class StoryPhotoClickListener
implements View.OnClickListener {
    public final StoryDetailActivity activity;

    public StoryPhotoClickListener(StoryDetailActivity storyDetailActivity) {
        this.activity = storyDetailActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.currentStory == null) {
            return;
        }
        // The tag must be an Integer; a null tag throws when unboxed.
        int n = (Integer) view.getTag();
        List<StoryPhoto> storyPhotos = this.activity.currentStory.getStoryPhotos();
        // An index outside the photo list does nothing. For example, tag 5 with 3 photos opens no
        // viewer.
        if (storyPhotos != null && storyPhotos.size() > 0 && storyPhotos.size() > n) {
            // The list is filled only while it is empty, so later clicks reuse the cached URLs.
            if (this.activity.photoPathList.isEmpty()) {
                for (StoryPhoto storyPhoto : storyPhotos) {
                    this.activity.photoPathList.add(storyPhoto.getDisplayUrl());
                }
            }
            Intent intent = new Intent(this.activity, SimpleImageActivity.class);
            intent.putStringArrayListExtra("urls", this.activity.photoPathList);
            intent.putExtra("startIndex", n);
            this.activity.jumpActivity(intent);
        }
    }
}
